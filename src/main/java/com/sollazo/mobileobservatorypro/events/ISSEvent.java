/*
 * An Event for a satellite pass, built from SatellitePassData whose rise and transit times bound
 * the event. A fixed object name marks the pass as the ISS, and that flag picks the title, the
 * short description and which string resource the long text uses. Display strings are built from
 * the rise and transit times, passData.maxElevation and the transit altitude. The event travels by
 * Parcelable: writeToParcel and the Parcel constructor must stay in the same field order.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.ephemerisview.SatellitePassData;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import java.util.Objects;

public class ISSEvent
        extends Event {
    /**
     * Lets Android rebuild an ISSEvent from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ISSEvent> CREATOR = new Parcelable.Creator<ISSEvent>() {

        public final ISSEvent createFromParcel(Parcel inParcel) {
            return new ISSEvent(inParcel);
        }

        public final ISSEvent[] newArray(int size) {
            return new ISSEvent[size];
        }

    };
    /**
     * Set by the first constructor and copy(); the copy constructor alone leaves it null.
     */
    public SatellitePassData passData;
    public boolean isIss = false;

    public ISSEvent(Context context, DatePosition todayDatePosition,
                    SatellitePassData passData, CelestialObject object) {
        // Passes the fixed event type 38 and 0 to Event.
        super(context, 38, todayDatePosition, 0, object);
        this.passData = passData;

        // Copies are stored, so later changes to the pass's own positions do not move this event's
        // bounds.
        datePositionEarliest = passData.riseEvent.datePosition.copy();
        datePositionLatest = passData.transitEvent.datePosition.copy();

        // Compares the object's name with a fixed satellite name; any other satellite gives false.
        isIss = Objects.equals(object.getName(), "ID90ArtificialSatellite25544");
    }

    /**
     * Only the Event fields are copied here; copy() sets passData and isIss afterwards.
     */
    public ISSEvent(Event other) {
        super(other);
    }

    /**
     * Reads in the order writeToParcel writes: Event fields, then passData, then one byte for
     * isIss.
     */
    public ISSEvent(Parcel inParcel) {
        super(inParcel);
        this.passData = inParcel.readParcelable(SatellitePassData.class.getClassLoader());
        this.isIss = inParcel.readByte() != 0;
    }

    @Override
    public String getDescriptionTitle() {
        // Uses the object's display name unless this is the ISS, which gets a fixed title string.
        String result = celestialObject1.getDisplayName(context);
        if (isIss) {
            result = context.getString(R.string.ISSEventTitle);
        }
        return result;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(passData, flags);
        // Writes the boolean as one byte, 1 or 0, which the Parcel constructor turns back with !=
        // 0.
        parcel.writeByte((byte) (isIss ? 1 : 0));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Event copy() {
        // Shares the same passData reference with the original.
        ISSEvent result = new ISSEvent(this);
        result.passData = passData;
        result.isIss = isIss;
        return result;
    }

    @Override
    public final Event findNextEvent(DatePosition startDatePosition, double eventsPeriod) {
        // Computes passes from startDatePosition over eventsPeriod and returns the first, or null
        // when there are none; happening is set only when a pass is found.
        java.util.ArrayList<Event> passes = CelestialObjectEventsCalculator.calculateSatellitePasses(context,
                celestialObject1, 0, startDatePosition, eventsPeriod, null);
        Event result = passes == null || passes.isEmpty() ? null : passes.get(0);
        if (result != null)
            happening = true;
        return result;
    }

    @Override
    public final void setImages(ImageView image1, ImageView image2) {
        // Only image1 gets the object's level resource; image2 is not touched.
        final int imageLevel = celestialObject1.getLevel(context, datePosition);
        image1.setImageResource(imageLevel);
    }

    @Override
    public final DatePosition getDateSetTime() {
        // Returns the earliest bound, which the constructor set to the rise time.
        return datePositionEarliest;
    }

    // returns nice date for notifications
    @Override
    public final DescriptiveSpannableString getNiceNotificationDate(DatePosition systemDatePosition) {
        // Today 18:30 - 20:15
        DatePosition startDatePosition = getDatePosition();
        final DateFormats dateFormats = MyDateFormats.getInstance(context).dateFormats;

        // Copied so that setSystemTime below does not change the caller's position.
        DatePosition eventDatePosition = systemDatePosition.copy();

        eventDatePosition.setSystemTime(context);

        // Any start that is not on the same day as system time is labelled tomorrow, even when it
        // is further away.
        String eventDate = startDatePosition.isSameDay(eventDatePosition)
                ? context.getString(R.string.Today)
                : context.getString(R.string.TomorrowText);

        String minTime = dateFormats.formatDateTime(passData.riseEvent.datePosition.getDateTime());
        String maxTime = dateFormats.formatDateTime(passData.transitEvent.datePosition.getDateTime());

        String fullValue = eventDate + " " + minTime + " - " + maxTime;
        DescriptiveSpannableString result = new DescriptiveSpannableString(Html.fromHtml(fullValue));

        return result;
    }

    @Override
    public final String getNiceNotificationValue() {
        // The mv label shows maxElevation, replaced by 0 when it is above 50.
        float mv = passData.maxElevation;

        if (mv > 50) mv = 0; // for artificial satellites
        Spanned mvString = Html.fromHtml("m<sub><small>v</small></sub> = " + NiceLayout.formatByPrecision(mv, 1));

        // Multiplying by 57.295776, which is 180/π, turns the transit altitude from radians into
        // degrees: 0.5 gives about 28.6, printed with 0 decimals.
        String maxElevString = NiceLayout.formatAngleWithDigits((float) passData.transitEvent.altitude * 57.295776F, 0);

        // Concatenation calls toString on the Spanned value, so the subscript styling is lost and
        // plain text is returned.
        String fullValue = mvString + ", " + maxElevString;

        return fullValue;
    }

    // returns plain String for mailing
    @Override
    public String getTextDescriptionShare() {
        final MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        celestialObject1.getDisplayName(context);
        String date = DateFormats.formatDate(datePosition.getDateTime());

        String maxElevString = null;
        String minTimeString = myDateFormats.dateFormats.formatDateTime(passData.riseEvent.datePosition.getDateTime());
        String maxTimeString = myDateFormats.dateFormats.formatDateTime(passData.transitEvent.datePosition.getDateTime());
        float mv = passData.maxElevation;
        if (mv > 50) mv = 0;// for artificial satellites
        Spanned mvString = Html.fromHtml("m<sub><small>v</small></sub> = " + NiceLayout.formatByPrecision(mv, 1));

        maxElevString = NiceLayout.formatAngleWithDigits((float) passData.transitEvent.altitude * 57.295776F, 0);

        String result;
        // The ISS text is given the maximum elevation as its last argument; other satellites get
        // their display name there instead.
        if (isIss) {
            result = context.getString(R.string.ISSEventDescription, date, minTimeString,
                    maxTimeString, mvString, maxElevString);
        } else {
            result = context.getString(R.string.ArtificialSatelliteEventDescription, date, minTimeString,
                    maxTimeString, mvString,
                    celestialObject1.getDisplayName(context));
        }

        return result;
    }

    @Override
    public final String getDescription() {
        if (isIss) {
            return context.getString(R.string.ISSEvent);
        }
        return celestialObject1.getDisplayName(context);
    }

    // returns TextView for dialog
    @Override
    public View getTextViewDescriptionTable() {
        final MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        celestialObject1.getDisplayName(context);
        String date = DateFormats.formatDate(datePosition.getDateTime());

        String maxElevString = null;
        String minTimeString = myDateFormats.dateFormats.formatDateTime(passData.riseEvent.datePosition.getDateTime());
        String maxTimeString = myDateFormats.dateFormats.formatDateTime(passData.transitEvent.datePosition.getDateTime());
        float mv = passData.maxElevation;
        if (mv > 50) mv = 0;// for artificial satellites
        Spanned mvString = Html.fromHtml("m<sub><small>v</small></sub> = " + NiceLayout.formatByPrecision(mv, 1));
        maxElevString = NiceLayout.formatAngleWithDigits((float) passData.transitEvent.altitude * 57.295776F, 0);

        // Builds the same text as getTextViewDescriptionTable's sharing counterpart, but sets it
        // as HTML in a styled view.
        NiceTextView result = new NiceTextView(context, null);
        String text;
        if (isIss) {
            text = context.getString(R.string.ISSEventDescription, date, minTimeString,
                    maxTimeString, mvString, maxElevString);
        } else {
            // The same choice between the two string resources as in getTextDescriptionShare.
            text = context.getString(R.string.ArtificialSatelliteEventDescription, date, minTimeString,
                    maxTimeString, mvString,
                    celestialObject1.getDisplayName(context));
        }

        result.setTextHtml(text);
        result.setTextAppearance(context, R.style.TextViewNormal);
        celestialObject1.getCoordinatesAt(datePosition);
        return result;
    }
}
