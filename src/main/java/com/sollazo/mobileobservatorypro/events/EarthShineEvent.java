/*
 * Builds the texts and icons of a Moon event as a Parcelable Event, choosing between the Evening
 * and Morning variants from the stored value. For the nice value and images, exactly 0.09 selects
 * the evening variant and every other value selects the morning variant. The two description
 * methods test 0.09 and 0.91 separately, so a value matching neither gets an empty share string
 * and an empty table view. Instances come from the value constructor, from copy(), or from a
 * Parcel through CREATOR, and the last two hand all state to the base Event constructors.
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
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class EarthShineEvent extends Event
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
    public EarthShineEvent(Event event)
    {
        // Delegates to Event's copy constructor; the class declares no instance fields of its own,
        // so the base class holds everything copied.
        super(event);
    }
    
    @Override
    public final Event copy()
    {
        return new EarthShineEvent(this);
    }
    
    @Override
    public String getNiceValue()
    {
        // Exact double equality: only a value of precisely 0.09 gives Evening, while 0.091 or 0.91
        // both fall through to Morning.
        if (value == 0.09)
        {
            return context.getString(R.string.Evening);
        }
        else
        {
            return context.getString(R.string.Morning);
        }
    }

    @Override
    public final int getSmallImageResourceId()
    {
        // Uses the same 0.09 test as getNiceValue and setImages, so the returned id matches the
        // image those methods show.
        if (value == 0.09)
        {
            return com.sollazo.mobileobservatorypro.R.drawable.small_earthshine_evening;
        }
        else
        {
            return com.sollazo.mobileobservatorypro.R.drawable.small_earthshine_morning;
        }
    }

    @Override
    public final void setImages(ImageView smallImage, ImageView bigImage)
    {
        // Only smallImage is set; bigImage is left unchanged.
        if (value == 0.09)
        {
            smallImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.small_earthshine_evening);
        }
        else
        {
            smallImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.small_earthshine_morning);
        }
    }

    @Override
    public String getDescriptionTitle()
    {
        // Both branches return the same Earthshine string, so the title does not vary with value.
        if (value == 0.09)
        {
            return context.getString(R.string.Earthshine);
        }
        else
        {
            return context.getString(R.string.Earthshine);
        }
    }
    
    @Override
    public String getTextDescriptionShare()
    {
        // The returned instance is not used; this call comes before DateFormats.formatDateTime in
        // every description method of these events.
        MyDateFormats.getInstance(context);
        String sEventDate = DateFormats.formatDateTime(datePosition.getDateTime());
        // Called with the event's own datePosition after the date string has been built.
        setCalendarSetTime(datePosition);
        
        // 0.09 selects the first description and 0.91 the second; a value of 0.5, for example,
        // matches neither and the method returns an empty string.
        if (value == 0.09)
        {
            return context.getString(R.string.EarthshineDescription1, sEventDate);
        }
        else if (value == 0.91)
        {
            return context.getString(R.string.EarthshineDescription2, sEventDate);
        }
        return "";
    }

    @Override
    public View getTextViewDescriptionTable()
    {
        MyDateFormats.getInstance(context);
        String sEventDate = DateFormats.formatDateTime(datePosition.getDateTime());
        setCalendarSetTime(datePosition);
        
        NiceTextView tv = new NiceTextView(context, null);
        
        // For a value other than 0.09 or 0.91 no text is set, but the view is still styled and
        // returned.
        if (value == 0.09)
        {
            tv.setTextHtml(context.getString(R.string.EarthshineDescription1, sEventDate));
        }
        else if (value == 0.91)
        {
            tv.setTextHtml(context.getString(R.string.EarthshineDescription2, sEventDate));
        }
        
        tv.setTextAppearance(context, R.style.TextViewNormal);

        return tv;
    }

    public EarthShineEvent(Context context, DatePosition datePosition, double value)
    {
        // Every instance built here refers to a new MoonObject and passes the fixed integer 34 to
        // the base constructor.
        super(context, 34, datePosition, value, new MoonObject());
    }
    
    /**
     * Parcelable factory; each object it creates is rebuilt through the Parcel constructor below.
     */
    public static final Parcelable.Creator<EarthShineEvent> CREATOR = new Parcelable.Creator<EarthShineEvent>()
            {
                @Override
                public EarthShineEvent createFromParcel(Parcel in)
                {
                    return new EarthShineEvent(in);
                }
                
                @Override
                public EarthShineEvent[] newArray(int size)
                {
                    return new EarthShineEvent[size];
                }
            };
            
    public EarthShineEvent(Parcel in)
    {
        super(in);
    }

    @Override
    public final String getCalendarText()
    {
        return context.getString(R.string.EarthshineOfMoon);
    }

    @Override
    public final String getDescription()
    {
        // Reuses the title, so the description is the Earthshine string for any value.
        return getDescriptionTitle();
    }

}
