/*
 * Models an apogee event for celestialObject1 and produces titles, a notification title, share
 * text and two text views. The constructor runs a nightly visibility search once Event has set the
 * date window, and clears isVisible when the search finds nothing. getTextViewDescriptionTable
 * builds the base sentence. getTextViewDescriptionDialog reuses that sentence and appends an
 * angular figure when it is positive. getNiceValue uses the object's own value formatting instead
 * of Event's.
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

public class ApogeeEvent extends Event
{
    public static final Parcelable.Creator<ApogeeEvent> CREATOR = new Parcelable.Creator<ApogeeEvent>() {
        public ApogeeEvent createFromParcel(Parcel in) {
            return new ApogeeEvent(in);
        }

        public ApogeeEvent[] newArray(int size) {
            return new ApogeeEvent[size];
        }
    };

    public ApogeeEvent(Context context, DatePosition date, double value, CelestialObject celestialObject1, CelestialObject celestialObject2)
    {
        // The search runs only after super(...) has filled datePosition, datePositionEarliest and
        // datePositionLatest. A null result marks the event not visible; otherwise isVisible keeps
        // Event's setting.
        super(context, 3, date, value, celestialObject1, celestialObject2);

        //already ApogeeEvent. now check, if object is visible anytime this night
        SearchBestVisibility searchBestVisibility = new SearchBestVisibility(datePosition, datePositionEarliest, datePositionLatest);
        DatePosition bestDateFound = searchBestVisibility.findFirstVisibleInRange(this.celestialObject1, 10);
        if (bestDateFound == null)
            isVisible =false;
    }

    public ApogeeEvent(Parcel in)
    {
        super(in);
    }

    public ApogeeEvent(Event obj)
    {
        super(obj);
    }

    public final Event copy()
    {
        return new ApogeeEvent(this);
    }

    public final int describeContents() {
        return 0;
    }

    public String getDescriptionTitle()
    {
        Object[] a = new Object[]{celestialObject1.getDisplayName(context)};
        return context.getString(R.string.ApogaeumTitle, a);
    }

    /**
     * Uses a different string resource from getDescriptionTitle, so notification and list titles
     * are worded independently.
     */
    public final String getNotificationDescriptionTitle()
    {
        Object[] a = new Object[]{celestialObject1.getDisplayName(context)};
        return context.getString(R.string.ApogaeumTitleNotification, a);
    }

    public String getNiceValue()
    {
        // The object formats the raw value itself, so unlike the aphelion event no Event prefix is
        // added.
        String value = celestialObject1.getFormattedValue(context, this.value).toString();
        return value;
    }

    public String getTextDescriptionShare()
    {
        celestialObject1.getCoordinatesAt(datePosition);

        MyDateFormats formats = MyDateFormats.getInstance(context);
        Object[] a = new Object[]{celestialObject1.getDisplayName(context), DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime()), getNiceValue()};
        return (context.getString(R.string.ApogaeumDescriptionTable, a));
    }

    public final String getDescription()
    {
        return context.getString(R.string.Apogaeum);
    }

    public final View getTextViewDescriptionDialog()
    {
        double brightness;

        // Objects of kind 1 get a horizontal position computed for the event date, and
        // getBrightness receives its y component. Every other kind passes the semi-diameter
        // instead.
        if (celestialObject1.getKind() == 1) {
            Coordinates3D coords = new Coordinates3D();
            Ephemeris.setHorizontalFromCoords(datePosition, celestialObject1.getEquatorialCoordinates(), coords, ObjectCoordinatesManager.altitudeCalculator);
            brightness = celestialObject1.getBrightness(coords.y);
        }
        else {
            brightness = celestialObject1.getBrightness(celestialObject1.getSemiDiameter());
        }
        // arcseconds to degrees
        double brightnessTemp = brightness / 3600;
        String temp = NiceLayout.formatAngleWithDigits(brightnessTemp, 1);

        TextView tv = getTextViewDescriptionTable();
        // Only a positive result is appended. For example, 1800 divided by 3600 gives 0.5 and adds
        // the sentence with that angle, while 0 leaves the table text unchanged.
        if (brightnessTemp > 0)
            tv.append(" " + context.getString(R.string.ApogaeumDescriptionDialog, temp));
        return tv;
    }

    /**
     * Declared to return TextView rather than View so that getTextViewDescriptionDialog can call
     * append on the result. The four-element array matches ApogaeumDescriptionTable, the same
     * string the share text uses.
     */
    public final TextView getTextViewDescriptionTable()
    {
        celestialObject1.getCoordinatesAt(datePosition);

        MyDateFormats formats = MyDateFormats.getInstance(context);
        Object[] a = new Object[]{celestialObject1.getDisplayName(context), DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime()), getNiceValue()};
        NiceTextView f = new NiceTextView(context, null);
        f.setTextHtml(context.getString(R.string.ApogaeumDescriptionTable, a));
        f.setTextAppearance(context, R.style.TextViewNormal);
        return f;
    }
}
