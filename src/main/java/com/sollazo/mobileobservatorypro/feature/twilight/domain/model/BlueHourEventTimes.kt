/*
 * Holds one date's morning and evening Blue Hour start and end events, plus the formatter that
 * renders each of them as text.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.model

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.format.DateFormats
import org.joda.time.DateTime
import kotlin.math.abs

/** Blue Hour event times container. */
data class BlueHourEventTimes(
    val date: DateTime,
    val morningFrom: RiseSetEvent,
    val morningTo: RiseSetEvent,
    val eveningFrom: RiseSetEvent,
    val eveningTo: RiseSetEvent,
    val dateFormats: DateFormats
) {
    /**
     * The branches are checked in order, so a time of exactly -9.999999E6 prints a dash even when
     * a rise or set flag is also set. A time of -0.5 becomes "-" plus formatHours(0.5).
     */
    fun formatEventTime(event: RiseSetEvent): String =
        when {
            event.time == -9.999999E6 -> "-"
            event.isRise -> "↑"
            event.isSet -> "↓"
            else -> (if (event.time < 0) "-" else "") + dateFormats.formatHours(abs(event.time))
        }
}
