/*
 * Announces a meteor shower starting from the event date, with its hourly rate as the value. It
 * differs from the active-shower event in wording and in leaving the time of day out of the
 * sentence. celestialObject1 must be a MeteorShowerObject, cast to read the shower's end date. A
 * positive rate adds the formatted rate to the sentence; otherwise the variable wording is used.
 * Notifications label the event "Today" or by short date, with the notification value in brackets
 * if there is one.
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
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

public class MeteorShowerFromEvent extends Event {

	public MeteorShowerFromEvent(Context context, DatePosition newDatePosition, double newZHR, CelestialObject object) {
		// Passes 22 and the rate to Event just as MeteorShowerActiveEvent does.
		super(context, 22, newDatePosition, newZHR, object);
	}

	// Parcelling part
	public MeteorShowerFromEvent(Parcel source) {
		super(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<MeteorShowerFromEvent> CREATOR = new Parcelable.Creator<MeteorShowerFromEvent>() {
		@Override
		public MeteorShowerFromEvent createFromParcel(Parcel source) {
			return new MeteorShowerFromEvent(source);
		}

		@Override
		public MeteorShowerFromEvent[] newArray(int size) {
			return new MeteorShowerFromEvent[size];
		}
	};
	// Parcelling part end

	@Override
	public String getTextDescriptionShare() {
		MyDateFormats.getInstance(context);
		// Throws ClassCastException if the event was built with any other kind of CelestialObject.
		MeteorShowerObject meteorShowerObject = (MeteorShowerObject) celestialObject1;
		// For example, a rate of 40 gives the start date, end date and rate, while a rate of 0
		// gives only the two dates.
		if (value > 0) {
			return context.getString(R.string.MeteorShowerFromDescription,
					celestialObject1.getDisplayName(context),
					DateFormats.formatDate(datePosition.getDateTime()),
					DateFormats.formatDate(meteorShowerObject.shower.endDate.getDateTime()),
					getNiceValue());
		} else {
			return context.getString(R.string.MeteorShowerFromVariableDescription,
					celestialObject1.getDisplayName(context),
					DateFormats.formatDate(datePosition.getDateTime()),
					DateFormats.formatDate(meteorShowerObject.shower.endDate.getDateTime()));
		}
	}

	@Override
	public void setImages(ImageView imageMainIcon, ImageView imageEventIcon) {
		imageMainIcon.setImageResource(celestialObject1.getLevel(context, datePosition));
	}

	@Override
	public String getNiceValue() {
		// Narrowed to float for formatRatePerHour.
		return NiceLayout.formatRatePerHour((float) value, context);
	}

	@Override
	public String getDescription() {
		return context.getString(R.string.MeteorShowerFrom);
	}

	@Override
	public String getDescriptionTitle() {
		return context.getString(R.string.MeteorShowerFromTitle, celestialObject1.getDisplayName(context));
	}

	@Override
	public DescriptiveSpannableString getDescriptionNotification(Context context, DatePosition currentDatePosition) {
		String string;
		DatePosition temporaryDatePosition = getDatePosition();

		DatePosition tempCurrent = currentDatePosition.copy();
		// System time is set on the copy() of the passed position rather than on the caller's
		// object.
		tempCurrent.setSystemTime(context);

		// The label is Today when the event falls on the current day, otherwise the short date.
		if (temporaryDatePosition.isSameDay(tempCurrent)) {
			string = context.getString(R.string.Today);
		} else {
			MyDateFormats.getInstance(context);
			string = DateFormats.formatDateShort(temporaryDatePosition.getDateTime());
		}

		String value = getNiceNotificationValue();
		// No brackets are added when the notification value is empty.
		if (value.isEmpty()) {
			return new DescriptiveSpannableString(Html.fromHtml(string + " " + getNotificationDescriptionTitle()));
		} else {
			return new DescriptiveSpannableString(Html.fromHtml(string + " " + getNotificationDescriptionTitle() +
					" (" + value + ")"));
		}
	}

	@Override
	public View getTextViewDescriptionTable() {
		MyDateFormats.getInstance(context);

		NiceTextView ntv;

		MeteorShowerObject meteorShowerObject = (MeteorShowerObject) celestialObject1;

		String text;
		// Must mirror getTextDescriptionShare so the table text and shared text match.
		if (value > 0) {
			text = context.getString(R.string.MeteorShowerFromDescription,
					celestialObject1.getDisplayName(context),
					DateFormats.formatDate(datePosition.getDateTime()),
					DateFormats.formatDate(meteorShowerObject.shower.endDate.getDateTime()),
					getNiceValue());
		} else {
			text = context.getString(R.string.MeteorShowerFromVariableDescription,
					celestialObject1.getDisplayName(context),
					DateFormats.formatDate(datePosition.getDateTime()),
					DateFormats.formatDate(meteorShowerObject.shower.endDate.getDateTime()));
		}

		ntv = new NiceTextView(this.context, null);
		ntv.setTextHtml(text);
		ntv.setTextAppearance(this.context, R.style.TextViewNormal);

		return ntv;
	}

	@Override
	public Event copy() {
		return new MeteorShowerFromEvent(this);
	}

	public MeteorShowerFromEvent(Event eventSource) {
		super(eventSource);
	}
}
