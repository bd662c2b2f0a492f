/*
 * Formats a Julian date as an "HH:mm" string in the given zone using Joda-Time, with a plain
 * arithmetic fallback if the conversion throws.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import java.util.Locale

fun formatTime(
    jd: Double,
    zone: DateTimeZone
): String {
    return try {
        DateTime(DateTimeUtils.fromJulianDay(jd), zone).let {
            String.format(
                Locale.US,
                "%02d:%02d",
                it.hourOfDay,
                it.minuteOfHour
            )
        }
    } catch (e: Exception) {
        // fall back to the time of day taken from the Julian date's fraction
        val fraction = jd - jd.toLong() + 0.5
        // Julian days begin at noon, hence the +0.5 above; this path uses no zone. For jd
        // 2451545.75 the fraction is 1.25, 30 % 24 gives 6, and the result is "06:00".
        val hours = (fraction * 24.0) % 24.0
        val minutes = (fraction * 24.0 * 60.0) % 60.0
        String.format(Locale.US, "%02d:%02d", hours.toInt(), minutes.toInt())
    }
}
