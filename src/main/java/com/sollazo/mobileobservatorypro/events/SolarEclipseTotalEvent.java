/*
 * Wraps a SolarEclipse as an Event tied to the Sun, using the SolarEclipseTotal wording and the
 * total-eclipse icon. The eclipse constructor builds the event window from the eclipse's first and
 * last contact and center times, with missing ones replaced by the maximum. Every text method
 * formats the same four values: max date, max time, hemisphere name and extra duration. Parcelling
 * writes the base Event data first and the eclipse last, and the parcel constructor reads them
 * back in that same order.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import unnamed.LocaleTextUtils;

public class SolarEclipseTotalEvent extends Event
{

	public static final Parcelable.Creator<SolarEclipseTotalEvent> CREATOR = new Parcelable.Creator()
	{
		@Override
		public final SolarEclipseTotalEvent createFromParcel(Parcel parcel)
		{
			return new SolarEclipseTotalEvent(parcel);
		}

		@Override
		public final SolarEclipseTotalEvent[] newArray(int size)
		{
			return new SolarEclipseTotalEvent[size];
		}
	};
	/**
	 * Supplies all dates and figures shown. It stays null after copying from an Event that is not
	 * a SolarEclipseTotalEvent.
	 */
	public SolarEclipse eclipse;

	public SolarEclipseTotalEvent(Event event)
	{
		super(event);
		// The same SolarEclipse object is shared with the source event, not duplicated.
		if (event instanceof SolarEclipseTotalEvent)
			eclipse = ((SolarEclipseTotalEvent) event).eclipse;
	}

	public SolarEclipseTotalEvent(Context context, SolarEclipse eclipse)
	{
		// Positioned at maxDate with value 0.0 and a fresh SunObject; 35 is passed as Event's
		// first numeric argument.
		super(context, 35, eclipse.maxDate, 0.0, new SunObject());

		this.eclipse = eclipse;

		// Missing times fall back to the time of maximum eclipse
		datePositionSetTime = eclipse.centerDate;
		if (datePositionSetTime == null)
			datePositionSetTime = eclipse.maxDate;

		datePositionEarliest = eclipse.firstContactDate;
		// For example, if lastContactDate exists but firstContactDate is null, the window runs
		// from maxDate to the last contact.
		if (datePositionEarliest == null)
			datePositionEarliest = eclipse.maxDate;

		datePositionLatest = eclipse.lastContactDate;
		if (datePositionLatest == null)
			datePositionLatest = eclipse.maxDate;
		
		// Visibility comes from the eclipse's own location flag rather than from a search over the
		// window.
		isVisible = eclipse.hasEclipseAtLocation;
		
	}

	public SolarEclipseTotalEvent(Parcel parcel)
	{
		super(parcel);
		
		// Must follow super(parcel), since writeToParcel appends the eclipse after the base data.
		eclipse = parcel.readParcelable(SolarEclipse.class.getClassLoader());
	}

	@Override
	public final Event copy()
	{
		return new SolarEclipseTotalEvent(this);
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public CharSequence getCalendarDescription()
	{
		NiceTextView niceTextView = new NiceTextView(context, null);
		// Arguments in order: max date, max time, hemisphere name resource, and extraDuration at
		// precision 2. The result is parsed as HTML.
		niceTextView.setTextHtml(context.getString(com.sollazo.mobileobservatory.R.string.SolarEclipseTotalDescription, new Object[] {
					DateFormats.formatDate(eclipse.maxDate.getDateTime()), MyDateFormats.getInstance(context).dateFormats.formatTime(eclipse.maxDate.getDateTime()), context.getString(eclipse.getHemisphereNameId()),
					NiceLayout.formatByPrecision(eclipse.extraDuration, 2) }));
		// The visibility text is appended with no separator, and the plain characters are returned
		// through toString.
		niceTextView.append(eclipse.getVisibilityText(context));
		return niceTextView.getText().toString();
	}

	@Override
	public final String getDescription()
	{
		return context.getString(com.sollazo.mobileobservatory.R.string.SolarEclipseTotal);
	}

	@Override
	public String getDescriptionTitle()
	{
		return context.getString(com.sollazo.mobileobservatory.R.string.SolarEclipseTotalTitle);
	}

	@Override
	public String getNiceValue()
	{
		// Returns only the maximum's clock time, without date or seconds.
		return MyDateFormats.getInstance(context).dateFormats.formatTime(eclipse.maxDate.getDateTime());
	}

	@Override
	public final int getSmallImageResourceId()
	{
		return com.sollazo.mobileobservatorypro.R.drawable.icon_solar_eclipse_total;
	}

	@Override
	public String getTextDescriptionShare()
	{
		// Same arguments as the calendar text, with no HTML parsing. stringBuilderOf receives " ",
		// and the visibility text is appended to the builder.
		return LocaleTextUtils.stringBuilderOf(context.getString(com.sollazo.mobileobservatory.R.string.SolarEclipseTotalDescription, new Object[] { 
						DateFormats.formatDate(eclipse.maxDate.getDateTime()), MyDateFormats.getInstance(context).dateFormats.formatTime(eclipse.maxDate.getDateTime()), context.getString(eclipse.getHemisphereNameId()), 
						NiceLayout.formatByPrecision(eclipse.extraDuration, 2) }), " ")
				.append(eclipse.getVisibilityText(context)).toString();
	}

	@Override
	public View getTextViewDescriptionTable()
	{
		LinearLayout layout = new LinearLayout(context);
		// Vertical wrap-content layout, so the description comes first and any eclipse details
		// stack under it.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);

		NiceTextView niceTextView = new NiceTextView(context, null);
		niceTextView.setTextHtml(context.getString(com.sollazo.mobileobservatory.R.string.SolarEclipseTotalDescription, new Object[] {
					DateFormats.formatDate(eclipse.maxDate.getDateTime()), MyDateFormats.getInstance(context).dateFormats.formatTime(eclipse.maxDate.getDateTime()), context.getString(eclipse.getHemisphereNameId()), 
					NiceLayout.formatByPrecision(eclipse.extraDuration, 2) }));
		// Style is set after the HTML text, on the already-filled view.
		niceTextView.setTextAppearance(context, com.sollazo.mobileobservatory.R.style.TextViewNormal);
		niceTextView.append(" " + eclipse.getVisibilityText(context));

		layout.addView(niceTextView);

		// Runs after addView, so anything the eclipse adds follows the description text.
		eclipse.addDetailsView(context, layout);
		
		return layout;
	}

	@Override
	public final void setImages(ImageView imageView, ImageView secondImageView)
	{
		// secondImageView is not touched.
		imageView.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_solar_eclipse_total);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		super.writeToParcel(parcel, flags);
		
		// Kept after super.writeToParcel so the order matches the parcel constructor.
		parcel.writeParcelable(eclipse, flags);
	}
}
