/*
 * Represents a total lunar eclipse as an Event. The eclipse's maximum becomes the event time, and
 * its first and last penumbral contacts bound the event window. The visibility note is worked out
 * once in the constructor for the event's location. The share text, the table view and the
 * calendar text all reuse it, and parcels and copies carry it along with the eclipse. The table
 * view pairs nine row labels with contact times and magnitudes read from the eclipse, and fills
 * every time row through a single MoonObject.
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

public class LunarEclipseTotalEvent extends Event {

	/**
	 * Copies made through copy() hold this same reference, so a change to it shows in every copy.
	 */
	public LunarEclipse eclipse;
	/**
	 * Localized text from describeVisibility, appended after the main sentence in every
	 * description. It stays null when the event is built from an Event that is not a
	 * LunarEclipseTotalEvent.
	 */
	public String visibilityNote;

	public LunarEclipseTotalEvent(Context context, LunarEclipse newLunarEclipse) {
		// The eclipse maximum is the event's own date and the value is passed as 0. The magnitudes
		// shown in the table come from the eclipse rather than from value.
		super(context, 35, newLunarEclipse.maxDate, 0, new MoonObject());
		eclipse = newLunarEclipse;
		// The event window runs from first to last penumbral contact, which is wider than the
		// total phase itself.
		datePositionEarliest = newLunarEclipse.penumbralStart.copy();
		datePositionLatest = newLunarEclipse.penumbralEnd.copy();

		// This runs after super because it relies on datePosition. The location used is the one
		// carried by the event's date position.
		visibilityNote = newLunarEclipse.describeVisibility(context, datePosition.getGeoLocation());
		// Visibility follows the eclipse's own flag; no check is done here.
		isVisible = newLunarEclipse.visible;
	}

	// Parcelling part
	public LunarEclipseTotalEvent(Parcel source) {
		// Fields are read in the same order writeToParcel writes them: Event's fields first, then
		// the eclipse, then the note. Changing either order breaks restoring.
		super(source);
		eclipse = source.readParcelable(LunarEclipse.class.getClassLoader());
		visibilityNote = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This must stay first so that Event's fields line up with the reading constructor.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(eclipse, flags);
		dest.writeString(visibilityNote);
	}

	public static final Parcelable.Creator<LunarEclipseTotalEvent> CREATOR = new Parcelable.Creator<LunarEclipseTotalEvent>() {
		@Override
		public LunarEclipseTotalEvent createFromParcel(Parcel source) {
			return new LunarEclipseTotalEvent(source);
		}

		@Override
		public LunarEclipseTotalEvent[] newArray(int size) {
			return new LunarEclipseTotalEvent[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	// Parcelling part end

	@Override
	public String getTextDescriptionShare() {
		MyDateFormats df = MyDateFormats.getInstance(context);
		// The share text is the formatted sentence for the date and time of maximum, then a space
		// and the visibility note.
		return context.getString(R.string.LunarEclipseTotalDescription,
				DateFormats.formatDate(datePosition.getDateTime()),
				df.dateFormats.formatTime(datePosition.getDateTime())) + " " + visibilityNote;
	}

	@Override
	public void setImages(ImageView imageMainIcon, ImageView imageEventIcon) {
		imageMainIcon.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_lunar_eclipse_total);
	}

	@Override
	public int getSmallImageResourceId() {
		return com.sollazo.mobileobservatorypro.R.drawable.icon_lunar_eclipse_total;
	}

	@Override
	public String getNiceValue() {
		MyDateFormats df = MyDateFormats.getInstance(context);
		return df.dateFormats.formatNiceTime(datePosition.getDateTime());
	}

	@Override
	public String getDescription() {
		return context.getString(R.string.LunarEclipseTotal);
	}

	@Override
	public String getDescriptionTitle() {
		return context.getString(R.string.LunarEclipseTotalTitle);
	}

	@Override
	public View getTextViewDescriptionTable() {
		MyDateFormats df = MyDateFormats.getInstance(context);

		NiceTextView ntv;

		// The sentence is set as HTML and styled, then the plain visibility note is appended after
		// it.
		String text =
				context.getString(R.string.LunarEclipseTotalDescription, DateFormats.formatDate(datePosition.getDateTime()),
						df.dateFormats.formatTime(datePosition.getDateTime()));

		LinearLayout returnLayout = new LinearLayout(context);
		returnLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		returnLayout.setOrientation(LinearLayout.VERTICAL);

		ntv = new NiceTextView(this.context, null);
		ntv.setTextHtml(text);
		ntv.setTextAppearance(this.context, R.style.TextViewNormal);
		ntv.append(" " + visibilityNote);

		// add table
		TableView t = new TableView(context, null);

		t.setPadding(4, 4, 4, 4);

		t.setCellGravity(Gravity.CENTER_HORIZONTAL);

		// The nine labels go in this order. The cells filled below use row indexes 1 to 9 in the
		// same order, so adding or moving a label means shifting those indexes.
		SpannableStringCollection rows = new SpannableStringCollection(context);
		rows.addHtml(context.getString(R.string.FirstContactPenumbra));
		rows.addHtml(context.getString(R.string.FirstContactUmbra));
		rows.addHtml(context.getString(R.string.StartTotalPhase));
		rows.addHtml(context.getString(R.string.MaximumEclipse));
		rows.addHtml(context.getString(R.string.EndTotalPhase));
		rows.addHtml(context.getString(R.string.LastContactUmbra));
		rows.addHtml(context.getString(R.string.LastContactPenumbra));
		rows.addHtml(context.getString(R.string.UmbralMagnitude));
		rows.addHtml(context.getString(R.string.PenumbralMagnitude));

		SpannableStringCollection columns = new SpannableStringCollection(context);
		// One data column with an empty header.
		columns.addHtml(context.getString(R.string.EmptyString));

		t.setVerticalFieldPadding(1);
		t.setRows(rows, columns, R.style.TextViewNormal, R.style.TextViewSmall,
				null);

		// One MoonObject serves all seven contact rows, and each row gets its own DatePosition at
		// the observer's location.
		MoonObject moon = new MoonObject();
		DatePosition eclipsePosition = new DatePosition(eclipse.penumbralStart, datePosition.getGeoLocation());
		DatePosition eclipsePosition1 = new DatePosition(eclipse.umbralStart, datePosition.getGeoLocation());
		DatePosition eclipsePosition2 = new DatePosition(eclipse.shadowInnerStart, datePosition.getGeoLocation());
		DatePosition eclipsePosition3 = new DatePosition(eclipse.maxDate, datePosition.getGeoLocation());
		DatePosition eclipsePosition4 = new DatePosition(eclipse.shadowInnerEnd, datePosition.getGeoLocation());
		DatePosition eclipsePosition5 = new DatePosition(eclipse.umbralEnd, datePosition.getGeoLocation());
		DatePosition eclipsePosition6 = new DatePosition(eclipse.penumbralEnd, datePosition.getGeoLocation());

		// Row n takes the n-th label. For example, row 3 (StartTotalPhase) is filled from
		// shadowInnerStart and row 4 from maxDate.
		t.updateRowBackground(1, eclipsePosition, moon);
		t.cells[1][0].setTextMoonPosition(moon, eclipsePosition);
		t.updateRowBackground(2, eclipsePosition1, moon);
		t.cells[2][0].setTextMoonPosition(moon, eclipsePosition1);
		t.updateRowBackground(3, eclipsePosition2, moon);
		t.cells[3][0].setTextMoonPosition(moon, eclipsePosition2);
		t.updateRowBackground(4, eclipsePosition3, moon);
		t.cells[4][0].setTextMoonPosition(moon, eclipsePosition3);
		t.updateRowBackground(5, eclipsePosition4, moon);
		t.cells[5][0].setTextMoonPosition(moon, eclipsePosition4);
		t.updateRowBackground(6, eclipsePosition5, moon);
		t.cells[6][0].setTextMoonPosition(moon, eclipsePosition5);
		t.updateRowBackground(7, eclipsePosition6, moon);
		t.cells[7][0].setTextMoonPosition(moon, eclipsePosition6);

		// Rows 8 and 9 hold the magnitude labels, so they show numbers with precision argument 3
		// instead of moon positions.
		t.cells[8][0].setTextNumber(eclipse.umbralMagnitude, 3);
		t.cells[9][0].setTextNumber(eclipse.penumbralMagnitude, 3);

		// Text goes above and the table below in the vertical layout.
		returnLayout.addView(ntv);
		returnLayout.addView(t);

		return returnLayout;
	}

	@Override
	public CharSequence getCalendarDescription() {
		MyDateFormats df = MyDateFormats.getInstance(context);

		NiceTextView ntv;

		String text =
				context.getString(R.string.LunarEclipseTotalDescription, DateFormats.formatDate(datePosition.getDateTime()),
						df.dateFormats.formatTime(datePosition.getDateTime()));

		// No text appearance is set because only the characters are kept: toString drops any spans
		// the HTML produced.
		ntv = new NiceTextView(this.context, null);
		ntv.setTextHtml(text);
		ntv.append(" " + visibilityNote);

		return ntv.getText().toString();
	}

	@Override
	public Event copy() {
		// Goes through the Event copy constructor below, which keeps the same eclipse and note
		// references.
		return new LunarEclipseTotalEvent(this);
	}

	public LunarEclipseTotalEvent(Event eventSource) {
		super(eventSource);
		// For any other Event subtype, eclipse and visibilityNote stay null.
		if (eventSource instanceof LunarEclipseTotalEvent) {
			eclipse = ((LunarEclipseTotalEvent) eventSource).eclipse;
			visibilityNote = ((LunarEclipseTotalEvent) eventSource).visibilityNote;
		}
	}
}
