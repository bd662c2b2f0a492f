/*
 * Event for the latest sunrise, carrying a new SunObject, a value of 0 and no fields of its own.
 * Its texts come from string resources: a title and short description, a nice value that is just
 * the formatted time, and share and table texts that both fill the same description string with
 * the date and time. The Parcel and copy constructors defer entirely to Event, so nothing beyond
 * the base data is written or read.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class LatestSunRiseEvent extends Event {
	public static final Parcelable.Creator<LatestSunRiseEvent> CREATOR = new Parcelable.Creator() {
        public LatestSunRiseEvent createFromParcel(Parcel parcel) {
            return new LatestSunRiseEvent(parcel);
        }
        public LatestSunRiseEvent[] newArray(int size) {
            return new LatestSunRiseEvent[size];
        }
    };

    public LatestSunRiseEvent(Context context, DatePosition datePosition) {
        // The event time lives in datePosition; value is fixed at 0 and getNiceValue does not use
        // it.
        super(context, 14, datePosition, 0, new SunObject());
    }

    public LatestSunRiseEvent(Parcel parcel) {
		super(parcel);
	}

    public LatestSunRiseEvent(Event source) {
		super(source);
	}

	@Override
	public final Event copy() {
        return new LatestSunRiseEvent(this);
	}

	@Override
    public final int describeContents() {
        return 0;
    }

	@Override
	public final String getDescription() {
		return context.getString(R.string.LatestSunRise);
	}
	
	@Override
	public String getDescriptionTitle() {
		return context.getString(R.string.LatestSunRiseTitle);
	}
	
	@Override
	public final int getSmallImageResourceId() {
		// Drawables come from com.sollazo.mobileobservatorypro.R, while strings use the imported
		// com.sollazo.mobileobservatory.R, so the name stays fully qualified.
		return com.sollazo.mobileobservatorypro.R.drawable.icon_sunrise_early;
	}
	
	@Override
	public final void setImages(ImageView imageView1, ImageView imageView2) {
		// Only the first image view gets the icon; imageView2 is left as it is.
		imageView1.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_sunrise_early);
	}
	
	@Override
	public String getNiceValue() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		// Shows only the time of day; the date appears in the share and table texts.
		return dateFormats.dateFormats.formatNiceTime(datePosition.getDateTime());
	}

	@Override
	public String getTextDescriptionShare() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		String date = DateFormats.formatDate(datePosition.getDateTime());
		String time = dateFormats.dateFormats.formatTime(datePosition.getDateTime());
		
		return context.getString(R.string.LatestSunRiseDescription,
			date, time);		
	}
	
	@Override
	public View getTextViewDescriptionTable() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		String date = DateFormats.formatDate(datePosition.getDateTime());
		String time = dateFormats.dateFormats.formatTime(datePosition.getDateTime());

		NiceTextView view = new NiceTextView(context, null);
		// Set as HTML so markup in the string resource is rendered; the content matches
		// getTextDescriptionShare.
		view.setTextHtml(context.getString(R.string.LatestSunRiseDescription, date, time));
		view.setTextAppearance(context, R.style.TextViewNormal);
 
		return view;
	}
}
