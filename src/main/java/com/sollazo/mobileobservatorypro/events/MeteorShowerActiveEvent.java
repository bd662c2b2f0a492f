/*
 * Marks a meteor shower as active from the event date, with its hourly rate as the value.
 * celestialObject1 must be a MeteorShowerObject, because the share and table text cast it to read
 * the shower's end date. Both build the same sentence: with date, time, end date and rate when the
 * rate is positive, and without the rate otherwise. Notifications put "Today" or a short date
 * before the title and add the notification value in brackets when there is one.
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

public class MeteorShowerActiveEvent extends Event {

	public MeteorShowerActiveEvent(Context context, DatePosition newDatePosition, double newZHR, CelestialObject object) {
		// The rate is stored as the event value; zero or below selects the variable wording.
		super(context, 22, newDatePosition, newZHR, object);
	}

	// Parcelling part
	public MeteorShowerActiveEvent(Parcel source) {
		super(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<MeteorShowerActiveEvent> CREATOR = new Parcelable.Creator<MeteorShowerActiveEvent>() {
		@Override
		public MeteorShowerActiveEvent createFromParcel(Parcel source) {
			return new MeteorShowerActiveEvent(source);
		}

		@Override
		public MeteorShowerActiveEvent[] newArray(int size) {
			return new MeteorShowerActiveEvent[size];
		}
	};
	// Parcelling part end

	@Override
	public String getTextDescriptionShare() {
		MyDateFormats df = MyDateFormats.getInstance(context);
		// Throws ClassCastException if the event was built with any other kind of CelestialObject.
		MeteorShowerObject meteorShowerObject = (MeteorShowerObject) celestialObject1;
		// For example, a rate of 120 picks the description that includes getNiceValue, while 0
		// picks the variable wording with one fewer argument.
		if (value > 0) {
			return context.getString(R.string.MeteorShowerActiveDescription,
					celestialObject1.getDisplayName(context),
					DateFormats.formatDate(datePosition.getDateTime()),
					df.dateFormats.formatTime(datePosition.getDateTime()),
					DateFormats.formatDate(meteorShowerObject.shower.endDate.getDateTime()),
					getNiceValue());
		} else {
			return context.getString(R.string.MeteorShowerActiveVariableDescription,
					celestialObject1.getDisplayName(context),
					DateFormats.formatDate(datePosition.getDateTime()),
					df.dateFormats.formatTime(datePosition.getDateTime()),
					DateFormats.formatDate(meteorShowerObject.shower.endDate.getDateTime()));
		}
	}

	@Override
	public void setImages(ImageView imageMainIcon, ImageView imageEventIcon) {
		imageMainIcon.setImageResource(celestialObject1.getLevel(context, datePosition));
	}

	@Override
	public String getNiceValue() {
		// Narrowed to float for the formatter; the text is whatever formatRatePerHour builds from
		// it.
		return NiceLayout.formatRatePerHour((float) value, context);
	}

	@Override
	public String getDescription() {
		return context.getString(R.string.MeteorShowerActive);
	}

	@Override
	public String getDescriptionTitle() {
		return context.getString(R.string.MeteorShowerActiveTitle, celestialObject1.getDisplayName(context));
	}

	@Override
	public DescriptiveSpannableString getDescriptionNotification(Context context, DatePosition datePositionCurrent) {
		String string;
		DatePosition temporaryDatePosition = getDatePosition();

		DatePosition tempCurrent = datePositionCurrent.copy();
		// System time is set on the result of copy(), not on the position the caller passed.
		tempCurrent.setSystemTime(context);

		// If the event falls on the same calendar day as now, the label is Today; otherwise it is
		// the event date in short form.
		if (temporaryDatePosition.isSameDay(tempCurrent)) {
			string = context.getString(R.string.Today);
		} else {
			MyDateFormats.getInstance(context);
			string = DateFormats.formatDateShort(temporaryDatePosition.getDateTime());
		}

		String value = getNiceNotificationValue();
		// An empty notification value leaves out the brackets, e.g. "Today Title" instead of
		// "Today Title (value)".
		if (value.isEmpty()) {
			return new DescriptiveSpannableString(Html.fromHtml(string + " " + getNotificationDescriptionTitle()));
		} else {
			return new DescriptiveSpannableString(Html.fromHtml(string + " " + getNotificationDescriptionTitle() +
					" (" + value + ")"));
		}
	}

	@Override
	public View getTextViewDescriptionTable() {
		MyDateFormats df = MyDateFormats.getInstance(context);

		NiceTextView ntv;

		MeteorShowerObject meteorShowerObject = (MeteorShowerObject) celestialObject1;

		String text;
		// Same choice as getTextDescriptionShare. Both must change together to keep the shared and
		// displayed text alike.
		if (value > 0) {
			text = context.getString(R.string.MeteorShowerActiveDescription,
					celestialObject1.getDisplayName(context),
					DateFormats.formatDate(datePosition.getDateTime()),
					df.dateFormats.formatTime(datePosition.getDateTime()),
					DateFormats.formatDate(meteorShowerObject.shower.endDate.getDateTime()),
					getNiceValue());
		} else {
			text = context.getString(R.string.MeteorShowerActiveVariableDescription,
					celestialObject1.getDisplayName(context),
					DateFormats.formatDate(datePosition.getDateTime()),
					df.dateFormats.formatTime(datePosition.getDateTime()),
					DateFormats.formatDate(meteorShowerObject.shower.endDate.getDateTime()));
		}

		ntv = new NiceTextView(this.context, null);
		ntv.setTextHtml(text);
		ntv.setTextAppearance(this.context, R.style.TextViewNormal);

		return ntv;
	}

	@Override
	public Event copy() {
		return new MeteorShowerActiveEvent(this);
	}

	public MeteorShowerActiveEvent(Event eventSource) {
		super(eventSource);
	}
}
