/*
 * Carries a satellite-database problem as an event whose text comes from two string resource ids
 * supplied by the caller, not from computed values. Besides Event's fields it keeps those ids and
 * an isIssDatabaseEntry flag. writeToParcel appends them after Event's data, CREATOR reads them
 * back in that order, and copy() transfers them by hand because the Event copy constructor does
 * not know them. The event has no successor, shows an empty notification date and sets only the
 * object's level image.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import java.util.Objects;

public class ArtificialSatelliteDatabaseProblemEvent extends Event
{
	/**
	 * The two resource ids and the flag byte follow Event's fields, so they are read only after
	 * the Parcel constructor has consumed those. Calling the Parcel constructor directly leaves
	 * them unread.
	 */
	public static final Parcelable.Creator<ArtificialSatelliteDatabaseProblemEvent> CREATOR = new Parcelable.Creator<ArtificialSatelliteDatabaseProblemEvent>() {
		public ArtificialSatelliteDatabaseProblemEvent createFromParcel(Parcel in) {
			ArtificialSatelliteDatabaseProblemEvent object = new ArtificialSatelliteDatabaseProblemEvent(in);
			object.isIssDatabaseEntry = false;

			object.titleResId = in.readInt();
			object.descriptionResId = in.readInt();
			object.isIssDatabaseEntry = (in.readByte() != 0);
			return object;
		}

		public ArtificialSatelliteDatabaseProblemEvent[] newArray(int size) {
			return new ArtificialSatelliteDatabaseProblemEvent[size];
		}
	};

	public int titleResId;
	public int descriptionResId;
	public boolean isIssDatabaseEntry = false;

	public ArtificialSatelliteDatabaseProblemEvent(Context context, DatePosition date, CelestialObject celestialObject, int titleResId, int descriptionResId)
	{
		// The value is fixed at 0 and only one object is passed. The flag is true only when the
		// object's name equals the fixed identifier exactly; Objects.equals returns false for a
		// null name.
		super(context, -1, date, 0, celestialObject);
		isIssDatabaseEntry = Objects.equals(celestialObject.getName(), "ID90ArtificialSatellite25544");
		this.titleResId = titleResId;
		this.descriptionResId = descriptionResId;
	}

	public ArtificialSatelliteDatabaseProblemEvent(Parcel in)
	{
		super(in);
	}

	public ArtificialSatelliteDatabaseProblemEvent(Event obj)
	{
		super(obj);
	}

	public final Event copy()
	{
		// The Event-based constructor leaves the three extra fields at their defaults, so they are
		// copied here explicitly. Without these lines a copy would lose its title, description or
		// flag.
		ArtificialSatelliteDatabaseProblemEvent e = new ArtificialSatelliteDatabaseProblemEvent(this);
		e.isIssDatabaseEntry = isIssDatabaseEntry;
		e.titleResId = titleResId;
		e.descriptionResId = descriptionResId;
		return e;
	}

	public final int describeContents() {
		return 0;
	}

	public final void writeToParcel(Parcel dest, int flags)
	{
		// The write order (title id, description id, flag byte) must stay aligned with the reads
		// in CREATOR.
		super.writeToParcel(dest, flags);
		dest.writeInt(titleResId);
		dest.writeInt(descriptionResId);
		dest.writeByte((byte)(this.isIssDatabaseEntry ? 1 :0));
	}

	public final DescriptiveSpannableString getNiceNotificationDate(DatePosition datePosition_ViewSky)
	{
		// An empty span means notifications show no date for this event.
		return new DescriptiveSpannableString("");
	}

	public final String getNiceNotificationValue()
	{
		return context.getString(descriptionResId);
	}

	public String getTextDescriptionShare()
	{
		NiceTextView textView = new NiceTextView(context, null);
		return context.getString(descriptionResId);
	}

	public final String getDescription()
	{
		return context.getString(descriptionResId);
	}

	public String getDescriptionTitle()
	{
		return context.getString(titleResId);
	}

	public View getTextViewDescriptionTable()
	{
		NiceTextView f = new NiceTextView(context, null);
		f.setTextHtml(context.getString(descriptionResId));
		f.setTextAppearance(context, R.style.TextViewNormal);
		return f;
	}

	@Override
	public final DatePosition getDateSetTime() {
		// Returns the stored datePosition itself, so the set time equals the event time.
		return datePosition;
	}

	@Override
	public final Event findNextEvent(DatePosition positionSun, double altitudeEvent)
	{
		return null;
	}

	@Override
	public final void setImages(ImageView destinationImage1, ImageView destinationImage2)
	{
		destinationImage1.setImageResource(celestialObject1.getLevel(context, datePosition));
	}
}
