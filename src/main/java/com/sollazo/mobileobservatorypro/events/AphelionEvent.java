/*
 * Models an aphelion event for celestialObject1 and renders it as a title, share text and a table
 * view. The constructor lets Event store the date, distance value and objects. It then runs a
 * visibility search over the night window that Event derived, and clears isVisible when nothing is
 * found. Parcel and copy constructors hand everything to Event, so this class keeps no state of
 * its own. Every text method formats the display name, date, time and distance into string
 * resources.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

// Represents the event when a celestial object is at its aphelion.
public class AphelionEvent extends Event
{
	public static final Parcelable.Creator<AphelionEvent> CREATOR = new Parcelable.Creator<AphelionEvent>() {
		public AphelionEvent createFromParcel(Parcel in) {
			return new AphelionEvent(in);
		}

		public AphelionEvent[] newArray(int size) {
			return new AphelionEvent[size];
		}
	};

	/**
	 * The search must come after super(...) because datePosition, datePositionEarliest and
	 * datePositionLatest are inherited fields that the base constructor fills. A null result means
	 * no visible moment in that range. isVisible is only ever cleared here, never set to true.
	 */
	public AphelionEvent(Context context, DatePosition date, double value, CelestialObject celestialObject1, CelestialObject celestialObject2)
	{
		super(context, 1, date, value, celestialObject1, celestialObject2);

		//already aphelion. now check, if object is visible anytime this night
		SearchBestVisibility searchBestVisibility = new SearchBestVisibility(datePosition, datePositionEarliest, datePositionLatest);
		DatePosition bestDateFound = searchBestVisibility.findFirstVisibleInRange(this.celestialObject1, 10);
		if (bestDateFound == null)
			isVisible =false;
	}

	public AphelionEvent(Parcel in)
	{
		super(in);
	}

	public AphelionEvent(Event obj)
	{
		super(obj);
	}

	public final Event copy()
	{
		return new AphelionEvent(this);
	}

	public final int describeContents() {
		return 0;
	}

	public String getDescriptionTitle()
	{
		Object[] a = new Object[]{celestialObject1.getDisplayName(context)};
		return context.getString(R.string.AphelionTitle, a);
	}

    public String getNiceValue()
    {
        // Appends the value, formatted as a distance by NiceLayout, to whatever prefix Event's
        // getNiceValue produces.
        String value = super.getNiceValue() + NiceLayout.formatDistance(context, this.value);
        return value;
    }

	public String getTextDescriptionShare()
	{
		MyDateFormats formats = MyDateFormats.getInstance(context);
		// The argument order (name, date, time, nice value) must match the placeholders of
		// AphelionDescription; the table view builds the same array for the same string.
		Object[] a = new Object[]{celestialObject1.getDisplayName(context), DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime()), getNiceValue()};
		return (context.getString(R.string.AphelionDescription, a));		
	}

	public final String getDescription()
	{
		return context.getString(R.string.Aphelion);
	}

	public View getTextViewDescriptionTable()
	{
		MyDateFormats formats = MyDateFormats.getInstance(context);
		Object[] a = new Object[]{celestialObject1.getDisplayName(context), DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime()), getNiceValue()};
		NiceTextView f = new NiceTextView(context, null);
		f.setTextHtml(context.getString(R.string.AphelionDescription, a));
		f.setTextAppearance(R.style.TextViewNormal);
		return f;
	}
}
