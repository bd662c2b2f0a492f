/*
 * Holds one date's morning and evening Golden Hour start and end events, together with the
 * formatter used to print them.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.model

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.format.DateFormats
import org.joda.time.DateTime
import kotlin.math.abs

/** Golden Hour event times container. */
data class GoldenHourEventTimes(
    val date: DateTime,
    val morningFrom: RiseSetEvent,
    val morningTo: RiseSetEvent,
    val eveningFrom: RiseSetEvent,
    val eveningTo: RiseSetEvent,
    val dateFormats: DateFormats
) {
    /**
     * The time check runs before the flags, so exactly -9.999999E6 gives "-" first. Negative times
     * keep their sign: -2.25 prints as "-" plus formatHours(2.25).
     */
    fun formatEventTime(event: RiseSetEvent): String =
        when {
            event.time == -9.999999E6 -> "-"
            event.isRise -> "↑"
            event.isSet -> "↓"
            else -> (if (event.time < 0) "-" else "") + dateFormats.formatHours(abs(event.time))
        }
}
