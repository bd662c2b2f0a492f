/*
 * Builds an event for celestialObject1 and celestialObject2 whose text comes from the
 * evening-elongation string resources. The base Event holds the instant. The constructor then asks
 * SearchBestVisibility for a first visible position of celestialObject1. When one is found it
 * replaces the instant in getDatePosition, getJD and getNiceDate and in the separation shown by
 * getNiceValue. When none is found the event is marked not visible, and the share text and table
 * view append a not-observable note instead of a VisibilityReport. bestVisibilityPosition travels
 * through a Parcel after the base fields, so writeToParcel and the Parcel constructor must keep
 * that order.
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
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.astronomy.VisibilityReport;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import unnamed.GraphicsHelpers;
import unnamed.FloatBufferFiller;

public class EveningElongationEvent extends Event {
    /**
     * Parcel uses this to rebuild events; each call goes through the Parcel constructor, which
     * reads the base fields first and then bestVisibilityPosition.
     */
    public static final Creator<EveningElongationEvent> CREATOR = new Creator<EveningElongationEvent>() {
        @Override
        public final EveningElongationEvent createFromParcel(Parcel parcel) {
            return new EveningElongationEvent(parcel);
        }

        @Override
        public final EveningElongationEvent[] newArray(int size) {
            return new EveningElongationEvent[size];
        }
    };
    /**
     * Stays null when the visibility search finds nothing; when set, it takes precedence over
     * datePosition wherever this class picks a position for display.
     */
    public DatePosition bestVisibilityPosition;

    public EveningElongationEvent(Context context, DatePosition datePosition, double value, CelestialObject celestialObject1, CelestialObject celestialObject2) {
        // The base constructor sets datePositionEarliest and datePositionLatest to copies of
        // datePosition, so the search below receives three equal positions.
        super(context, 6, datePosition, value, celestialObject1, celestialObject2);
        this.bestVisibilityPosition = new SearchBestVisibility(this.datePosition, this.datePositionEarliest, this.datePositionLatest).findFirstVisibleInRange(this.celestialObject1, 5);
        // A null result clears isVisible, so an EventManager built with visibleOnly set to true
        // drops this event in addEvent.
        if (this.bestVisibilityPosition == null) {
            this.isVisible = false;
        }
    }

    /**
     * Only the celestial object names are restored by super(parcel); setContext must run before
     * anything that reads celestialObject1 or celestialObject2.
     */
    public EveningElongationEvent(Parcel parcel) {
        super(parcel);
        this.bestVisibilityPosition = (DatePosition) parcel.readParcelable(DatePosition.class.getClassLoader());
    }

    @Override
    public final Event copy() {
        // Goes through the copy constructor, which shares the position and object references
        // rather than copying them.
        return new EveningElongationEvent(this);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final DatePosition getDatePosition() {
        // Both branches return a copy, so callers can shift the returned position without moving
        // the event itself.
        if (this.bestVisibilityPosition != null) {
            return this.bestVisibilityPosition.copy();
        }
        return this.datePosition.copy();
    }

    @Override
    public final String getDescription() {
        return this.context.getString(R.string.GreatestEvElon);
    }

    @Override
    public String getDescriptionTitle() {
        return this.context.getString(R.string.EveningElongationTitle, new Object[]{this.celestialObject1.getDisplayName(this.context)});
    }

    @Override
    public final double getJD() {
        if (this.bestVisibilityPosition != null) {
            return this.bestVisibilityPosition.getJD();
        }
        return this.datePosition.getJD();
    }

    @Override
    public final DescriptiveSpannableString getNiceDate() {
        DatePosition copy;
        // Uses the same preference as getDatePosition: the best visibility position first, then
        // the base instant.
        if (this.bestVisibilityPosition != null) {
            copy = this.bestVisibilityPosition.copy();
        } else {
            copy = this.datePosition.copy();
        }
        MyDateFormats.getInstance(this.context);
        return new DescriptiveSpannableString(Html.fromHtml(DateFormats.formatDate(copy.getDateTime())));
    }

    @Override
    public String getNiceValue() {
        // Both coordinates are taken at getDatePosition(), so the separation is measured at the
        // best visibility position when one exists. celestialObject2 is passed before
        // celestialObject1, and the trailing 0 is passed as is.
        return NiceLayout.formatBearingSeparation(this.context, this.celestialObject2.getCoordinatesAt(getDatePosition()), this.celestialObject1.getCoordinatesAt(getDatePosition()), 0);
    }

    @Override
    public String getTextDescriptionShare() {
        MyDateFormats instance = MyDateFormats.getInstance(this.context);
        Object[] formatArgs = new Object[4];
        formatArgs[0] = this.celestialObject1.getDisplayName(this.context);
        // The date and time shown here come from datePosition, the base instant, not from
        // bestVisibilityPosition.
        formatArgs[1] = DateFormats.formatDate(this.datePosition.getDateTime());
        formatArgs[2] = instance.dateFormats.formatTime(this.datePosition.getDateTime());
        formatArgs[3] = getNiceValue();
        String string = this.context.getString(R.string.EveningElongationDescription, formatArgs);
        // No visibility was found, so no VisibilityReport is computed and only the
        // ObjectNotObservableAtNight resource is added to the text.
        if (this.bestVisibilityPosition == null) {
            return GraphicsHelpers.appendStringResource(this.context, R.string.ObjectNotObservableAtNight, FloatBufferFiller.newBuilder(string, " "));
        }
        VisibilityReport visibilityReport = new VisibilityReport(this.context, this.celestialObject1);
        // The report is computed at datePosition, and its HTML is turned into plain text with
        // fromHtml().toString() before being joined with a space.
        visibilityReport.compute(this.datePosition);
        return string + " " + Html.fromHtml(visibilityReport.getVisibilityText()).toString();
    }

    @Override
    public View getTextViewDescriptionTable() {
        MyDateFormats instance = MyDateFormats.getInstance(this.context);
        Object[] objArr = new Object[4];
        objArr[0] = this.celestialObject1.getDisplayName(this.context);
        objArr[1] = DateFormats.formatDate(this.datePosition.getDateTime());
        objArr[2] = instance.dateFormats.formatTime(this.datePosition.getDateTime());
        objArr[3] = getNiceValue();
        NiceTextView niceTextView = new NiceTextView(this.context, null);
        // Fills the same four format arguments as the share text, but renders them as HTML in a
        // NiceTextView; the visibility suffix is then appended as plain text.
        niceTextView.setTextHtml(this.context.getString(R.string.EveningElongationDescription, objArr));
        niceTextView.setTextAppearance(this.context, R.style.TextViewNormal);
        if (this.bestVisibilityPosition == null) {
            niceTextView.append(" " + this.context.getString(R.string.ObjectNotObservableAtNight));
        } else {
            VisibilityReport visibilityReport = new VisibilityReport(this.context, this.celestialObject1);
            visibilityReport.compute(this.datePosition);
            niceTextView.append(" " + Html.fromHtml(visibilityReport.getVisibilityText()).toString());
        }
        return niceTextView;
    }

    @Override
    public final void setImages(ImageView imageView, ImageView imageView2) {
        // Only the first view is set here; imageView2 is left as it was, unlike the base
        // setImages, which also sets it from celestialObject2.
        imageView.setImageResource(this.celestialObject1.getLevel(this.context, this.datePosition));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after every base field, in step with the read in the Parcel constructor.
        parcel.writeParcelable(this.bestVisibilityPosition, flags);
    }

    public EveningElongationEvent(Event event) {
        super(event);
        // Copied only from another EveningElongationEvent, and then by sharing the reference; from
        // any other Event it stays null, so the getters fall back to datePosition.
        if (event instanceof EveningElongationEvent) {
            this.bestVisibilityPosition = ((EveningElongationEvent) event).bestVisibilityPosition;
        }
    }
}
