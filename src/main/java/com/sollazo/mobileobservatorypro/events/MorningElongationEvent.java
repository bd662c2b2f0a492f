/*
 * Models a planet's greatest morning elongation, with a second object as reference. On creation it
 * searches the event's time window for the first moment the first object is visible. That moment
 * is kept as bestVisibilityPosition and marks the event invisible when none exists. When it is
 * present, the reported position, Julian day, displayed date and separation value use that moment
 * instead of the exact event time. The descriptive text still uses the exact event time. The extra
 * field is copied, written after Event's data and read back in the same order.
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

public class MorningElongationEvent extends Event {

    public static final Parcelable.Creator<MorningElongationEvent> CREATOR = new Parcelable.Creator<MorningElongationEvent>() {

        @Override
        public MorningElongationEvent createFromParcel(Parcel in) {
            return new MorningElongationEvent(in);
        }

        @Override
        public MorningElongationEvent[] newArray(int size) {
            return new MorningElongationEvent[size];
        }
    };
    /**
     * Null when the search found no visible moment, and also when a copied event had none.
     */
    public DatePosition bestVisibilityPosition;

    public MorningElongationEvent(Context ctx, DatePosition datePosition, double elongationDegrees, CelestialObject object1, CelestialObject object2) {
        // Type 5; object1 is the elongating body and object2 the reference for the separation
        // shown by getNiceValue.
        super(ctx, 5, datePosition, elongationDegrees, object1, object2);
        SearchBestVisibility bestVisibilitySearch = new SearchBestVisibility(this.datePosition, this.datePositionEarliest, this.datePositionLatest);

        // The limit passed here is 5, against 10 for moon phases; a null result makes the event
        // invisible.
        bestVisibilityPosition = bestVisibilitySearch.findFirstVisibleInRange(celestialObject1, 5);
        if (bestVisibilityPosition == null) {
            isVisible = false;
        }
    }

    // copy constructor
    public MorningElongationEvent(Event event) {
        super(event);
        // Only a MorningElongationEvent source with a non-null best position contributes one; the
        // field is set from its copy().
        if (event instanceof MorningElongationEvent && ((MorningElongationEvent) event).bestVisibilityPosition != null) {
            bestVisibilityPosition = ((MorningElongationEvent) event).bestVisibilityPosition.copy();
        }
    }

    // Parcelling part
    public MorningElongationEvent(Parcel in) {
        super(in);
        // Must come after super(in), matching writeToParcel, which writes this field after Event's
        // data.
        bestVisibilityPosition = in.readParcelable(DatePosition.class.getClassLoader());
    }

    @Override
    public Event copy() {
        return new MorningElongationEvent(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setImages(ImageView primaryImage, ImageView secondaryImage) {
        primaryImage.setImageResource(celestialObject1.getLevel(context, datePosition));
    }

    @Override
    public String getNiceValue() {
        // The separation is taken at getDatePosition(), which is the best-visibility moment when
        // one exists, not necessarily the exact elongation time used in the text.
        return super.getNiceValue() + NiceLayout.formatBearingSeparation(context, celestialObject2.getCoordinatesAt(getDatePosition()), celestialObject1.getCoordinatesAt(getDatePosition()), 0);
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.GreatestMoElon);
    }

    @Override
    public String getDescriptionTitle() {
        return context.getString(R.string.MorningElongationTitle, celestialObject1.getDisplayName(context));
    }

    @Override
    public String getTextDescriptionShare() {
        StringBuilder sb = new StringBuilder();
        MyDateFormats formats = MyDateFormats.getInstance(context);

        // Name, date, time and value fill the description; the date and time are those of the
        // exact event.
        String ret = context.getString(R.string.MorningElongationDescription,
                celestialObject1.getDisplayName(context),
                DateFormats.formatDate(datePosition.getDateTime()),
                formats.dateFormats.formatTime(datePosition.getDateTime()),
                getNiceValue());

        if (bestVisibilityPosition == null) {
            sb.append(ret);
            sb.append(" ");
            // With no visible moment, a "not observable at night" sentence follows the description
            // and no visibility report is computed.
            return GraphicsHelpers.appendStringResource(context, R.string.ObjectNotObservableAtNight, sb);
        } else {
            VisibilityReport report = new VisibilityReport(context, celestialObject1);
            report.compute(datePosition);
            sb.append(ret);
            sb.append(" ");
            // The report is computed for the exact event date and its HTML is reduced to plain
            // text before appending.
            sb.append(Html.fromHtml(report.getVisibilityText()).toString());
        }

        return sb.toString();
    }

    @Override
    public View getTextViewDescriptionTable() {
        MyDateFormats formats = MyDateFormats.getInstance(context);
        String ret = context.getString(R.string.MorningElongationDescription,
                celestialObject1.getDisplayName(context),
                DateFormats.formatDate(datePosition.getDateTime()),
                formats.dateFormats.formatTime(datePosition.getDateTime()),
                getNiceValue());
        NiceTextView retv = new NiceTextView(context, null);
        retv.setTextHtml(ret);
        retv.setTextAppearance(context, R.style.TextViewNormal);

        if (bestVisibilityPosition == null) {
            // The description is set as HTML, but both appended variants are plain strings,
            // matching the share text.
            retv.append(" " + context.getString(R.string.ObjectNotObservableAtNight));
        } else {
            VisibilityReport report = new VisibilityReport(context, celestialObject1);
            report.compute(datePosition);
            retv.append(" " + Html.fromHtml(report.getVisibilityText()).toString());
        }

        return retv;
    }

    @Override
    public double getJD() {
        // Sorting or comparing by Julian day therefore uses the best-visibility moment when there
        // is one.
        if (bestVisibilityPosition != null) {
            return bestVisibilityPosition.getJD();
        } else {
            return datePosition.getJD();
        }
    }

    @Override
    public DescriptiveSpannableString getNiceDate() {
        DatePosition pos;
        if (bestVisibilityPosition != null) {
            // Both branches work on a copy, so formatting cannot change the stored positions.
            pos = bestVisibilityPosition.copy();
        } else {
            pos = datePosition.copy();
        }

        MyDateFormats.getInstance(context);
        return new DescriptiveSpannableString(Html.fromHtml(DateFormats.formatDate(pos.getDateTime())));
    }

    @Override
    public DatePosition getDatePosition() {
        // Returns a copy either way; callers changing the result do not touch this event's fields.
        if (bestVisibilityPosition != null) {
            return bestVisibilityPosition.copy();
        } else {
            return datePosition.copy();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Passing null is allowed here and comes back as null from readParcelable in the Parcel
        // constructor.
        dest.writeParcelable(bestVisibilityPosition, flags);
    }
}
