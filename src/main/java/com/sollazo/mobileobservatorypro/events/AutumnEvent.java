/*
 * Represents the autumn event for the Sun. The constructor fixes the object to a new SunObject and
 * the value to 0, and runs no visibility search. The text methods format only the event date and
 * time into the autumn strings, and setImages shows the autumn icon alone. Parcel and copy
 * handling is left entirely to Event because the class adds no state.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class AutumnEvent extends Event
{
	public static final Parcelable.Creator<AutumnEvent> CREATOR = new Parcelable.Creator<AutumnEvent>() {
		public AutumnEvent createFromParcel(Parcel in) {
			return new AutumnEvent(in);
		}

		public AutumnEvent[] newArray(int size) {
			return new AutumnEvent[size];
		}
	};

	public AutumnEvent(Context context, DatePosition date)
	{
		// No object or value is accepted from the caller; only the date varies between instances.
		super(context, 31, date, 0, new SunObject());
	}

	public AutumnEvent(Parcel in)
	{
		super(in);
	}

	public AutumnEvent(Event obj)
	{
		super(obj);
	}

	public final Event copy()
	{
		return new AutumnEvent(this);
	}

	public String getDescriptionTitle()
	{
		return context.getString(R.string.AutumnTitle);
	}

    public String getNiceValue()
    {
        // The nice value is the formatted date-time rather than the stored value of 0.
        String value = MyDateFormats.getInstance(context).dateFormats.formatDateTime(datePosition.getDateTime());
        return value;
    }

	public String getTextDescriptionShare()
	{
		MyDateFormats formats = MyDateFormats.getInstance(context);
		// Two arguments, date then time, match the placeholders of AutumnDescription; the table
		// view passes the same array.
		Object[] a = new Object[]{DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime())};
		return (context.getString(R.string.AutumnDescription, a));
	}

    public final int getSmallImageResourceId()
    {
        return com.sollazo.mobileobservatorypro.R.drawable.icon_autumn;
    }

	public final String getDescription()
	{
		return context.getString(R.string.Autumn);
	}

    public final void setImages(ImageView destinationImage1, ImageView destinationImage2)
    {
        // The second image view is left untouched.
        destinationImage1.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_autumn);
    }

	public View getTextViewDescriptionTable()
	{
		MyDateFormats formats = MyDateFormats.getInstance(context);
		Object[] a = new Object[]{DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime())};
		NiceTextView f = new NiceTextView(context, null);
		f.setTextHtml(context.getString(R.string.AutumnDescription, a));
		f.setTextAppearance(context, R.style.TextViewNormal);
		return f;
	}

	public final int describeContents() {
		return 0;
	}

}
