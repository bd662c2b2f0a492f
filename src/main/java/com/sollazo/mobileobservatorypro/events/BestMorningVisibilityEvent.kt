/*
 * Represents an event for an object's best morning visibility and turns it into an icon, a title,
 * a Morning label, a share string and a table text view. It has no fields beyond Event's, so it
 * hands parcelling and copying straight to Event. The share string and the table view hold one
 * sentence: the object's name and formatted date, followed by a space and its visibility status at
 * that date.
 */
package com.sollazo.mobileobservatorypro.events

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.NiceTextView
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.format.DateFormats
import unnamed.GraphicsHelpers

class BestMorningVisibilityEvent : Event {
    // 19 is the event type passed to Event
    constructor(context: Context, calendar: DatePosition, solarSystemObject1: CelestialObject)
            : super(context, 19, calendar, 0.0, solarSystemObject1)

    /**
     * Restores only Event's data, as writeToParcel adds nothing.
     */
    constructor(parcel: Parcel) : super(parcel)

    /**
     * copy() goes through this constructor, so copies stay BestMorningVisibilityEvent.
     */
    constructor(event: Event) : super(event)

    override fun copy(): Event { return BestMorningVisibilityEvent(this) }

    override fun describeContents(): Int = 0

    override fun setImages(dayOrTypeImageView: ImageView, moonPhaseImageView: ImageView) {
        // The icon is the resource for the object's level at the event date.
        dayOrTypeImageView.setImageResource(celestialObject1.getLevel(context, datePosition))
    }

    override fun getDescriptionTitle(): String {
        val params: Array<Any> = arrayOf(
            VisibilityEventDescriptionFormatter.getVisibilityOfObjectName(context, celestialObject1)
        )
        return context.getString(R.string.BestMorningVisibilityTitle, *params)
    }

    override fun getNiceValue(): String { return context.getString(R.string.Morning) }

    override fun getTextDescriptionShare(): String {
        // The return value is dropped; the call is made ahead of formatting the date.
        MyDateFormats.getInstance(context)
        val params =
            arrayOf(celestialObject1.getDisplayName(context),
                DateFormats.formatDate(datePosition.dateTime))
        val s = context.getString(R.string.BestMorningVisibilityDescription, *params)
        // Its result is dropped; the call runs before the visibility status is read for the same
        // date.
        celestialObject1.getCoordinatesAt(datePosition)
        return GraphicsHelpers.concatThree(s, " ", celestialObject1.getVisibilityStatus(context, datePosition))
    }

    override fun getTextViewDescriptionTable(): View {
        MyDateFormats.getInstance(context)
        val params = arrayOf(
            celestialObject1.getDisplayName(context),
            DateFormats.formatDate(datePosition.dateTime)
        )
        val textView = NiceTextView(context, null)
        textView.setTextHtml(context.getString(R.string.BestMorningVisibilityDescription, *params))
        textView.setTextAppearance(context, R.style.TextViewNormal)
        celestialObject1.getCoordinatesAt(datePosition)
        textView.append(" " + celestialObject1.getVisibilityStatus(context, datePosition))
        return textView
    }

    override fun getDescription():String { return context.getString(R.string.BestMorningVisibility) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only Event's fields go into the parcel, matching what the Parcel constructor reads.
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BestMorningVisibilityEvent> =
            object : Parcelable.Creator<BestMorningVisibilityEvent> {
                override fun createFromParcel(parcel: Parcel): BestMorningVisibilityEvent {
                    return BestMorningVisibilityEvent(parcel)
                }

                override fun newArray(size: Int): Array<BestMorningVisibilityEvent?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
