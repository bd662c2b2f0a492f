/*
 * Represents a penumbral lunar eclipse as an Event placed at the eclipse's maximum, with a range
 * spanning the penumbral contacts and visibility copied from the LunarEclipse flag. It stores the
 * eclipse and a localised visibility sentence for the observer's location, and uses both for the
 * calendar, share and table descriptions. The table shows three times (first penumbral contact,
 * maximum, last penumbral contact) with Moon positions, then both magnitudes. writeToParcel and
 * the Parcel constructor move the two fields in the same order after Event's state.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.table.TableView;

import unnamed.FloatBufferFiller;

public class LunarEclipsePenumbralEvent extends Event {
	/**
	 * Holds every time and magnitude the descriptions show; it is parcelled right after Event's
	 * state.
	 */
	public LunarEclipse eclipse;
	/**
	 * Built once from the observer's geolocation and appended by each description method.
	 */
	public String locationText;

	/**
	 * The date is eclipse.maxDate and the value is 0.0, so getNiceValue reports the time of
	 * maximum.
	 */
	public LunarEclipsePenumbralEvent(Context context, LunarEclipse eclipse) {
		// 35: event type id
		super(context, 35, eclipse.maxDate, 0.0, new MoonObject());
		this.eclipse = eclipse;
		// The event's range covers the whole penumbral phase, from penumbral start to penumbral
		// end.
		datePositionEarliest = eclipse.penumbralStart.copy();
		datePositionLatest = eclipse.penumbralEnd.copy();

		// Uses the geolocation of the datePosition Event built from maxDate.
		locationText = eclipse.describeVisibility(context, datePosition.getGeoLocation());
		// Visibility is taken from the eclipse object as it is; no search runs here.
		isVisible = eclipse.visible;
	}
	
	@Override
	public CharSequence getCalendarDescription(){
		// description
		Object[] formatArgs = {
				DateFormats.formatDate(datePosition.getDateTime()),
				MyDateFormats.getInstance(context).dateFormats.formatTime(datePosition.getDateTime())};
		// The date and time-of-maximum arguments must stay in this order for the resource's
		// placeholders.
		String formatString = context.getString(R.string.LunarEclipsePenumbralDescription,formatArgs);
		NiceTextView description = new NiceTextView(context, null);
		description.setTextHtml(formatString);

		description.append(" " + locationText);

		// Rendering the HTML in a NiceTextView and calling toString() yields plain text, with the
		// location sentence after a space.
		return description.getText().toString();
	}

	@Override
	public String getTextDescriptionShare(){
		Object[] formatArgs = {
				DateFormats.formatDate(datePosition.getDateTime()),
				MyDateFormats.getInstance(context).dateFormats.formatTime(datePosition.getDateTime())};
		String localeString = context.getString(R.string.LunarEclipsePenumbralDescription,formatArgs);

		// The FloatBufferFiller builder starts from the description and a single-space string,
		// then locationText is appended.
		return FloatBufferFiller.startBuilder(localeString, " ")
				.append(locationText).toString();
	}

	@Override
	public String getNiceValue(){
		// Since value is 0.0, the shown value is the formatted time of maximum.
		return MyDateFormats.getInstance(context).dateFormats.formatTimeValue(datePosition.getDateTime());
	}

	@Override
	public View getTextViewDescriptionTable(){
		Object[] formatArgs = {
				DateFormats.formatDate(datePosition.getDateTime()),
				MyDateFormats.getInstance(context).dateFormats.formatTime(datePosition.getDateTime())};
		
		// layout
		LinearLayout linearLayout = new LinearLayout(this.context);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The description sits above the table.
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		NiceTextView description = new NiceTextView(this.context, null);
		description.setTextHtml(context.getString(R.string.LunarEclipsePenumbralDescription, formatArgs));
		description.setTextAppearance(context, R.style.TextViewNormal);
		
		// A space separates the description from the location sentence.
		description.append(" " + locationText);
		
		TableView tableView = new TableView(context, null);
		tableView.setPadding(4, 4, 4, 4);
		tableView.setCellGravity(Gravity.CENTER_HORIZONTAL);
		// These five labels set the row indices below: rows 1–3 are times and rows 4–5 are
		// magnitudes. Changing the label order requires changing the cell indices to match.
		SpannableStringCollection descriptionFields = new SpannableStringCollection(context);
		descriptionFields.addHtml(context.getString(R.string.FirstContactPenumbra));
		descriptionFields.addHtml(context.getString(R.string.MaximumEclipse));
		descriptionFields.addHtml(context.getString(R.string.LastContactPenumbra));
		descriptionFields.addHtml(context.getString(R.string.UmbralMagnitude));
		descriptionFields.addHtml(context.getString(R.string.PenumbralMagnitude));
		SpannableStringCollection descriptionValues = new SpannableStringCollection(context);
		// A single placeholder value entry is passed; the real values are filled into cells after
		// setRows.
		descriptionValues.addHtml(context.getString(R.string.EmptyString));
		
		tableView.setVerticalFieldPadding(1);
		tableView.setRows(descriptionFields, descriptionValues, R.style.TextViewNormal, R.style.TextViewSmall, null);

		// One MoonObject is shared by the three rows, each paired with a DatePosition of an
		// eclipse time at the observer's geolocation.
		MoonObject moon = new MoonObject();
		DatePosition datePosition1 = new DatePosition(eclipse.penumbralStart, datePosition.getGeoLocation());
		DatePosition datePosition2 = new DatePosition(eclipse.maxDate, datePosition.getGeoLocation());
		DatePosition datePosition3 = new DatePosition(eclipse.penumbralEnd, datePosition.getGeoLocation());
		// Row 1 is penumbral start, row 2 maximum and row 3 penumbral end. Each row's background
		// and text are given the same DatePosition.
		tableView.updateRowBackground(1, datePosition1, moon);
		tableView.cells[1][0].setTextMoonPosition(moon, datePosition1);
		tableView.updateRowBackground(2, datePosition2, moon);
		tableView.cells[2][0].setTextMoonPosition(moon, datePosition2);
		tableView.updateRowBackground(3, datePosition3, moon);
		tableView.cells[3][0].setTextMoonPosition(moon, datePosition3);

		// Rows 4 and 5 take the umbral and penumbral magnitudes, each passed with the argument 3.
		tableView.cells[4][0].setTextNumber(eclipse.umbralMagnitude, 3);
		tableView.cells[5][0].setTextNumber(eclipse.penumbralMagnitude, 3);
		
		linearLayout.addView(description);
		linearLayout.addView(tableView);
		
		return linearLayout;
	}

	@Override
	public String getDescriptionTitle(){
		return context.getString(R.string.LunarEclipsePenumbralTitle);
	}
	
	@Override
	public final String getDescription(){
		return context.getString(R.string.LunarEclipsePenumbral);
	}
	
	@Override
	public final int getSmallImageResourceId(){
		return com.sollazo.mobileobservatorypro.R.drawable.icon_lunar_eclipse_penumbral;
	}
	
	@Override
	public final void setImages(ImageView imageSmall, ImageView imageLarge){
		imageSmall.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_lunar_eclipse_penumbral);
	}


	/**********************
	 *  Parcelable stuff
	 **********************/

	@Override
	public final void writeToParcel(Parcel dest, int flags){
		super.writeToParcel(dest, flags);
		dest.writeParcelable(eclipse, flags);
		// This write order must match what the Parcel constructor reads back.
		dest.writeString(locationText);
	}

	@Override
	public final Event copy() {
		// The copy constructor also carries over eclipse and locationText.
		return new LunarEclipsePenumbralEvent(this);
	}

	@Override
	public final int describeContents() {
		// No file descriptors are in the parcel, so the flags are 0.
		return 0;
	}

	/**
	 * The static CREATOR is how Android rebuilds instances from a Parcel.
	 */
	public static final Parcelable.Creator<LunarEclipsePenumbralEvent> CREATOR = new Parcelable.Creator<LunarEclipsePenumbralEvent>() {
		@Override
		public LunarEclipsePenumbralEvent createFromParcel(Parcel in){
			return new LunarEclipsePenumbralEvent(in);
		}

		@Override
		public LunarEclipsePenumbralEvent[] newArray(int size){
			return new LunarEclipsePenumbralEvent[size];
		}

	};

	public LunarEclipsePenumbralEvent(Event event) {
		super(event);
		// If the source is a different Event subclass, both fields stay null. Otherwise the copy
		// shares the source's LunarEclipse reference.
		if (event instanceof LunarEclipsePenumbralEvent) {
			eclipse = ((LunarEclipsePenumbralEvent) event).eclipse;
			locationText = ((LunarEclipsePenumbralEvent) event).locationText;
		}
	}

	public LunarEclipsePenumbralEvent(Parcel in) {
		super(in);
		// Reads the eclipse then locationText, mirroring writeToParcel, and uses LunarEclipse's
		// class loader for the nested parcelable.
		eclipse = in.readParcelable(LunarEclipse.class.getClassLoader());
		locationText = in.readString();
	}

}
