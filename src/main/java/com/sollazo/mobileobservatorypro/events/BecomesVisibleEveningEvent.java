/*
 * Marks the evening when celestialObject1 becomes visible, and records in visibleDatePosition the
 * first moment that night at which it is found visible. That field drives getDatePosition, getJD
 * and getNiceDate, which fall back to datePosition when it is null. The field travels through
 * parcels and copies after Event's own data. Titles and descriptions come from
 * VisibilityEventDescriptionFormatter, which supplies the object name and a guidance sentence
 * appended to the base text in both the share text and the table view.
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
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import unnamed.FloatBufferFiller;

public class BecomesVisibleEveningEvent extends Event
{
    public static final Parcelable.Creator<BecomesVisibleEveningEvent> CREATOR = new Parcelable.Creator<BecomesVisibleEveningEvent>() {
        public BecomesVisibleEveningEvent createFromParcel(Parcel in) {
            return new BecomesVisibleEveningEvent(in);
        }

        public BecomesVisibleEveningEvent[] newArray(int size) {
            return new BecomesVisibleEveningEvent[size];
        }
    };
    /**
     * Stays null when the constructor skipped the search or the search found nothing; every reader
     * falls back to datePosition in that case.
     */
    public DatePosition visibleDatePosition = null;

    public BecomesVisibleEveningEvent(Context context, DatePosition date, double value, CelestialObject celestialObject1)
    {
        // Defaults beforeSunset to false, so this form always runs the visibility search.
        this(context, date, value, celestialObject1, false);
    }

    public BecomesVisibleEveningEvent(Context context, DatePosition date, double value, CelestialObject celestialObject1, boolean beforeSunset)
    {
        super(context, 43, date, value, celestialObject1);

        // With beforeSunset true no search runs: visibleDatePosition stays null, isVisible keeps
        // Event's setting, and getJD returns datePosition's JD. With false, a null search result
        // also marks the event not visible. The search needs the window fields that super(...) has
        // just set.
        if (!beforeSunset) {
            //now check, if and when the object is visible this night
            SearchBestVisibility searchBestVisibility = new SearchBestVisibility(datePosition, datePositionEarliest, datePositionLatest);
            visibleDatePosition = searchBestVisibility.findFirstVisibleInRange(this.celestialObject1, 5);
            if (visibleDatePosition == null)
                this.isVisible = false;
        }
    }

    public BecomesVisibleEveningEvent(Parcel in)
    {
        super(in);
        // This read must follow super(in) because writeToParcel writes the field after Event's
        // data; reads and writes must keep the same order.
        visibleDatePosition = in.readParcelable(DatePosition.class.getClassLoader());
    }

    public BecomesVisibleEveningEvent(Event obj)
    {
        super(obj);
        // Copies the field only when the source is this class and has a value; otherwise the new
        // event keeps null.
        if (obj instanceof BecomesVisibleEveningEvent && ((BecomesVisibleEveningEvent) obj).visibleDatePosition != null)
            visibleDatePosition = ((BecomesVisibleEveningEvent) obj).visibleDatePosition.copy();
    }

    public final Event copy()
    {
        return new BecomesVisibleEveningEvent(this);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(visibleDatePosition, flags);
    }

    public final String getDescription()
    {
        return context.getString(R.string.BecomesVisibleEvening);
    }

    public String getDescriptionTitle()
    {
        Object[] titleArguments = new Object[]{VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1)};
        return context.getString(R.string.BecomesVisibleEveningTitle, titleArguments);
    }

    @Override
    public final DatePosition getDatePosition()
    {
        // Prefers the first visible moment, so callers get the time the object can be seen rather
        // than the raw event date.
        if (visibleDatePosition != null)
            return visibleDatePosition.copy();
        return datePosition.copy();
    }

    @Override
    public final double getJD()
    {
        if (visibleDatePosition != null)
            return visibleDatePosition.getJD();
        return datePosition.getJD();
    }

    @Override
    public final DescriptiveSpannableString getNiceDate()
    {
        DatePosition datePosition1;

        if (visibleDatePosition != null)
            datePosition1 = visibleDatePosition.copy();
        else
            datePosition1 = datePosition.copy();
        MyDateFormats.getInstance(context);

        // Formats the date only, without a time, and passes it through Html.fromHtml.
        return new DescriptiveSpannableString(Html.fromHtml(DateFormats.formatDate(datePosition1.getDateTime())));
    }

    public String getNiceValue()
    {
        // The stored value is read as an absolute azimuth and appended to Event's prefix as an
        // angle with no decimal digits.
        double absoluteAzimuth = value;

        String value = super.getNiceValue() + NiceLayout.formatAngleWithDigits(absoluteAzimuth, 0);
        return value;
    }

    public String getTextDescriptionShare()
    {
        MyDateFormats.getInstance(context);

        Object[] a = new Object[]{VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1), DateFormats.formatDate(datePosition.getDateTime())};
        // Builds the base description from name and date, adds a space, then adds a guidance
        // sentence from the formatter, which receives both detail resources and the EVENING_START
        // boundary.
        return FloatBufferFiller.concatToBuilder(context.getString(R.string.BecomesVisibleEveningDescription, a), " ")
                .append(VisibilityEventDescriptionFormatter.getVisibilityGuidance(
                        context,
                        celestialObject1,
                        datePosition,
                        R.string.BecomesVisibleEveningDetails,
                        R.string.BecomesVisibleEveningDetailsNoMagnitude,
                        VisibilityEventDescriptionFormatter.VisibilityBoundary.EVENING_START)).toString();
    }

    public View getTextViewDescriptionTable()
    {
        MyDateFormats.getInstance(context);

        Object[] a = new Object[]{VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1), DateFormats.formatDate(datePosition.getDateTime())};
        NiceTextView f = new NiceTextView(context, null);
        f.setTextHtml(context.getString(R.string.BecomesVisibleEveningDescription, a));
        f.setTextAppearance(context, R.style.TextViewNormal);
        // Appends the same guidance as the share text to the HTML view, after a space.
        f.append(" " + VisibilityEventDescriptionFormatter.getVisibilityGuidance(
                context,
                celestialObject1,
                datePosition,
                R.string.BecomesVisibleEveningDetails,
                R.string.BecomesVisibleEveningDetailsNoMagnitude,
                VisibilityEventDescriptionFormatter.VisibilityBoundary.EVENING_START));
        return f;
    }

    public final void setImages(ImageView destinationImage1, ImageView destinationImage2)
    {
        // Only the first view is set, to the object's level image for the event date.
        destinationImage1.setImageResource(celestialObject1.getLevel(context, datePosition));
    }
}
