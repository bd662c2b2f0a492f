/*
 * Represents a spring event for the Sun at one DatePosition. It formats that moment as a title, a
 * short time value, share text and a styled text view. It declares no fields of its own, so
 * copying and parcelling go through Event's constructors only.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class SpringEvent extends Event
{

	public static final Parcelable.Creator<SpringEvent> CREATOR = new Parcelable.Creator()
	{
		@Override
		public final SpringEvent createFromParcel(Parcel parcel)
		{
			return new SpringEvent(parcel);
		}

		@Override
		public final SpringEvent[] newArray(int size)
		{
			return new SpringEvent[size];
		}
	};

	public SpringEvent(Event event)
	{
		super(event);
	}

	public SpringEvent(Context context, DatePosition time)
	{
		// Value 0.0 and a new SunObject are fixed; 29 is passed as Event's first numeric argument.
		super(context, 29, time, 0.0, new SunObject());
	}

	public SpringEvent(Parcel parcel)
	{
		// Nothing is read after super(parcel), because this class writes no extra parcel data.
		super(parcel);
	}

	@Override
	public final Event copy()
	{
		return new SpringEvent(this);
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final String getDescription()
	{
		return context.getString(com.sollazo.mobileobservatory.R.string.Spring);
	}

	@Override
	public String getDescriptionTitle()
	{
		return context.getString(com.sollazo.mobileobservatory.R.string.SpringTitle);
	}

	@Override
	public String getNiceValue()
	{
		// The short value drops seconds, while both description builders below use
		// formatTimeWithSeconds.
		return MyDateFormats.getInstance(context).dateFormats.formatTime(datePosition.getDateTime());
	}

	@Override
	public final int getSmallImageResourceId()
	{
		return com.sollazo.mobileobservatorypro.R.drawable.icon_spring;
	}

	@Override
	public String getTextDescriptionShare()
	{
		// SpringDescription gets two arguments, the date and the time with seconds of
		// datePosition. The string is returned as formatted, without HTML parsing.
		return context.getString(com.sollazo.mobileobservatory.R.string.SpringDescription, new Object[] { 
				DateFormats.formatDate(datePosition.getDateTime()), MyDateFormats.getInstance(context).dateFormats.formatTimeWithSeconds(datePosition.getDateTime()) });
	}

	@Override
	public View getTextViewDescriptionTable()
	{
		NiceTextView niceTextView = new NiceTextView(context, null);
		// Same two arguments, but parsed as HTML before the TextViewNormal style is applied.
		niceTextView.setTextHtml(context.getString(com.sollazo.mobileobservatory.R.string.SpringDescription, new Object[] { 
				DateFormats.formatDate(datePosition.getDateTime()), MyDateFormats.getInstance(context).dateFormats.formatTimeWithSeconds(datePosition.getDateTime()) }));
		niceTextView.setTextAppearance(context, com.sollazo.mobileobservatory.R.style.TextViewNormal);
		return niceTextView;
	}

	@Override
	public final void setImages(ImageView imageView, ImageView secondImageView)
	{
		// Only the first image view receives the spring icon.
		imageView.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_spring);
	}
}
