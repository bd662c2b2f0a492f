/*
 * Event for the latest sunset, built on a new SunObject with a value of 0 and no fields beyond
 * Event's. Its name, title and icon come from fixed resources, getNiceValue shows only the time of
 * day, and the share and table texts put the date and time into one description string. Parcelling
 * and copying go straight to Event's constructors.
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

public class LatestSunSetEvent extends Event {
	public static final Parcelable.Creator<LatestSunSetEvent> CREATOR = new Parcelable.Creator() {
        public LatestSunSetEvent createFromParcel(Parcel parcel) {
            return new LatestSunSetEvent(parcel);
        }
        public LatestSunSetEvent[] newArray(int size) {
            return new LatestSunSetEvent[size];
        }
    };

	public LatestSunSetEvent(Context context, DatePosition datePosition) {
		// value is 0 and unused here; the sunset time is carried only by datePosition.
		super(context, 16, datePosition, 0, new SunObject());
	}

    /**
     * Reads only Event's data, matching the inherited writeToParcel, which this class does not
     * override.
     */
    public LatestSunSetEvent(Parcel parcel) {
		super(parcel);
	}

    public LatestSunSetEvent(Event source) {
		super(source);
	}

	@Override
	public final Event copy() {
        return new LatestSunSetEvent(this);
	}

	@Override
    public final int describeContents() {
        return 0;
    }

	@Override
	public final String getDescription() {
		return context.getString(R.string.LatestSunSet);
	}
	
	@Override
	public String getDescriptionTitle() {
		return context.getString(R.string.LatestSunSetTitle);
	}
	
	@Override
	public final int getSmallImageResourceId() {
		// Fully qualified because the imported R is com.sollazo.mobileobservatory.R, which holds the
		// strings, not these drawables.
		return com.sollazo.mobileobservatorypro.R.drawable.icon_sunset_early;
	}
	
	@Override
	public final void setImages(ImageView imageView1, ImageView imageView2) {
		// Sets the icon on the first view only; the second view is not touched.
		imageView1.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_sunset_early);
	}
	
	@Override
	public String getNiceValue() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		return dateFormats.dateFormats.formatNiceTime(datePosition.getDateTime());
	}

	public String getTextDescriptionShare() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		String date = DateFormats.formatDate(datePosition.getDateTime());
		String time = dateFormats.dateFormats.formatTime(datePosition.getDateTime());
		
		// Plain string for sharing; getTextViewDescriptionTable wraps the same resource and
		// arguments in a styled view.
		return context.getString(R.string.LatestSunSetDescription,
			date, time);		
	}

	public View getTextViewDescriptionTable() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		String date = DateFormats.formatDate(datePosition.getDateTime());
		String time = dateFormats.dateFormats.formatTime(datePosition.getDateTime());

		NiceTextView view = new NiceTextView(context, null);
		view.setTextHtml(context.getString(R.string.LatestSunSetDescription, date, time));
		// The style is applied after the text is set, giving the table view the normal text
		// appearance.
		view.setTextAppearance(context, R.style.TextViewNormal);
 
		return view;
	}
}
