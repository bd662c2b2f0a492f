/*
 * Represents a perihelion event for one celestial object. It is registered with Event under type
 * code 0 and marked not visible when no visible moment turns up in the event's date range. It is
 * rendered as text from the object's display name, the event date and time, and a distance value.
 * getNiceValue feeds both the share string and the table view, which use the same format resource;
 * the view wraps that string as HTML in a NiceTextView. The class keeps no state of its own, so
 * the Parcel and copy constructors only forward to Event.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class PerihelionEvent
        extends Event
{

    public static final Parcelable.Creator<PerihelionEvent> CREATOR = new Parcelable.Creator() {

        @Override
        public final PerihelionEvent createFromParcel(Parcel parcel)
        {
            return new PerihelionEvent(parcel);
        }

        @Override
        public final Object[] newArray(int i)
        {
            return new PerihelionEvent[i];
        }

    }
;

    public PerihelionEvent(Context context, DatePosition datePosition, double d, CelestialObject celestialobject, CelestialObject celestialobject1)
    {
        super(context, 0, datePosition, d, celestialobject, celestialobject1);
        // Must run after super() because the search window comes from the earliest and latest
        // positions the base constructor sets. Here isVisible can only be cleared, never set.
        if (new SearchBestVisibility(this.datePosition, datePositionEarliest, datePositionLatest).findFirstVisibleInRange(celestialObject1, 10) == null)
            isVisible = false;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final Event copy()
    {
        return new PerihelionEvent(this);
    }

    @Override
    public final String getDescription()
    {
        return context.getString(R.string.Perihelion);
    }

    @Override
    public String getDescriptionTitle()
    {
        Object aobj[] = new Object[1];
        aobj[0] = celestialObject1.getDisplayName(context);
        return context.getString(R.string.PerihelTitle, aobj);
    }

    @Override
    public String getNiceValue()
    {
        // The value is rendered with NiceLayout.formatDistance and appended to the base class
        // text.
        return (new StringBuilder(String.valueOf(super.getNiceValue()))).append(NiceLayout.formatDistance(context, value)).toString();
    }

    @Override
    public String getTextDescriptionShare()
    {
        Object aobj[] = new Object[4];
        MyDateFormats mydateformats = MyDateFormats.getInstance(context);
        aobj[0] = celestialObject1.getDisplayName(context);
        aobj[1] = DateFormats.formatDate(datePosition.getDateTime());
        aobj[2] = mydateformats.dateFormats.formatTime(datePosition.getDateTime());
        aobj[3] = getNiceValue();
        return context.getString(R.string.PerihelDescription, aobj);
    }

    @Override
    public View getTextViewDescriptionTable()
    {
        Object aobj[] = new Object[4];
        MyDateFormats mydateformats = MyDateFormats.getInstance(context);
        aobj[0] = celestialObject1.getDisplayName(context);
        aobj[1] = DateFormats.formatDate(datePosition.getDateTime());
        aobj[2] = mydateformats.dateFormats.formatTime(datePosition.getDateTime());
        aobj[3] = getNiceValue();
        // Builds the same text as getTextDescriptionShare, then sets it as HTML so markup in the
        // resource is rendered.
        NiceTextView nicetextview = new NiceTextView(context, null);
        nicetextview.setTextHtml(context.getString(R.string.PerihelDescription, aobj));
        nicetextview.setTextAppearance(context, R.style.TextViewNormal);
        return nicetextview;
    }

    public PerihelionEvent(Parcel parcel)
    {
        super(parcel);
    }

    public PerihelionEvent(Event event)
    {
        super(event);
    }
}
