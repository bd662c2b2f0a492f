/*
 * Models the closest approach of two celestial objects and describes it in text. When the
 * constructor's flag is set, it measures their separation and both angular diameters in arcseconds
 * and looks for a moment when both are visible. These values drive the occultation and very-close
 * markers and the choice of visibility sentence in the descriptions. Dates, Julian day and the
 * nice value prefer the best-visibility moment when one exists, while the share and table texts
 * start from the moment of smallest separation. The extra fields travel through a Parcel in a
 * fixed order and are copied by hand in copy().
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

public class SmallSeparationEvent
        extends Event
{

    public static final Parcelable.Creator<SmallSeparationEvent> CREATOR = new Parcelable.Creator() {

        @Override
        public final SmallSeparationEvent createFromParcel(Parcel parcel)
        {
            return new SmallSeparationEvent(parcel);
        }

        @Override
        public final Object[] newArray(int i)
        {
            return new SmallSeparationEvent[i];
        }

    }
;
    /**
     * Separation of the two objects in arcseconds (degrees times 3600), made non-negative by
     * Math.abs; stays 0 when the constructor flag is false.
     */
    public double angularSeparation;
    /**
     * Moment found by findJointVisibility when both objects can be seen. Null means none was
     * found, and several methods then fall back to datePosition.
     */
    public DatePosition bestVisibilityPosition;
    /**
     * Angular diameters of celestialObject1 and celestialObject2 in arcseconds, converted from the
     * radians that Math.toDegrees expects. Only their halves are used, as radii.
     */
    public double diameter1;
    public double diameter2;

    public SmallSeparationEvent(Context context, DatePosition datePosition, double d, CelestialObject celestialobject, CelestialObject celestialobject1, 
            boolean flag)
    {
        this(context, 36, datePosition, d, celestialobject, celestialobject1, flag);
    }

    /** The same event under another type code (17, a conjunction of the two). */
    public SmallSeparationEvent(Context context, int eventType, DatePosition datePosition, double d, CelestialObject celestialobject, CelestialObject celestialobject1,
            boolean flag)
    {
        // Measurements are taken only when flag is true. With flag false the fields keep their
        // defaults (0 and null), so neither marker applies and isVisible stays as the base class
        // left it.
        super(context, eventType, datePosition, d, celestialobject, celestialobject1);
        if (flag)
        {
            angularSeparation = Math.abs(Math.toDegrees(SphericalMath.angularSeparationOf(CelestialObjectEventsCalculator.coordinatesOf(this.datePosition, celestialObject2), CelestialObjectEventsCalculator.coordinatesOf(this.datePosition, celestialObject1)))) * 3600D;
            diameter1 = Math.toDegrees(celestialObject1.getAngularDiameter()) * 3600.0;
            diameter2 = Math.toDegrees(celestialObject2.getAngularDiameter()) * 3600.0;
            bestVisibilityPosition = (new SearchBestVisibility(this.datePosition, datePositionEarliest, datePositionLatest)).findJointVisibility(celestialObject1, celestialObject2);
            // No moment of joint visibility between the earliest and latest positions marks the
            // whole event invisible.
            if (bestVisibilityPosition == null)
                isVisible = false;
        }
    }

    public SmallSeparationEvent(Context context, CelestialObject celestialobject, CelestialObject celestialobject1, DatePosition datePosition)
    {
        // Goes through a different base constructor with no value argument; the subclass fields
        // keep their defaults.
        super(context, 36, celestialobject, celestialobject1, datePosition);
    }

    public SmallSeparationEvent(Parcel parcel)
    {
        super(parcel);
        // Reads the fields in exactly the order writeToParcel writes them. Changing one side
        // without the other shifts every later value.
        angularSeparation = parcel.readDouble();
        diameter1 = parcel.readDouble();
        diameter2 = parcel.readDouble();
        bestVisibilityPosition = (DatePosition)parcel.readParcelable(DatePosition.class.getClassLoader());
    }

    private boolean isOccultation()
    {
        // True when the separation is below the sum of the radii, meaning the disks overlap. For
        // example, diameters 1800 and 1900 give radii 900 and 950, so a separation of 1000 counts.
        double d = diameter1 / 2D;
        double d1 = diameter2 / 2D;
        return angularSeparation < d + d1;
    }

    private boolean isVeryClose()
    {
        // Adds 7200 arcseconds to the summed radii and requires a positive separation; with radii
        // 900 and 950, any separation above 0 and below 9050 qualifies. Every positive overlap
        // also passes, so callers test isOccultation first.
        double d = diameter1 / 2D;
        double d1 = diameter2 / 2D;
        double d2 = d + d1 + 7200D;
        return angularSeparation > 0D && angularSeparation < d2;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final Event copy()
    {
        // SmallSeparationEvent(Event) only calls super, so the subclass fields are set here. The
        // visibility position is duplicated through its own copy().
        SmallSeparationEvent smallseparationevent = new SmallSeparationEvent(this);
        smallseparationevent.angularSeparation = angularSeparation;
        smallseparationevent.diameter1 = diameter1;
        smallseparationevent.diameter2 = diameter2;
        if (bestVisibilityPosition != null)
            smallseparationevent.bestVisibilityPosition = bestVisibilityPosition.copy();
        return smallseparationevent;
    }

    public final String formatSeparation(int i, DatePosition datePosition)
    {
        // Passes celestialObject2's coordinates before celestialObject1's, both taken at the given
        // moment. i is forwarded unchanged: callers pass 2 for values and 1 for descriptions.
        return NiceLayout.formatBearingSeparation(context, CelestialObjectEventsCalculator.coordinatesOf(datePosition, celestialObject2), CelestialObjectEventsCalculator.coordinatesOf(datePosition, celestialObject1), i);
    }

    @Override
    public final Event findNextEvent(DatePosition datePosition, double d)
    {
        // Searches for the next smallest separation of the same pair from the given position. On
        // success this event, not the returned one, is flagged as happening with a situation text.
        SmallestSeparationEvent smallestseparationevent = CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 0, datePosition, celestialObject1, celestialObject2, true, d, false);
        if (smallestseparationevent != null)
        {
            happening = true;
            situationReportText = "is close to its conjunction with";
        }
        return smallestseparationevent;
    }

    @Override
    public final DatePosition getDatePosition()
    {
        // Prefers the best-visibility moment over the exact closest approach and falls back to
        // datePosition when none was found.
        if (bestVisibilityPosition != null)
            return bestVisibilityPosition.copy();
        else
            return datePosition.copy();
    }

    @Override
    public final String getDescription()
    {
        Object aobj[] = new Object[1];
        aobj[0] = celestialObject2.getDisplayName(context);
        return context.getString(R.string.ConjObject, aobj);
    }

    @Override
    public String getDescriptionTitle()
    {
        Object aobj[] = new Object[2];
        aobj[0] = celestialObject1.getDisplayName(context);
        aobj[1] = celestialObject2.getDisplayName(context);
        return context.getString(R.string.SmallestSeparationTitle, aobj);
    }

    @Override
    public final double getJD()
    {
        // Uses the same preference as getDatePosition, so the Julian day agrees with the date that
        // is shown.
        if (bestVisibilityPosition != null)
            return bestVisibilityPosition.getJD();
        else
            return datePosition.getJD();
    }

    @Override
    public final DescriptiveSpannableString getNiceDate()
    {
        DatePosition datepositioncopy;
        if (bestVisibilityPosition != null)
            datepositioncopy = bestVisibilityPosition.copy();
        else
            datepositioncopy = datePosition.copy();
        MyDateFormats.getInstance(context);
        // Formats only the date, without a time.
        return new DescriptiveSpannableString(Html.fromHtml(DateFormats.formatDate(datepositioncopy.getDateTime())));
    }

    @Override
    public final String getNiceNotificationValue()
    {
        String s;
        // Occultation is checked first because an occultation with positive separation would also
        // pass isVeryClose. The separation text is measured at getDatePosition, not necessarily at
        // the smallest-separation moment.
        if (isOccultation())
            s = " <b>!!</b>";
        else
        if (isVeryClose())
            s = " <b>!</b>";
        else
            s = "";
        return formatSeparation(2, getDatePosition()).concat(s);
    }

    @Override
    public String getNiceValue()
    {
        // Produces the same markers and uses the same moment as getNiceNotificationValue.
        String s;
        if (isOccultation())
            s = " <b>!!</b>";
        else
        if (isVeryClose())
            s = " <b>!</b>";
        else
            s = "";
        return formatSeparation(2, getDatePosition()).concat(s);
    }

    @Override
    public String getTextDescriptionShare()
    {
        Object aobj[] = new Object[5];
        MyDateFormats mydateformats = MyDateFormats.getInstance(context);
        aobj[0] = celestialObject1.getDisplayName(context);
        aobj[1] = celestialObject2.getDisplayName(context);
        aobj[2] = DateFormats.formatDate(datePosition.getDateTime());
        aobj[3] = mydateformats.dateFormats.formatTime(datePosition.getDateTime());
        // The opening sentence describes the smallest-separation moment itself (datePosition), not
        // the best-visibility one.
        aobj[4] = formatSeparation(1, datePosition);
        String s = context.getString(R.string.SmallestSeparationDescription, aobj);
        if (isOccultation())
            s = (new StringBuilder(String.valueOf(s))).append(" ").append(context.getString(R.string.OccultationTakesPlace)).toString();
        else
        if (isVeryClose())
            s = (new StringBuilder(String.valueOf(s))).append(" ").append(context.getString(R.string.VeryCloseSeparation)).toString();
        // Exactly one visibility sentence follows: not visible at night, both objects above the
        // horizon at closest approach, or else the best-visibility date, time and separation.
        if (bestVisibilityPosition == null)
            return (new StringBuilder(String.valueOf(s))).append(" ").append(context.getString(R.string.ObjectsNotVisibleAtNight)).toString();
        if (celestialObject1.isVisibleAtHorizon(null, datePosition) && celestialObject2.isVisibleAtHorizon(null, datePosition))
            return (new StringBuilder(String.valueOf(s))).append(" ").append(context.getString(R.string.AtTimeOfSmallestSeparationVisible)).toString();
        Object aobj1[] = new Object[] {
            DateFormats.formatDateShort(bestVisibilityPosition.getDateTime()), mydateformats.dateFormats.formatTime(bestVisibilityPosition.getDateTime()), formatSeparation(1, bestVisibilityPosition)
        };
        return (new StringBuilder(String.valueOf(s))).append(" ").append(context.getString(R.string.AtTimeOfSmallestSeparationNotVisible, aobj1)).toString();
    }

    @Override
    public View getTextViewDescriptionTable()
    {
        Object aobj[] = new Object[5];
        MyDateFormats mydateformats = MyDateFormats.getInstance(context);
        aobj[0] = celestialObject1.getDisplayName(context);
        aobj[1] = celestialObject2.getDisplayName(context);
        aobj[2] = DateFormats.formatDate(datePosition.getDateTime());
        aobj[3] = mydateformats.dateFormats.formatTime(datePosition.getDateTime());
        aobj[4] = formatSeparation(1, datePosition);
        NiceTextView nicetextview = new NiceTextView(context, null);
        nicetextview.setTextHtml(context.getString(R.string.SmallestSeparationDescription, aobj));
        nicetextview.setTextAppearance(context, R.style.TextViewNormal);
        // Mirrors getTextDescriptionShare, appending each sentence to the HTML view instead of to
        // a string.
        if (isOccultation())
            nicetextview.append((new StringBuilder(" ")).append(context.getString(R.string.OccultationTakesPlace)).toString());
        else
        if (isVeryClose())
            nicetextview.append((new StringBuilder(" ")).append(context.getString(R.string.VeryCloseSeparation)).toString());
        if (bestVisibilityPosition == null)
        {
            nicetextview.append((new StringBuilder(" ")).append(context.getString(R.string.ObjectsNotVisibleAtNight)).toString());
            return nicetextview;
        }
        if (celestialObject1.isVisibleAtHorizon(null, datePosition) && celestialObject2.isVisibleAtHorizon(null, datePosition))
        {
            nicetextview.append((new StringBuilder(" ")).append(context.getString(R.string.AtTimeOfSmallestSeparationVisible)).toString());
            return nicetextview;
        } else
        {
            Object aobj2[] = new Object[3];
            aobj2[0] = DateFormats.formatDateShort(bestVisibilityPosition.getDateTime());
            aobj2[1] = mydateformats.dateFormats.formatTime(bestVisibilityPosition.getDateTime());
            aobj2[2] = formatSeparation(1, bestVisibilityPosition);
            nicetextview.append((new StringBuilder(" ")).append(context.getString(R.string.AtTimeOfSmallestSeparationNotVisible, aobj2)).toString());
            return nicetextview;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The order must match the Parcel constructor: base fields, three doubles, then the
        // position, which may be null.
        super.writeToParcel(parcel, i);
        parcel.writeDouble(angularSeparation);
        parcel.writeDouble(diameter1);
        parcel.writeDouble(diameter2);
        parcel.writeParcelable(bestVisibilityPosition, i);
    }

    public SmallSeparationEvent(Event event)
    {
        super(event);
    }
}
