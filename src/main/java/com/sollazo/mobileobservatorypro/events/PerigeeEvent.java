/*
 * Represents a perigee event for one celestial object and turns it into display text. The
 * constructor registers it with the base Event under type code 2 and marks it not visible when no
 * visible moment is found in the event's date range. Every text method builds on
 * celestialObject1's display name, the event's date and time, and getNiceValue. getNiceValue
 * appends the object's own formatted value to the base text. The share string and the table view
 * use the same format resource, and the dialog view starts from the table view and may add one
 * sentence. The Parcel and copy constructors only forward to Event, since this class adds no
 * fields.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class PerigeeEvent
        extends Event
{

    /**
     * Lets Android rebuild the event from a Parcel. Since no fields are added here, the Parcel
     * constructor reads only what Event wrote.
     */
    public static final Parcelable.Creator<PerigeeEvent> CREATOR = new Parcelable.Creator() {

        @Override
        public final PerigeeEvent createFromParcel(Parcel parcel)
        {
            return new PerigeeEvent(parcel);
        }

        @Override
        public final Object[] newArray(int i)
        {
            return new PerigeeEvent[i];
        }

    }
;

    public PerigeeEvent(Context context, DatePosition datePosition, double d, CelestialObject celestialobject, CelestialObject celestialobject1)
    {
        super(context, 2, datePosition, d, celestialobject, celestialobject1);
        // datePositionEarliest and datePositionLatest come from the base constructor, so this
        // search must follow super(). This constructor only ever clears isVisible and never sets
        // it.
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
        return new PerigeeEvent(this);
    }

    @Override
    public final String getDescription()
    {
        return context.getString(R.string.Perigee);
    }

    @Override
    public String getDescriptionTitle()
    {
        Object aobj[] = new Object[1];
        aobj[0] = celestialObject1.getDisplayName(context);
        return context.getString(R.string.PerigeeTitle, aobj);
    }

    @Override
    public String getNiceValue()
    {
        // Joins the base class text with the value as formatted by the object itself, so the
        // wording and units of the value come from the CelestialObject.
        return (new StringBuilder(String.valueOf(super.getNiceValue()))).append(celestialObject1.getFormattedValue(context, value)).toString();
    }

    @Override
    public final String getNotificationDescriptionTitle()
    {
        Object aobj[] = new Object[1];
        aobj[0] = celestialObject1.getDisplayName(context);
        return context.getString(R.string.PerigeeTitleNotification, aobj);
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
        return context.getString(R.string.PerigeeDescriptionTable, aobj);
    }

    @Override
    public final TextView getTextViewDescriptionTable()
    {
        // Uses the same four arguments as getTextDescriptionShare, but sets the result as HTML on
        // a new NiceTextView so markup in the string resource is rendered.
        Object aobj[] = new Object[4];
        MyDateFormats mydateformats = MyDateFormats.getInstance(context);
        aobj[0] = celestialObject1.getDisplayName(context);
        aobj[1] = DateFormats.formatDate(datePosition.getDateTime());
        aobj[2] = mydateformats.dateFormats.formatTime(datePosition.getDateTime());
        aobj[3] = getNiceValue();
        NiceTextView nicetextview = new NiceTextView(context, null);
        nicetextview.setTextHtml(context.getString(R.string.PerigeeDescriptionTable, aobj));
        nicetextview.setTextAppearance(context, R.style.TextViewNormal);
        return nicetextview;
    }

    @Override
    public final View getTextViewDescriptionDialog()
    {
        double d;
        String s;
        // Objects of kind 1 take their getBrightness argument from the horizontal y coordinate
        // computed at the event time. Every other kind passes its semi-diameter instead.
        if (celestialObject1.getKind() == 1)
        {
            Coordinates3D coordinates3d = new Coordinates3D();
            CelestialObject celestialobject = celestialObject1;
            Ephemeris.setHorizontalFromCoords(datePosition, celestialobject.getEquatorialCoordinates(), coordinates3d, ObjectCoordinatesManager.altitudeCalculator);
            d = celestialObject1.getBrightness(coordinates3d.y);
        } else
        {
            CelestialObject celestialobject1 = celestialObject1;
            d = celestialobject1.getBrightness(celestialobject1.getSemiDiameter());
        }
        // The result is divided by 3600 before angle formatting, so 1800 is shown as 0.5 with one
        // digit.
        d /= 3600D;
        s = NiceLayout.formatAngleWithDigits(d, 1);
        TextView textview = getTextViewDescriptionTable();
        // The extra dialog sentence is appended only for a positive value. Zero or negative
        // results leave the table text unchanged.
        if (d > 0D)
        {
            String s1 = (new StringBuilder(" ")).append(context.getString(R.string.PerigeeDescriptionDialog, new Object[] {
                s
            })).toString();
            textview.append(s1);
        }
        return textview;
    }

    public PerigeeEvent(Parcel parcel)
    {
        super(parcel);
    }

    public PerigeeEvent(Event event)
    {
        super(event);
    }
}
