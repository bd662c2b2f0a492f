/*
 * Turns eclipse instants into local clock-time strings. A Julian date becomes Unix milliseconds
 * and a zone ID string becomes a ZoneId. The result is then formatted with the user's 12- or
 * 24-hour choice.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import android.text.format.DateFormat

import androidx.preference.PreferenceManager

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToLong

/**
 * A null or unrecognised zone ID makes ZoneId.of throw, and runCatching turns that into UTC.
 */
fun parseZoneId(timeZoneId: String?): ZoneId =
        runCatching { ZoneId.of(timeZoneId) }.getOrDefault(ZoneOffset.UTC)

fun formatClockTime(context: Context, unixMillis: Long, zoneId: ZoneId): String {
    // The app preference "preference24Hour" wins when it is set, and otherwise the system 24-hour
    // setting is used, giving for example "13:05" or "1:05 PM".
    val pattern =
            if (
                    PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
                            .getBoolean(
                                    "preference24Hour",
                                    DateFormat.is24HourFormat(context)
                            )
            ) "H:mm" else "h:mm a"
    val formatter =
            SimpleDateFormat(pattern, Locale.getDefault()).apply {
                // Setting the zone makes the instant show in the event's zone instead of the
                // device's default zone.
                timeZone = TimeZone.getTimeZone(zoneId)
            }
    return formatter.format(Date(unixMillis))
}

fun formatJulianDate(context: Context, julianDate: Double, timeZoneId: String?): String {
    // Julian date 2440587.5 is the Unix epoch; one day is 86,400,000 ms
    val unmist = (julianDate - 2440587.5) * 86_400_000.0
    // For example, JD 2440588.0 gives 0.5 day, which is 43,200,000 ms, or noon UTC on the epoch
    // day.
    val unmists = unmist.roundToLong()
    val zoneId = parseZoneId(timeZoneId)
    return formatClockTime(context, unmists, zoneId)
}
