/*
 * Event for a lunar libration extreme. It carries a MoonPhysicalEphemeris set to the event's date,
 * whose selenographic latitude and longitude pick the N/S and E/W words and give the degrees shown
 * in the texts. The constructor also runs a SearchBestVisibility over the event's earliest to
 * latest date range and marks the event not visible when the Moon is not found visible there. The
 * ephemeris is not part of Event, so copy() and the Parcel path each restore it on their own:
 * copy() builds a fresh one at the copy's date, and CREATOR reads it after the base data.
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
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonPhysicalEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class LibrationExtremumEvent extends Event {
	/**
	 * Null after the Parcel or copy constructor alone; CREATOR and copy() fill it in.
	 */
	public MoonPhysicalEphemeris ephemeris;

	public static final Parcelable.Creator<LibrationExtremumEvent> CREATOR = new Parcelable.Creator() {
        public LibrationExtremumEvent createFromParcel(Parcel parcel) {
			LibrationExtremumEvent result = new LibrationExtremumEvent(parcel);
			result.ephemeris = new MoonPhysicalEphemeris();
			// Read after the constructor has consumed the base Event data, matching writeToParcel,
			// which writes the ephemeris last.
			result.ephemeris = parcel.readParcelable(MoonPhysicalEphemeris.class.getClassLoader());

			return result;
        }
        public LibrationExtremumEvent[] newArray(int size) {
            return new LibrationExtremumEvent[size];
        }
    };

	public LibrationExtremumEvent(Context context, DatePosition datePosition, double value) {
		super(context, 27, datePosition, value, new MoonObject());
		ephemeris = new MoonPhysicalEphemeris();

		// datePositionEarliest and datePositionLatest come from Event and bound the search.
		SearchBestVisibility searchTime = new SearchBestVisibility(this.datePosition, datePositionEarliest, datePositionLatest);
		ephemeris.setDate(this.datePosition);
		// Only turns isVisible off; when a visible time is found, isVisible keeps the value it
		// already had.
		if (searchTime.findFirstVisibleInRange(celestialObject1, 10) == null)
			isVisible = false;
	}

	public LibrationExtremumEvent(Parcel parcel) {
		super(parcel);
	}

	public LibrationExtremumEvent(Event source) {
		super(source);
	}

	@Override
	public final Event copy() {
		LibrationExtremumEvent result = new LibrationExtremumEvent(this);
		result.ephemeris = new MoonPhysicalEphemeris();
		// A new ephemeris dated at the copy's datePosition, not the source's instance.
		result.ephemeris.setDate(result.datePosition);
        return result;
	}

	@Override
    public final int describeContents() {
        return 0;
    }

	@Override
	public final String getDescription() {
		String direction1, direction2, s;

		// A latitude of exactly 0 gives S and a longitude of exactly 0 gives W, since both tests
		// need a value greater than 0.
		if (ephemeris.selenographicLatitude > 0)
			direction1 = context.getString(R.string.DirectionN);
		else
			direction1 = context.getString(R.string.DirectionS);

		if (ephemeris.selenographicLongitude > 0)
			direction2 = context.getString(R.string.DirectionE);
		else
			direction2 = context.getString(R.string.DirectionW);

		s = context.getString(R.string.LibrationExtremum, direction1, direction2);
		return s;
	}

	@Override
	public String getDescriptionTitle() {
		String direction1, direction2, s;

		if (ephemeris.selenographicLatitude > 0)
			direction1 = context.getString(R.string.DirectionN);
		else
			direction1 = context.getString(R.string.DirectionS);

		if (ephemeris.selenographicLongitude > 0)
			direction2 = context.getString(R.string.DirectionE);
		else
			direction2 = context.getString(R.string.DirectionW);

		s = context.getString(R.string.LibrationExtremumTitle, direction1, direction2);
		return s;
	}
	
	@Override
	public final int getSmallImageResourceId() {
		return com.sollazo.mobileobservatorypro.R.drawable.icon_libration_extremum;
	}
	
	@Override
	public final void setImages(ImageView imageView1, ImageView imageView2) {
		imageView1.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_libration_extremum);
	}
	
	@Override
	public String getNiceValue() {
		return NiceLayout.formatAngle(value, 1);
	}
	
	@Override
	public String getTextDescriptionShare() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		// Ephemeris angles are in radians and are turned into degrees for the formatters; for
		// example π/36 becomes 5 degrees.
		String latitude = NiceLayout.formatLatitude(context, ephemeris.selenographicLatitude * (180.0 / Math.PI));
		String longitude = NiceLayout.formatLongitude(context, ephemeris.selenographicLongitude * (180.0 / Math.PI));
		String date = DateFormats.formatDate(datePosition.getDateTime());
		String time = dateFormats.dateFormats.formatTime(datePosition.getDateTime());

		String result = context.getString(R.string.LibrationExtremumDescriptionTable,
			date, time, getNiceValue(), longitude, latitude);

		return result;
	}

	@Override
	public final TextView getTextViewDescriptionTable() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		String latitude = NiceLayout.formatLatitude(context, ephemeris.selenographicLatitude * (180.0 / Math.PI));
		String longitude = NiceLayout.formatLongitude(context, ephemeris.selenographicLongitude * (180.0 / Math.PI));
		String date = DateFormats.formatDate(datePosition.getDateTime());
		String time = dateFormats.dateFormats.formatTime(datePosition.getDateTime());

		NiceTextView view = new NiceTextView(context, null);
		view.setTextHtml(context.getString(R.string.LibrationExtremumDescriptionTable,
			date, time, getNiceValue(), longitude, latitude));
		view.setTextAppearance(context, R.style.TextViewNormal);
 
		// result unused; called for its side effects on the object
		celestialObject1.getCoordinatesAt(datePosition);
		return view;
	}

	@Override
	public final View getTextViewDescriptionDialog() {
		TextView view = getTextViewDescriptionTable();
		// Builds on the table view and appends the general libration explanation after a space.
		view.append(" " + context.getString(R.string.LibrationDescriptionDialog));
		return view;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
		out.writeParcelable(ephemeris, flags);
	}
}
