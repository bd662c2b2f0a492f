/*
 * Models the moment celestialObject1 crosses its ascending node and renders it as titles, share
 * text and views. The constructor takes a single object, lets Event record the date and value,
 * then searches the night window for a first visible moment and clears isVisible when there is
 * none. The table view builds a base sentence from name, date and time, and the dialog view
 * appends an extra explanatory sentence to it. Its nice value is the event's date and time, not
 * the stored value.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class AscendingNodeEvent extends Event
{
	public static final Parcelable.Creator<AscendingNodeEvent> CREATOR = new Parcelable.Creator<AscendingNodeEvent>() {
		public AscendingNodeEvent createFromParcel(Parcel in) {
			return new AscendingNodeEvent(in);
		}

		public AscendingNodeEvent[] newArray(int size) {
			return new AscendingNodeEvent[size];
		}
	};

	public AscendingNodeEvent(Context context, DatePosition date, double value, CelestialObject celestialObject1)
	{
		// The search comes after super(...) because it reads the inherited window fields set
		// there; a null result marks the event not visible.
		super(context, 23, date, value, celestialObject1);

		//already at the ascending node. now check, if object is visible anytime this night
		SearchBestVisibility searchBestVisibility = new SearchBestVisibility(datePosition, datePositionEarliest, datePositionLatest);
		DatePosition bestDateFound = searchBestVisibility.findFirstVisibleInRange(this.celestialObject1, 10);
		if (bestDateFound == null)
			isVisible =false;
	}

	public AscendingNodeEvent(Parcel in)
	{
		super(in);
	}
	
	public AscendingNodeEvent(Event obj)
	{
		super(obj);
	}

	public final Event copy()
	{
		return new AscendingNodeEvent(this);
	}

	public final int describeContents() {
		return 0;
	}

	public String getDescriptionTitle()
	{
        Object[] a = new Object[]{celestialObject1.getDisplayName(context)};
		return context.getString(R.string.AscendingNodeTitle, a);
	}

    public String getNiceValue()
    {
        // Shows the full date-time from MyDateFormats in place of a number.
        String value = MyDateFormats.getInstance(context).dateFormats.formatDateTime(datePosition.getDateTime());
        return value;
    }

	public String getTextDescriptionShare()
	{
        MyDateFormats formats = MyDateFormats.getInstance(context);
        Object[] a = new Object[]{celestialObject1.getDisplayName(context), DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime())};
        return (context.getString(R.string.AscendingNodeDescriptionTable, a));
	}

	public final String getDescription()
	{
		return context.getString(R.string.AscendingNode);
	}

    public final int getSmallImageResourceId()
    {
        return com.sollazo.mobileobservatorypro.R.drawable.icon_ascending_node;
    }

    /**
     * Icons come from the fully qualified mobileobservatorypro R class, while strings use the
     * imported R. The first view gets the node icon, and the second gets the object's level image
     * for the event date.
     */
    public final void setImages(ImageView destinationImage1, ImageView destinationImage2)
    {
        destinationImage1.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_ascending_node);
        destinationImage2.setImageResource(celestialObject1.getLevel(context, datePosition));
    }

    public final View getTextViewDescriptionDialog()
    {
        // This works only because getTextViewDescriptionTable returns a TextView, which allows
        // append.
        TextView tv = getTextViewDescriptionTable();
        tv.append(" " + context.getString(R.string.AscendingNodeDescriptionDialog));
        return tv;
    }

    public final TextView getTextViewDescriptionTable()
    {
        MyDateFormats formats = MyDateFormats.getInstance(context);
        // Three arguments (name, date and time) match AscendingNodeDescriptionTable; unlike the
        // apogee text, no value is included.
        Object[] a = new Object[]{celestialObject1.getDisplayName(context), DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime())};
        NiceTextView f = new NiceTextView(context, null);
        f.setTextHtml(context.getString(R.string.AscendingNodeDescriptionTable, a));
        f.setTextAppearance(context, R.style.TextViewNormal);

        celestialObject1.getCoordinatesAt(datePosition);
        return f;
    }
}
