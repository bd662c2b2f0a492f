/*
 * Models a best-morning-visibility event for one celestial object. The main constructor searches
 * between the event's earliest and latest date positions for a visible moment and stores the first
 * one it finds. If the search finds nothing, the event is marked invisible. getDatePosition, getJD
 * and getNiceDate prefer the stored moment and fall back to the base datePosition. The share text
 * and the description table build their sentences from datePosition, the object's visibility
 * status and one of three randomly picked observing phrases. The stored moment survives copying
 * and parceling, where it is written after the base Event fields.
 */
package com.sollazo.mobileobservatorypro.events

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.widget.ImageView
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.NiceTextView
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString
import java.util.Random
import unnamed.ConcatUtils
import unnamed.GeneralHelpers
import unnamed.MiscUtils

class BestVisibilityMorningEvent : Event {
    // Time of best morning visibility, or null when the search found none
    @JvmField
    var bestVisibilityDatePosition: DatePosition? = null

    constructor(
        context: Context,
        calendar: DatePosition,
        value: Double,
        solarSystemObject1: CelestialObject
    ) : super(context, 40, calendar, value, solarSystemObject1) {
        // The search range comes from datePositionEarliest and datePositionLatest, so the super
        // constructor must set them before this body runs; the result may be null.
        bestVisibilityDatePosition = SearchBestVisibility(
            datePosition, datePositionEarliest,
            datePositionLatest
        ).findFirstVisibleInRange(celestialObject1, 5)

        // A failed search hides the event; a successful one leaves isVisible as the base
        // constructor set it.
        if (bestVisibilityDatePosition == null) isVisible = false
    }

    constructor(e: Event) : super(e) {
        // When e is another Event subclass, the safe cast gives null, and the copy falls back to
        // datePosition everywhere.
        bestVisibilityDatePosition = (e as? BestVisibilityMorningEvent)?.bestVisibilityDatePosition?.copy()
    }

    override fun copy(): Event {
        return BestVisibilityMorningEvent(this)
    }

    /**
     * getJD and getNiceDate use the same fallback rule, so all three report one and the same
     * moment.
     */
    override fun getDatePosition(): DatePosition {
        return if (bestVisibilityDatePosition != null) bestVisibilityDatePosition!!.copy() else datePosition.copy()
    }

    override fun getDescription(): String {
        val c = context
        return c.getString(R.string.BestMorningVisibility)
    }

    override fun getDescriptionTitle(): String {
        val objName = VisibilityEventDescriptionFormatter
            .getVisibilityOfObjectName(context, celestialObject1)
        return context.getString(
            R.string.BestMorningVisibilityTitle,
            objName
        )
    }

    override fun getJD(): Double {
        return if (bestVisibilityDatePosition != null) bestVisibilityDatePosition!!.jd else datePosition.jd
    }

    override fun getNiceDate(): DescriptiveSpannableString {
        val datePositionUsedForVisibility = if (bestVisibilityDatePosition != null) bestVisibilityDatePosition else datePosition
        val d = datePositionUsedForVisibility!!.copy()
        MyDateFormats.getInstance(context)
        return DescriptiveSpannableString(Html.fromHtml(DateFormats.formatDateTime(d.dateTime), 0))
    }

    override fun getNiceValue(): String {
        return GeneralHelpers.concatStrings(
            super.getNiceValue(),
            NiceLayout.formatAngleWithDigits(value, 0)
        )
    }

    /**
     * The share text uses datePosition, not the best-visibility moment, for both the formatted
     * date-time and the visibility status.
     */
    override fun getTextDescriptionShare(): String {
        val f = MyDateFormats.getInstance(context)
        val celestrialObjectDisplayName = celestialObject1
            .getDisplayName(context)
        val descriptionStr = context.getString(
            R.string.BestMorningVisibilityDescription,
            celestrialObjectDisplayName,
            DateFormats.formatDateTime(datePosition.dateTime)
        )
        celestialObject1.getCoordinatesAt(datePosition)
        val s = ConcatUtils.concat3(
            descriptionStr, " ",
            celestialObject1.getVisibilityStatus(context, datePosition)
        )
        var stringId: Int
        val r = Random()
        // nextInt() can be negative, so the remainder ranges over -2..2 and negative remainders go
        // to else: X1 takes about two thirds of picks, X2 and X3 one sixth each.
        when (r.nextInt() % 3) {
            0 -> stringId = R.string.BestObservingX1
            1 -> stringId = R.string.BestObservingX2
            2 -> stringId = R.string.BestObservingX3
            else -> stringId = R.string.BestObservingX1
        }
        // The phrase receives the date, a direction name and value with a degree sign; value is
        // scaled by π/180 first, so getDirectionName receives radians.
        return MiscUtils.concat4(
            s,
            " ",
            context.getString(
                stringId,
                DateFormats.formatDate(datePosition.dateTime),
                Ephemeris.getDirectionName(
                    context,
                    value * 0.017453292519943295
                ),
                NiceLayout.formatNumberWithUnit(
                    value, 0,
                    "°"
                )
            ), " "
        )
    }

    /**
     * Builds the same sentences as getTextDescriptionShare, with the first set as HTML and the
     * rest appended as plain text; its random phrase is drawn separately, so table and share text
     * can differ.
     */
    override fun getTextViewDescriptionTable(): View {
        val f = MyDateFormats.getInstance(
            context
        )
        val celestrialObjectDisplayName = celestialObject1.getDisplayName(context)
        val t = NiceTextView(context, null)
        t.setTextHtml(context.getString(R.string.BestMorningVisibilityDescription, celestrialObjectDisplayName, DateFormats.formatDateTime(datePosition.dateTime)))
        t.setTextAppearance(context, R.style.TextViewNormal)

        celestialObject1.getCoordinatesAt(datePosition)
        t.append(" " + celestialObject1.getVisibilityStatus(context, datePosition))

        var stringId: Int
        val r = Random()
        when (r.nextInt() % 3) {
            0 -> stringId = R.string.BestObservingX1
            1 -> stringId = R.string.BestObservingX2
            2 -> stringId = R.string.BestObservingX3
            else -> stringId = R.string.BestObservingX1
        }
        t.append(" " + context.getString(stringId, DateFormats.formatDate(datePosition.dateTime), Ephemeris.getDirectionName(context, value * 0.017453292519943295), NiceLayout.formatNumberWithUnit(value, 0, "°")) + " ")
        return t
    }

    /**
     * Only iv1 gets an image, the resource returned by getLevel at datePosition; iv2 is left
     * untouched.
     */
    override fun setImages(iv1: ImageView, iv2: ImageView) {
        iv1.setImageResource(
            celestialObject1.getLevel(context, datePosition)
        )
    }
    
    /**
     * Base fields go first, then the best moment; the Parcel constructor reads in this order, so
     * both must change together, and a null moment round-trips as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(bestVisibilityDatePosition, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(`in`: Parcel) : super(`in`) {
        // API 33 and later use the type-checked readParcelable overload; older versions use the
        // class-loader form.
        bestVisibilityDatePosition = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            `in`.readParcelable(DatePosition::class.java.classLoader, DatePosition::class.java)
        else
            `in`.readParcelable<DatePosition>(DatePosition::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BestVisibilityMorningEvent> = object : Parcelable.Creator<BestVisibilityMorningEvent> {
            override fun createFromParcel(`in`: Parcel): BestVisibilityMorningEvent {
                return BestVisibilityMorningEvent(`in`)
            }

            override fun newArray(size: Int): Array<BestVisibilityMorningEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
