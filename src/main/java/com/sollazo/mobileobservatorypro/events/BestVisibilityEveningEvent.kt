/*
 * Represents a best-evening-visibility event that also searches for and keeps a best moment,
 * bestPosition. The constructor runs SearchBestVisibility over the range between
 * datePositionEarliest and datePositionLatest, and marks the event invisible when it finds nothing
 * visible. getJD, getDatePosition and getNiceDate report bestPosition and fall back to
 * datePosition when it is null. The parcel carries bestPosition after Event's fields, and the copy
 * constructor carries it over.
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
import unnamed.GeneralHelpers
import unnamed.GraphicsHelpers

class BestVisibilityEveningEvent : Event {
    /**
     * Null when the search found nothing visible or a parcel held null; each getter below then
     * uses datePosition.
     */
    var bestPosition: DatePosition? = null

    // 41 is the event type passed to Event
    constructor(context: Context, calendar: DatePosition, value: Double, solarSystemObject1: CelestialObject)
            : super(context, 41, calendar, value, solarSystemObject1) {
        // The super constructor has already run, so the range fields it initialized are available
        // here.
        val searchBestVisibility = SearchBestVisibility(datePosition, datePositionEarliest, datePositionLatest)
        bestPosition = searchBestVisibility.findFirstVisibleInRange(celestialObject1, 5)
        // Only ever set to false here; when a position is found, Event's visibility stays as it
        // was.
        if (bestPosition == null) isVisible = false
    }

    constructor(parcel: Parcel) : super(parcel) {
        // API 33 adds the class-checked readParcelable overload and deprecates the older one.
        // Either way the value is read after Event's fields, the same order writeToParcel uses.
        bestPosition = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(DatePosition::class.java.classLoader, DatePosition::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable(DatePosition::class.java.classLoader)
        }
    }

    /**
     * Copies through Event, then copies bestPosition from the source event when it has one, so
     * copy() results report the same date as the original.
     */
    constructor(event: Event) : super(event) {
        if (event is BestVisibilityEveningEvent) bestPosition = event.bestPosition?.copy()
    }

    override fun copy(): Event { return BestVisibilityEveningEvent(this) }

    override fun describeContents(): Int = 0

    override fun setImages(dayOrTypeImageView: ImageView, moonPhaseImageView: ImageView) {
        dayOrTypeImageView.setImageResource(celestialObject1.getLevel(context, datePosition))
    }

    override fun getDescriptionTitle(): String {
        val params: Array<Any> = arrayOf(
            VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1)
        )
        return context.getString(R.string.BestEveningVisibilityTitle, *params)
    }

    override fun getNiceValue(): String {
        // Joins Event's own nice value with value formatted as an angle with 0 decimal digits.
        val timeDirection = super.getNiceValue()
        val degrees = NiceLayout.formatAngleWithDigits(value, 0)
        return GeneralHelpers.concatStrings(timeDirection, degrees)
    }

    override fun getTextDescriptionShare(): String {
        val df = MyDateFormats.getInstance(context)
        val params =
            arrayOf(celestialObject1.getDisplayName(context),
                DateFormats.formatDate(datePosition.dateTime))
        var s = context.getString(R.string.BestEveningVisibilityDescription, *params)
        celestialObject1.getCoordinatesAt(datePosition)
        s = GraphicsHelpers.concatThree(s, " ", celestialObject1.getVisibilityStatus(context, datePosition))
        val rand = Random()
        // nextInt can be negative and Kotlin's % keeps the dividend's sign, so x lies in -2..2;
        // for example, -7 % 3 is -1. Negative x takes the else branch, so X1 comes up about three
        // times in five and X2 and X3 once each.
        val x = rand.nextInt() % 3
        val resourceId: Int = when (x) {
            0 -> R.string.BestObservingX1
            1 -> R.string.BestObservingX2
            2 -> R.string.BestObservingX3
            else -> R.string.BestObservingX1
        }
        s += " "
        // Arguments are the formatted date-time, the direction name for value converted from
        // degrees to radians (90 becomes about 1.5708), and value with 0 digits and a degree sign.
        s += context.getString(
            resourceId,
            DateFormats.formatDateTime(datePosition.dateTime),
            Ephemeris.getDirectionName(context, value * (Math.PI / 180)),
            NiceLayout.formatNumberWithUnit(value, 0, "°")
        )
        // The returned text ends with a space after the observing sentence.
        s += " "
        return s
    }

    override fun getTextViewDescriptionTable(): View {
        val df = MyDateFormats.getInstance(context)
        val params = arrayOf(celestialObject1.getDisplayName(context),
            DateFormats.formatDate(datePosition.dateTime))
        val textView = NiceTextView(context, null)
        textView.setTextHtml(context.getString(R.string.BestEveningVisibilityDescription, *params))
        textView.setTextAppearance(context, R.style.TextViewNormal)
        celestialObject1.getCoordinatesAt(datePosition)
        textView.append(" " + celestialObject1.getVisibilityStatus(context, datePosition))
        val rand = Random()
        val x = rand.nextInt() % 3
        // Drawn independently of getTextDescriptionShare, so the table view and the share text may
        // show different observing sentences.
        val resourceId: Int = when (x) {
            0 -> R.string.BestObservingX1
            1 -> R.string.BestObservingX2
            2 -> R.string.BestObservingX3
            else -> R.string.BestObservingX1
        }
        val bestObserving = context.getString(
            resourceId,
            DateFormats.formatDateTime(datePosition.dateTime),
            Ephemeris.getDirectionName(context, value * (Math.PI / 180)),
            NiceLayout.formatNumberWithUnit(value, 0, "°")
        )
        textView.append(" " + bestObserving + " ")
        return textView
    }

    override fun getJD(): Double {
        // Julian day of bestPosition when present, otherwise of datePosition.
        return bestPosition?.getJD() ?: datePosition.getJD()
    }

    override fun getDatePosition(): DatePosition {
        // Hands out a copy rather than the stored object, in either branch.
        return bestPosition?.copy() ?: datePosition.copy()
    }

    override fun getNiceDate(): DescriptiveSpannableString {
        // Same fallback as getDatePosition, so the shown date follows bestPosition when one was
        // found.
        val bestDate = (bestPosition ?: datePosition).copy()
        MyDateFormats.getInstance(context)
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY; the formatted date is parsed as HTML into a
        // spanned string.
        return DescriptiveSpannableString(Html.fromHtml(DateFormats.formatDate(bestDate.dateTime), 0))
    }

    override fun getDescription():String { return context.getString(R.string.BestEveningVisibility) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Written after Event's data, where the Parcel constructor expects it; a null bestPosition
        // goes in as null and reads back as null.
        parcel.writeParcelable(bestPosition, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BestVisibilityEveningEvent> =
            object : Parcelable.Creator<BestVisibilityEveningEvent> {
                override fun createFromParcel(parcel: Parcel): BestVisibilityEveningEvent {
                    return BestVisibilityEveningEvent(parcel)
                }

                override fun newArray(size: Int): Array<BestVisibilityEveningEvent?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
