/*
 * Marks the moment a celestial object is at its brightest, with the apparent magnitude as the
 * event value. The constructor searches the event window for visibility and clears isVisible when
 * the object is never found visible. Each text method updates the object's coordinates for the
 * event time, then adds its visibility status.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import unnamed.CommonHelpers;

public class MaximumBrightnessEvent extends Event {

	public MaximumBrightnessEvent(Context context, DatePosition datePositionMax, double valueMax, CelestialObject object) {
		super(context, 4, datePositionMax, valueMax, object);
		// Searches between datePositionEarliest and datePositionLatest, which the Event
		// constructor has already set. A null result means no visible moment was found; only then
		// is isVisible forced to false, otherwise it keeps what Event set.
		SearchBestVisibility searchBestVisibility = new SearchBestVisibility(this.datePosition, datePositionEarliest, datePositionLatest);
		if (searchBestVisibility.findFirstVisibleInRange(celestialObject1, 10) == null) {
			isVisible = false;
		}
	}

	// Parcelling part
	public MaximumBrightnessEvent(Parcel source) {
		// There are no own fields, so Event's parcel handling covers everything and writeToParcel
		// is not overridden.
		super(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<MaximumBrightnessEvent> CREATOR = new Parcelable.Creator<MaximumBrightnessEvent>() {
		@Override
		public MaximumBrightnessEvent createFromParcel(Parcel source) {
			return new MaximumBrightnessEvent(source);
		}

		@Override
		public MaximumBrightnessEvent[] newArray(int size) {
			return new MaximumBrightnessEvent[size];
		}
	};
	// Parcelling part end

	@Override
	public String getTextDescriptionShare() {
		MyDateFormats df = MyDateFormats.getInstance(context);
		// getNiceValue returns HTML, so it is converted with Html.fromHtml before being formatted
		// into the sentence.
		String text = context.getString(R.string.MaxBrightnessDescription, celestialObject1.getDisplayName(context),
				DateFormats.formatDate(datePosition.getDateTime()),
				df.dateFormats.formatTime(datePosition.getDateTime()),
				Html.fromHtml(getNiceValue()));

		// The result is discarded. It is called just before getVisibilityStatus for the same date,
		// so keep the two in this order.
		celestialObject1.getCoordinatesAt(datePosition);

		return CommonHelpers.concatThree(text, " ", celestialObject1.getVisibilityStatus(context, datePosition));
	}

	@Override
	public void setImages(ImageView imageMainIcon, ImageView imageEventIcon) {
		imageMainIcon.setImageResource(celestialObject1.getLevel(context, datePosition));
	}

	@Override
	public String getNiceValue() {
		// Magnitudes outside -30 to +30 show as a dash. For example, 45 gives "-", while -4.2
		// gives the mv label followed by the value formatted at precision 1.
		if (value < -30 || value > +30) {
			return "-";
		}
		return "m<sub><small>v</small></sub> = "
				+ NiceLayout.formatByPrecision(value, 1);
	}

	@Override
	public String getDescription() {
		return context.getString(R.string.MaxBrightness);
	}

	@Override
	public String getDescriptionTitle() {
		return context.getString(R.string.MaxBrightnessTitle, celestialObject1.getDisplayName(context));
	}

	@Override
	public View getTextViewDescriptionTable() {
		MyDateFormats df = MyDateFormats.getInstance(context);

		NiceTextView ntv;

		String text = context.getString(R.string.MaxBrightnessDescription, celestialObject1.getDisplayName(context),
				DateFormats.formatDate(datePosition.getDateTime()),
				df.dateFormats.formatTime(datePosition.getDateTime()),
				Html.fromHtml(getNiceValue()));

		ntv = new NiceTextView(this.context, null);
		ntv.setTextHtml(text);
		ntv.setTextAppearance(this.context, R.style.TextViewNormal);

		// Same coordinate step as in getTextDescriptionShare, done before the status is appended.
		celestialObject1.getCoordinatesAt(datePosition);

		ntv.append(" " + celestialObject1.getVisibilityStatus(context, datePosition));

		return ntv;
	}

	@Override
	public Event copy() {
		return new MaximumBrightnessEvent(this);
	}

	public MaximumBrightnessEvent(Event eventSource) {
		super(eventSource);
	}
}
