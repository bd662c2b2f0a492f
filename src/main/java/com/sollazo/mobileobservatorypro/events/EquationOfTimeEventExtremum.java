/*
 * Builds the texts and icon of an Event whose value is shown as hours, minutes and seconds, using
 * the EquationOfTime strings, and makes it Parcelable. The share text and the table view both
 * format the event date, the nice value, a relatively early or late word chosen from the sign of
 * value, and the object's culmination time on that date. The value constructor marks every such
 * event visible after the base constructor has run.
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
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class EquationOfTimeEventExtremum extends Event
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
    public EquationOfTimeEventExtremum(Event event)
    {
        // Delegates to Event's copy constructor; all state lives in the base class.
        super(event);
    }
    
    @Override
    public final Event copy()
    {
        return new EquationOfTimeEventExtremum(this);
    }

    @Override
    public String getNiceValue()
    {
        // Appends the value formatted as hours, minutes and seconds to the base nice value.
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
        // The display name is computed but not used; the title is the fixed EquationOfTimeTitle
        // string.
        celestialObject1.getDisplayName(context);
        return context.getString(R.string.EquationOfTimeTitle);
    }
    
    @Override
    public String getTextDescriptionShare()
    {
        MyDateFormats.getInstance(context);
        // The returned coordinates are discarded; culmination is calculated separately in the
        // format call below.
        celestialObject1.getCoordinatesAt(datePosition);
        String sEventDate = DateFormats.formatDateTime(datePosition.getDateTime());
        
        String s;

        // relativelyLate is the default and is replaced only for a strictly positive value: 0.1
        // gives relativelyEarly, while 0.0 or -0.1 keep relativelyLate.
        String later = context.getString(R.string.relativelyLate);
        String earlier = later;
        if (value > 0.0)
        {
            earlier = context.getString(R.string.relativelyEarly);
        }

        // Arguments in order: the event date, the nice value passed through Html.fromHtml, the
        // early or late word, and the culmination time in 12- or 24-hour form as datePosition
        // reports.
        s = context.getString(R.string.EquationOfTimeDescription, sEventDate,
                Html.fromHtml(getNiceValue()),
                earlier,
                NiceLayout.formatTime(celestialObject1.calculateCulmination(datePosition).time, datePosition.is24Hour()));

        return s;
    }

    @Override
    public View getTextViewDescriptionTable()
    {
        MyDateFormats.getInstance(context);
        celestialObject1.getCoordinatesAt(datePosition);
        String sEventDate = DateFormats.formatDateTime(datePosition.getDateTime());

        // Same early or late choice as the share text; value must be above zero to read
        // relativelyEarly.
        String later = context.getString(R.string.relativelyLate);
        String earlier = later;
        if (value > 0.0)
        {
            earlier = context.getString(R.string.relativelyEarly);
        }

        NiceTextView tv = new NiceTextView(context, null);

        // Uses the same four arguments as the share text, but sets the result as HTML on the view.
        tv.setTextHtml(context.getString(R.string.EquationOfTimeDescription,
                sEventDate,
                Html.fromHtml(getNiceValue()),
                earlier,
                NiceLayout.formatTime(celestialObject1.calculateCulmination(datePosition).time, datePosition.is24Hour())));

        tv.setTextAppearance(context, R.style.TextViewNormal);

        return tv;
    }

    public EquationOfTimeEventExtremum(Context context, DatePosition datePosition, double value, CelestialObject celestialObject1)
    {
        // The fixed integer 33 is shared with the zero-crossing counterpart.
        super(context, 33, datePosition, value, celestialObject1);
        // Set after super so it overrides whatever visibility the base constructor assigned.
        isVisible = true;
    }
    
    public static final Parcelable.Creator<EquationOfTimeEventExtremum> CREATOR = new Parcelable.Creator<EquationOfTimeEventExtremum>()
            {
                @Override
                public EquationOfTimeEventExtremum createFromParcel(Parcel in)
                {
                    // Rebuilds through the Parcel constructor, which relies on Event alone.
                    return new EquationOfTimeEventExtremum(in);
                }
                
                @Override
                public EquationOfTimeEventExtremum[] newArray(int size)
                {
                    return new EquationOfTimeEventExtremum[size];
                }
            };
            
    public EquationOfTimeEventExtremum(Parcel in)
    {
        super(in);
    }

    @Override
    public final String getDescription()
    {
        // Returns the fixed EquationOfTime string, the same as the zero-crossing counterpart.
        return context.getString(R.string.EquationOfTime);
    }
}
