/*
 * Builds the texts and small icon of an Event for one celestial object using the
 * EndsVisibleEvening strings, and makes it Parcelable. The title and the descriptions insert the
 * object's visibility name from VisibilityEventDescriptionFormatter. The share text and table view
 * both add a guidance sentence built with the EVENING_END boundary and two detail string ids, one
 * with magnitude and one without. The nice value appends the stored value as an angle, and the
 * icon comes from the object's level at the event date.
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
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import unnamed.FloatBufferFiller;

public class EndsVisibleEveningEvent extends Event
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
    public EndsVisibleEveningEvent(Event event)
    {
        // Delegates to Event's copy constructor; the class declares no instance fields.
        super(event);
    }
    
    @Override
    public final Event copy()
    {
        return new EndsVisibleEveningEvent(this);
    }

    @Override
    public String getNiceValue()
    {
        // Appends the value, formatted as an angle with zero digits, to the base nice value.
        return super.getNiceValue() + NiceLayout.formatAngleWithDigits(value, 0);
    }

    @Override
    public final void setImages(ImageView smallImage, ImageView bigImage)
    {
        // The level returned for the object at the event date is used directly as a drawable
        // resource id; bigImage is not set.
        smallImage.setImageResource(celestialObject1.getLevel(context, datePosition));

    }

    @Override
    public String getDescriptionTitle()
    {
        // The title carries only the visibility name; the date appears in the description texts.
        String visibility = VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1);
        return context.getString(R.string.EndsVisibleEveningTitle, visibility);
    }        

    @Override
    public final DescriptiveSpannableString getNiceDate()
    {
        MyDateFormats.getInstance(context);
        // The formatted date goes through Html.fromHtml, so any markup in it is rendered rather
        // than shown as text.
        return new DescriptiveSpannableString(Html.fromHtml(DateFormats.formatDateTime(datePosition.getDateTime())));
    }

    @Override
    public String getTextDescriptionShare()
    {
        MyDateFormats.getInstance(context);
        String sEventDate = DateFormats.formatDateTime(datePosition.getDateTime());
        
        String visibility = VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1);
        
        String text = context.getString(R.string.EndsVisibleEveningDescription, visibility, sEventDate);
        
        // Which of the two detail ids ends up in the text is decided inside the formatter, not
        // here.
        String guide = 
        		VisibilityEventDescriptionFormatter.getVisibilityGuidance(context, celestialObject1, datePosition, R.string.EndsVisibleEveningDetails, R.string.EndsVisibleEveningDetailsNoMagnitude, VisibilityEventDescriptionFormatter.VisibilityBoundary.EVENING_END);

        // The text and a single space go to concatToBuilder, and guide is appended to the builder
        // it returns, just as the table view appends a space and then guide.
        return FloatBufferFiller.concatToBuilder(text, " ")
                .append(guide).toString();
    }

    @Override
    public View getTextViewDescriptionTable()
    {
        MyDateFormats.getInstance(context);
        String sEventDate = DateFormats.formatDateTime(datePosition.getDateTime());
        
        String visibility = VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1);
        
        NiceTextView tv = new NiceTextView(context, null);
        // The description is set as HTML before the guidance is appended to it.
        tv.setTextHtml(context.getString(R.string.EndsVisibleEveningDescription, visibility, sEventDate));
        tv.setTextAppearance(context, R.style.TextViewNormal);

        String guide =
        		VisibilityEventDescriptionFormatter.getVisibilityGuidance(context, celestialObject1, datePosition, R.string.EndsVisibleEveningDetails, R.string.EndsVisibleEveningDetailsNoMagnitude, VisibilityEventDescriptionFormatter.VisibilityBoundary.EVENING_END);

        // The leading space keeps the guidance from running into the last word of the description.
        tv.append(" ".concat(guide));

        return tv;
    }

    public EndsVisibleEveningEvent(Context context, DatePosition datePosition, double value, CelestialObject celestialObject1)
    {
        // The fixed integer 45 goes to the base constructor; the morning counterpart uses 44.
        super(context, 45, datePosition, value, celestialObject1);
    }
    
    public static final Parcelable.Creator<EndsVisibleEveningEvent> CREATOR = new Parcelable.Creator<EndsVisibleEveningEvent>()
            {
                @Override
                public EndsVisibleEveningEvent createFromParcel(Parcel in)
                {
                    // Rebuilds the event through the Parcel constructor, which leaves all reading
                    // to Event.
                    return new EndsVisibleEveningEvent(in);
                }
                
                @Override
                public EndsVisibleEveningEvent[] newArray(int size)
                {
                    return new EndsVisibleEveningEvent[size];
                }
            };
            
    public EndsVisibleEveningEvent(Parcel in)
    {
        super(in);
    }

    @Override
    public final String getDescription()
    {
        // Returns the fixed EndsVisibleEvening string, without the object name that the title
        // carries.
        String eventText = context.getString(R.string.EndsVisibleEvening);
        return eventText;
    }

}
