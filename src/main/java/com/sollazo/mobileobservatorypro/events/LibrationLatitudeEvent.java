/*
 * Models a lunar libration-in-latitude event whose signed value is the libration angle, with a
 * MoonObject attached, and turns that value into titles, share text, table and dialog views and a
 * north or south icon. The sign of value drives every direction choice: value > 0 reads as north,
 * while zero or a negative value reads as south. Only the main constructor runs a visibility
 * search over the event's earliest-to-latest range, and that search can clear isVisible. The copy
 * and Parcel constructors pass all state to Event and do not run the search again.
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
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonPhysicalEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import org.joda.time.MutableDateTime;

public class LibrationLatitudeEvent extends Event{

	public LibrationLatitudeEvent(Context context, DatePosition datePosition, double value){
		// 26: event type id
		super(context, 26, datePosition, value,
				new MoonObject());

		// visibility
		SearchBestVisibility searchBestVisibility = new SearchBestVisibility(this.datePosition,
				datePositionEarliest, datePositionLatest);

		// Visibility is only ever switched off here. A null result from the search over
		// datePositionEarliest..datePositionLatest clears isVisible, and any non-null hit leaves
		// the flag unchanged.
		if(searchBestVisibility.findFirstVisibleInRange(celestialObject1, 10) == null)
			isVisible = false;
	}
	
	@Override
	public String getNiceValue(){
		// The double is narrowed to float before it is formatted as a latitude, so any precision
		// beyond float is lost.
		String individualValue = NiceLayout.formatLatitude(context, (float)value);
		return individualValue;
	}

	@Override
	public String getTextDescriptionShare(){
		// Date and time
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		String date = DateFormats.formatDate(datePosition.getDateTime());
		MutableDateTime dateTimeSatellite = datePosition.getDateTime();
		String dateTime = dateFormats.dateFormats.formatTime(dateTimeSatellite);

		// Moon position
		MoonPhysicalEphemeris physical = new MoonPhysicalEphemeris();
		physical.setDate(datePosition);
		// 57.29577951308232 is 180/π, so the product turns a radian angle into degrees before it
		// is formatted as a longitude.
		String moonLongitude = NiceLayout.formatLongitude(context, physical.selenographicLongitude*57.29577951308232);

		// Direction (N or S?)
		final String North = value > 0 ?
				context.getString(R.string.LibrationNorth):
				context.getString(R.string.LibrationSouth);

		// The five format arguments must keep this order (date, time, formatted value, direction,
		// Moon longitude) to match the resource's placeholders. Example: value = -3.2 fails value
		// > 0, so the text says south.
		String description = context.getString(R.string.LibrationLatitudeDescriptionTable, date, dateTime, getNiceValue(), North, moonLongitude);
		return description;
	}
	
	@Override
	public final TextView getTextViewDescriptionTable(){
		// Date and time
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		String date = DateFormats.formatDate(datePosition.getDateTime());
		MutableDateTime dateTimeSatellite = datePosition.getDateTime();
		String dateTime = dateFormats.dateFormats.formatTime(dateTimeSatellite);
		
		// Moon position
		MoonPhysicalEphemeris physical = new MoonPhysicalEphemeris();
		physical.setDate(datePosition);
		String moonLongitude = NiceLayout.formatLongitude(context, physical.selenographicLongitude*57.29577951308232);
		
		// Direction (N or S?)
		final String North = value > 0 ?
				context.getString(R.string.LibrationNorth):
				context.getString(R.string.LibrationSouth);
		
		NiceTextView description = new NiceTextView(this.context, null);
		// Uses the same five arguments as the share text, but goes through setTextHtml so markup
		// in the resource is rendered.
		description.setTextHtml(context.getString(R.string.LibrationLatitudeDescriptionTable, date, dateTime, getNiceValue(), North, moonLongitude));
		
		
		description.setTextAppearance(context, R.style.TextViewNormal);
		
		// Runs after the text is built and recomputes the event's own Moon object at this
		// Julian-date position. The returned view does not depend on it; the change stays on
		// celestialObject1.
		celestialObject1.computePosition(new JDPosition(datePosition));
		
		return description;
	}
	
	@Override
	public String getDescriptionTitle(){
		// Picks the short DirectionN/DirectionS strings rather than the longer libration ones.
		// Example: value = 0.0 fails value > 0 and gives S.
		String North = value > 0 ?
				context.getString(R.string.DirectionN):
				context.getString(R.string.DirectionS);
		return context.getString(R.string.LibrationLatitudeTitle, North);
	}
	
	@Override
	public final String getDescription(){
		String North = value > 0 ?
				context.getString(R.string.DirectionN):
				context.getString(R.string.DirectionS);
		return context.getString(R.string.LibrationLatitude, North);
	}
	
	@Override
	public final View getTextViewDescriptionDialog(){
		// The table method returns a NiceTextView typed as TextView, which lets the dialog
		// sentence be appended after a single space.
		TextView description = getTextViewDescriptionTable();
		description.append(" " + context.getString(R.string.LibrationDescriptionDialog));
		return description;
	}
	
	@Override
	public final int getSmallImageResourceId(){
		// Same sign test as the texts, so an exact 0 shows the south icon.
		if(value > 0)
			return com.sollazo.mobileobservatorypro.R.drawable.icon_libration_n;
		else
			return com.sollazo.mobileobservatorypro.R.drawable.icon_libration_s;
	}
	
	@Override
	public final void setImages(ImageView imageSmall, ImageView imageLarge){
		// Only the small image is set; imageLarge is left as it was.
		imageSmall.setImageResource(getSmallImageResourceId());
	}
	
	/**********************
	 *  Parcelable stuff
	 **********************/
	
	@Override
	public final Event copy() {
		// The copy constructor only calls super(event), so the copy keeps the source's isVisible
		// and does not search again.
		return new LibrationLatitudeEvent(this);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Android rebuilds parcelled instances through this static CREATOR, which routes to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<LibrationLatitudeEvent> CREATOR = new Parcelable.Creator<LibrationLatitudeEvent>() {
		@Override
		public LibrationLatitudeEvent createFromParcel(Parcel in){
			return new LibrationLatitudeEvent(in);
		}

		@Override
		public LibrationLatitudeEvent[] newArray(int size){
			return new LibrationLatitudeEvent[size];
		}

	};
	
	public LibrationLatitudeEvent(Event event) {
		super(event);
	}

	public LibrationLatitudeEvent(Parcel in) {
		// Nothing is read beyond what Event reads, because this class adds no fields of its own.
		super(in);
	}

}
