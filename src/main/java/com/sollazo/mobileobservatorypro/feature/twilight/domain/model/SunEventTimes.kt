/*
 * Gathers one day's sun events (twilight starts and ends, rise, set, transit and antitransit), the
 * equation of time and optional local-horizon events, and turns them into display text. Instance
 * methods use the held formatter for times. Companion helpers need no instance and use the
 * device's default locale.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.model

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.format.DateFormats
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs

/**
 * Holds all event times for a single day.
 */
data class SunEventTimes(
    val date: DateTime,
    val astronomicalTwilightStart: RiseSetEvent,
    val nauticalTwilightStart: RiseSetEvent,
    val civilTwilightStart: RiseSetEvent,
    val rise: RiseSetEvent,
    val transit: RiseSetEvent,
    val set: RiseSetEvent,
    val civilTwilightEnd: RiseSetEvent,
    val nauticalTwilightEnd: RiseSetEvent,
    val astronomicalTwilightEnd: RiseSetEvent,
    val antitransit: RiseSetEvent,
    val equationOfTime: Double,
    val localHorizonRise: RiseSetEvent? = null,
    val localHorizonSet: RiseSetEvent? = null,
    val hasLocalHorizon: Boolean = false,
    val dateFormats: DateFormats
) {
    /**
     * A time of exactly -9.999999E6 yields a dash before the rise and set flags are consulted.
     * Negative times keep a leading minus and format their absolute value.
     */
    fun formatEventTime(event: RiseSetEvent): String =
        when {
            event.time == -9.999999E6 -> "-"
            event.isRise -> "↑"
            event.isSet -> "↓"
            else -> (if (event.time < 0) "-" else "") + dateFormats.formatHours(abs(event.time))
        }

    fun getDaylightHours(): Double {
        // Returns 0.0 unless both events are valid and neither carries the opposite flag.
        if (!rise.isValid || rise.isSet || !set.isValid || set.isRise) return 0.0
        return if (set.time >= rise.time) {
            set.time - rise.time
        } else {
            // A set earlier than the rise means the span crosses midnight: a rise at 22.0 and a
            // set at 2.0 give 24 - 22 + 2 = 4.0 hours.
            24.0 - rise.time + set.time
        }
    }

    companion object {
        fun formatSignedDegrees(event: RiseSetEvent): String =
            when {
                event.time == -9.999999E6 -> "-"
                event.isRise -> "↑"
                event.isSet -> "↓"
                else ->
                    Math.toDegrees(event.altitude).let {
                        if (it < 0.0) {
                            String.format(Locale.getDefault(), "-%.0f°", abs(it))
                        } else {
                            String.format(Locale.getDefault(), "%.0f°", it)
                        }
                    }
            }

        fun formatDegrees(event: RiseSetEvent): String =
            when {
                event.time == -9.999999E6 -> "-"
                event.isRise -> "↑"
                event.isSet -> "↓"
                else -> String.format(Locale.getDefault(), "%.0f°", Math.toDegrees(event.azimuth))
            }

        fun formatHoursMinutes(hours: Double): String {
            // Hours and minutes are truncated, not rounded: 2.75 gives "2ʰ 45ᵐ" and 7.999 gives
            // "7ʰ 59ᵐ".
            val h = hours.toInt()
            val m = ((hours - h) * 60).toInt()
            return String.format(Locale.getDefault(), "%dʰ %02dᵐ", h, m)
        }
    }
}
