/*
 * Models an object's opposition to the Sun as an event with type code 8. It can be built from an
 * explicit elongation value or from just an object and a time. The text methods describe the exact
 * event date and time. They add a visibility status only when the object reports a magnitude above
 * -99. findNextEvent asks CelestialObjectEventsCalculator for the next event of the same type.
 * When it finds one, it also marks this instance as happening and sets its situation text.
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
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class OppositionEvent extends Event {

    /**
     * Restores instances through the Parcel constructor, with all fields read by Event.
     */
    public static final Parcelable.Creator<OppositionEvent> CREATOR = new Parcelable.Creator<OppositionEvent>() {
        @Override
        public OppositionEvent createFromParcel(final Parcel in) {
            return new OppositionEvent(in);
        }

        @Override
        public OppositionEvent[] newArray(final int size) {
            return new OppositionEvent[size];
        }
    };

    public OppositionEvent(Context ctx, DatePosition datePosition, double elongationDegrees, CelestialObject object) {
        // Passes the elongation value to Event as the stored value.
        super(ctx, 8, datePosition, elongationDegrees, object);
    }

    public OppositionEvent(Context ctx, CelestialObject object, DatePosition when) {
        // This form gives Event only the object and the time, with no explicit value.
        super(ctx, 8, object, when);
    }

    // copy constructor
    public OppositionEvent(Event event) {
        super(event);
    }

    // Parcelling part
    public OppositionEvent(Parcel in) {
        super(in);
    }

    @Override
    public Event copy() {
        return new OppositionEvent(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setImages(final ImageView primaryImage, final ImageView secondaryImage) {
        // The image is the object's level at the event date; the secondary view is ignored.
        primaryImage.setImageResource(celestialObject1.getLevel(context, datePosition));
    }

    @Override
    public String getNiceValue() {
        // The separation is measured from a freshly created Sun object to the event's object, both
        // taken at getDatePosition().
        return super.getNiceValue() + NiceLayout.formatBearingSeparation(context, new SunObject().getCoordinatesAt(getDatePosition()),
                celestialObject1.getCoordinatesAt(getDatePosition()), 0);
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.Opposition);
    }

    @Override
    public String getDescriptionTitle() {
        return context.getString(R.string.OppositionTitle, celestialObject1.getDisplayName(context));
    }

    @Override
    public String getTextDescriptionShare() {
        MyDateFormats formats = MyDateFormats.getInstance(context);
        String ret = context.getString(R.string.OppositionDescription,
                celestialObject1.getDisplayName(context),
                DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime()));

        // Coordinates are computed first so the magnitude check and visibility status below refer
        // to the event date; the returned value is discarded.
        celestialObject1.getCoordinatesAt(datePosition);

        // A magnitude at or below -99 skips the visibility sentence, leaving only the opposition
        // description.
        if (celestialObject1.getMagnitude() > -99.0F) {
            ret = ret + " " + celestialObject1.getVisibilityStatus(context, datePosition);
        }

        return ret;
    }

    @Override
    public View getTextViewDescriptionTable() {
        MyDateFormats formats = MyDateFormats.getInstance(context);
        String ret = context.getString(R.string.OppositionDescription,
                celestialObject1.getDisplayName(context),
                DateFormats.formatDate(datePosition.getDateTime()), formats.dateFormats.formatTime(datePosition.getDateTime()));
        NiceTextView retv = new NiceTextView(context, null);
        retv.setTextHtml(ret);
        retv.setTextAppearance(context, R.style.TextViewNormal);

        // Same order as in the share text: compute the position, then check magnitude before
        // appending the status.
        celestialObject1.getCoordinatesAt(datePosition);

        if (celestialObject1.getMagnitude() > -99.0F) {
            retv.append(" " + celestialObject1.getVisibilityStatus(context, datePosition));
        }

        return retv;
    }

    @Override
    public Event findNextEvent(DatePosition startDate, double energy) {
        // Type 8 with a zero argument, the current object and no second object, starting the
        // search at startDate.
        Event event = CelestialObjectEventsCalculator.calculateEvent(8, 0, context, celestialObject1, null, startDate, energy);
        if (event != null) {
            // These flags are set on this instance, not on the returned event; a null result
            // leaves both unchanged.
            happening = true;
            situationReportText = "is close to its opposition to the Sun.";
        }
        return event;
    }
}
