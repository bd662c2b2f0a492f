/*
 * Models the event of a celestial object becoming visible in the morning. Unless told to skip the
 * check, the constructor searches the event's earliest-to-latest range for the first visible
 * moment and stores it in visiblePosition. If none is found, the event is marked not visible. When
 * visiblePosition is set, it replaces the raw datePosition in getDatePosition, getJD and
 * getNiceDate. The share text, table text and image still read the raw datePosition. Parcelling
 * writes the Event state and then visiblePosition, and reads them back in that same order.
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
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import unnamed.LocaleTextUtils;

/**
 * This class represents an event: object becomes visible in the morning
 */
public class BecomesVisibleMorningEvent extends Event {

	/**
	 * Copy constructor used by copy(); the Event part is passed through super(e) and
	 * visiblePosition is copied here.
	 */
	public BecomesVisibleMorningEvent(Event e)
	{
		super(e);
		// The copy is made only when the source is this same type and has a visible position.
		// Otherwise visiblePosition stays null, and every getter falls back to the inherited
		// datePosition.
		if (e instanceof BecomesVisibleMorningEvent && ((BecomesVisibleMorningEvent) e).visiblePosition != null)
			visiblePosition = ((BecomesVisibleMorningEvent) e).visiblePosition.copy();
	}

	public BecomesVisibleMorningEvent(Context context,
			DatePosition datePosition, double value, CelestialObject celestialObject1) {
		// Passes ignoreVisibility as false, so this constructor always runs the visibility search.
		this(context, datePosition, value, celestialObject1, false);
	}
	
	public BecomesVisibleMorningEvent(Context context,
			DatePosition datePosition, double value, CelestialObject celestialObject1, boolean ignoreVisibility) {
		super(context, 42, datePosition, value, celestialObject1);
		
		// With ignoreVisibility true, no search runs. visiblePosition stays null and isVisible
		// keeps whatever value the Event constructor gave it.
		if (!ignoreVisibility)
		{
			// datePositionEarliest and datePositionLatest are inherited fields. super(...) has
			// already run by this point, so the search range comes from the Event constructor.
			SearchBestVisibility searchBestVisibility = new SearchBestVisibility(this.datePosition, datePositionEarliest, datePositionLatest);
			// check whether object is still visible, if not then event doesn't happen
			visiblePosition = searchBestVisibility.findFirstVisibleInRange(this.celestialObject1, 5);
			// A null result means no visible moment was found in the range. The event is then
			// flagged invisible, and its date falls back to the raw datePosition.
			if (visiblePosition == null)
			{
				isVisible = false;
			}
		}
	}
	
	/**
	 * Null when the search was skipped or found nothing. Non-null values are written to and read
	 * from the Parcel, and deep-copied by the copy constructor.
	 */
	public DatePosition visiblePosition;
	
	@Override
	public DatePosition getDatePosition()
	{
		// Returns a copy in both branches, so callers can change the result without touching the
		// event's stored positions.
		if (visiblePosition != null)
			return visiblePosition.copy();
		else
			return datePosition.copy();
	}

	@Override
	public DescriptiveSpannableString getNiceDate() {
		DatePosition datePosition = getDatePosition(); // if visiblePosition was calculated, then use this date
		// The returned instance is discarded. The call is only made ahead of
		// DateFormats.formatDateTime, the same way the other text builders here do it.
		MyDateFormats.getInstance(context);
		return new DescriptiveSpannableString(Html.fromHtml(
				DateFormats.formatDateTime(
												datePosition.getDateTime()
												)
				));
	}
	
	@Override
	public String getNiceValue() {
		// Appends the event value, formatted as an angle with 0 decimal digits, to the base class
		// text.
		return super.getNiceValue() + NiceLayout.formatAngleWithDigits(value, 0);
	}
	
	@Override
	public String getDescription() {
		return context.getString(R.string.BecomesVisibleMorning);
	}
	
	@Override
	public String getDescriptionTitle() {
		return context.getString(R.string.BecomesVisibleMorningTitle,
				VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1));
	}
	
	@Override
	public String getTextDescriptionShare() {
		MyDateFormats.getInstance(context);
		// The sentence uses the raw datePosition, not visiblePosition, so the shared date can
		// differ from getNiceDate. A single space joins it to the guidance text, which is built
		// with the morning-start boundary and the two detail strings (with and without magnitude).
		return LocaleTextUtils.builderOf(context.getString(R.string.BecomesVisibleMorningDescription,
											VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1),
											DateFormats.formatDateTime(
													datePosition.getDateTime())
													), " ")
				.append(VisibilityEventDescriptionFormatter.getVisibilityGuidance(context, celestialObject1, datePosition,
									R.string.BecomesVisibleMorningDetails,
									R.string.BecomesVisibleMorningDetailsNoMagnitude,
									VisibilityEventDescriptionFormatter.VisibilityBoundary.MORNING_START))
				.toString();
	}

	@Override
	public View getTextViewDescriptionTable() {
		MyDateFormats.getInstance(context);
		NiceTextView tv = new NiceTextView(context, null);
		// Holds the same content as the share text. The HTML description is set first, and the
		// text appearance is applied before the guidance is appended.
		tv.setTextHtml(context.getString(R.string.BecomesVisibleMorningDescription,
									VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1),
									DateFormats.formatDateTime(
											datePosition.getDateTime())
											));
		tv.setTextAppearance(context, R.style.TextViewNormal);
		// A leading space separates the guidance from the description, matching the " " separator
		// used in the share text.
		tv.append(" " + VisibilityEventDescriptionFormatter.getVisibilityGuidance(context, celestialObject1, datePosition,
				R.string.BecomesVisibleMorningDetails,
				R.string.BecomesVisibleMorningDetailsNoMagnitude,
				VisibilityEventDescriptionFormatter.VisibilityBoundary.MORNING_START));
		return tv;
	}
	
	@Override
	public double getJD()
	{
		// Uses the same fallback as getDatePosition, but reads the Julian date directly without
		// copying.
		if (visiblePosition != null)
			return visiblePosition.getJD();
		else
			return datePosition.getJD();
	}
	
	@Override
	public void setImages(ImageView imageView1, ImageView imageView2)
	{
		// Only the first image view is filled. The level is computed at the raw datePosition, and
		// imageView2 is left unchanged.
		imageView1.setImageResource(celestialObject1.getLevel(context, datePosition));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
        super.writeToParcel(out, arg1);
		// Written after the Event fields. The Parcel constructor must read it in the same
		// position, right after super(in).
		out.writeParcelable(visiblePosition, arg1);
	}

	public BecomesVisibleMorningEvent(Parcel in)
	{
        super(in);
		// DatePosition's class loader is passed so readParcelable can rebuild that type. A null
		// that was written comes back as null.
		visiblePosition = in.readParcelable(DatePosition.class.getClassLoader());
	}
	
	/**
	 * Android uses this creator to rebuild events from a Parcel. It routes each one through the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<BecomesVisibleMorningEvent> CREATOR
	= new Parcelable.Creator<BecomesVisibleMorningEvent>() {
		public BecomesVisibleMorningEvent createFromParcel(Parcel in) {
			return new BecomesVisibleMorningEvent(in);
		}
	
		public BecomesVisibleMorningEvent[] newArray(int size) {
			return new BecomesVisibleMorningEvent[size];
		}

	};

	@Override
	public Event copy() {
		// Delegates to the copy constructor, which also deep-copies visiblePosition.
		return new BecomesVisibleMorningEvent(this);
	}
}
