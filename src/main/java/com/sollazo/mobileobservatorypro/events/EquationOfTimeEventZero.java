/*
 * Builds the texts and icon of an EquationOfTime Event for a celestial object and makes it
 * Parcelable, using the zero-title and zero-description strings. The share text and the table view
 * both fill the description with the event date and the object's culmination time on that date,
 * and the table view sets the same string as HTML. The value appears only in the nice value, as
 * hours, minutes and seconds. The value constructor marks every such event visible.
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
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class EquationOfTimeEventZero extends Event
{
    @Override
    public final int describeContents()
    {
        return 0;
    }
    
    /**
     * Copy constructor.
     * 
     * @param event
     *            the event to be copied
     */
    public EquationOfTimeEventZero(Event event)
    {
        // Delegates to Event's copy constructor; no fields are declared here.
        super(event);
    }
    
    @Override
    public final Event copy()
    {
        return new EquationOfTimeEventZero(this);
    }

    @Override
    public String getNiceValue()
    {
        // Formats the value as hours, minutes and seconds after the base nice value; the
        // description texts below do not include it.
        return super.getNiceValue() + NiceLayout.formatHoursMinutesSeconds(value);
    }

    @Override
    public final int getSmallImageResourceId()
    {
        return com.sollazo.mobileobservatorypro.R.drawable.icon_equationoftime;
    }

    @Override
    public final void setImages(ImageView smallImage, ImageView bigImage)
    {
        smallImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_equationoftime);
    }

    @Override
    public String getDescriptionTitle()
    {
        // The display name result is unused; the title is the fixed EquationOfTimeZeroTitle
        // string.
        celestialObject1.getDisplayName(context);
        return context.getString(R.string.EquationOfTimeZeroTitle);
    }

    @Override
    public String getTextDescriptionShare()
    {
        MyDateFormats.getInstance(context);
        // Coordinates are fetched and discarded; the culmination time is calculated on its own
        // below.
        celestialObject1.getCoordinatesAt(datePosition);
        String sEventDate = DateFormats.formatDateTime(datePosition.getDateTime());

        // Fills the date and the culmination time, shown in 12- or 24-hour form as datePosition
        // reports.
        String s = context.getString(R.string.EquationOfTimeZeroDescription, sEventDate,
                NiceLayout.formatTime(celestialObject1.calculateCulmination(datePosition).time, datePosition.is24Hour()));

        return s;
    }

    @Override
    public View getTextViewDescriptionTable()
    {
        MyDateFormats.getInstance(context);
        celestialObject1.getCoordinatesAt(datePosition);
        String sEventDate = DateFormats.formatDateTime(datePosition.getDateTime());

        // Builds the same string as the share text, so both outputs agree.
        String s = context.getString(R.string.EquationOfTimeZeroDescription, sEventDate,
                NiceLayout.formatTime(celestialObject1.calculateCulmination(datePosition).time, datePosition.is24Hour()));

        NiceTextView tv = new NiceTextView(context, null);

        // Unlike the share text, the string is rendered as HTML here.
        tv.setTextHtml(s);

        tv.setTextAppearance(context, R.style.TextViewNormal);

        return tv;
    }

    public EquationOfTimeEventZero(Context context, DatePosition datePosition, double value, CelestialObject celestialObject1)
    {
        // Uses the same fixed integer 33 as the extremum event, then forces isVisible to true
        // after the base constructor.
        super(context, 33, datePosition, value, celestialObject1);
        isVisible = true;
    }
    
    public static final Parcelable.Creator<EquationOfTimeEventZero> CREATOR = new Parcelable.Creator<EquationOfTimeEventZero>()
            {
                @Override
                public EquationOfTimeEventZero createFromParcel(Parcel in)
                {
                    // Rebuilds through the Parcel constructor, which defers to Event.
                    return new EquationOfTimeEventZero(in);
                }
                
                @Override
                public EquationOfTimeEventZero[] newArray(int size)
                {
                    return new EquationOfTimeEventZero[size];
                }
            };
            
    public EquationOfTimeEventZero(Parcel in)
    {
        super(in);
    }

    @Override
    public final String getDescription()
    {
        // Returns the same EquationOfTime string as the extremum event; only the title tells the
        // two apart.
        return context.getString(R.string.EquationOfTime);
    }
}
