/*
 * Formats an hour angle given in radians as a signed hours/minutes(/seconds) string.
 * splitHourAngle converts radians to hours, wraps them into -12h..+12h and truncates to whole
 * seconds or minutes. formatHms and formatHm print those parts in the default locale.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.formatter

import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor

object HourAngleFormatter {
        fun formatHms(radians: Double): String {
                val parts = splitHourAngle(radians, includeSeconds = true)
                return String.format(Locale.getDefault(), "%s%dʰ %02dᵐ %02dˢ", parts.sign, parts.hours, parts.minutes, parts.seconds)
        }

        fun formatHm(radians: Double): String {
                val parts = splitHourAngle(radians, includeSeconds = false)
                return String.format(Locale.getDefault(), "%s%dʰ %02dᵐ", parts.sign, parts.hours, parts.minutes)
        }

        fun splitHourAngle(
                radians: Double,
                includeSeconds: Boolean,
        ): HourAngleParts {
                // Fifteen degrees make one hour, e.g. π/2 rad = 90° = 6h; the wrap below maps 18h
                // to ((30 % 24 + 24) % 24) − 12 = −6h.
                val rawHours = Math.toDegrees(radians) / 15.0
                // Normalize to the range [-12h, 12h)
                var wrappedHours = ((rawHours + 12.0) % 24.0 + 24.0) % 24.0 - 12.0

                // Snapping near-zero noise to exactly 0 keeps a value like −1e-15 from printing as
                // "-0ʰ".
                if (kotlin.math.abs(wrappedHours) < 1e-10) {
                        wrappedHours = 0.0
                }

                // Positive input at exactly 12h is shown as +12h rather than -12h
                if (kotlin.math.abs(wrappedHours + 12.0) < 1e-10 && rawHours > 0.0) {
                        // An input of +12h wraps to −12h ((24 % 24 + 24) % 24 − 12); this restores
                        // +12 for positive input, while −12h input stays negative.
                        wrappedHours = 12.0
                }

                // The sign is split off and the parts are taken from the absolute value, so
                // truncation moves toward zero on both sides.
                val sign = if (wrappedHours < 0.0) "-" else ""
                val hoursAbs = abs(wrappedHours)

                return if (includeSeconds) {
                        // The 1e-6 nudge stops float error from losing a unit, e.g. 1.5h giving
                        // 5399.9999999 s still floors to 5400 → 1ʰ 30ᵐ 00ˢ; otherwise values are
                        // truncated, not rounded.
                        val totalSeconds = floor((hoursAbs * 3600.0) + 1e-6).toInt()
                        HourAngleParts(
                                sign = sign,
                                hours = totalSeconds / 3600,
                                minutes = (totalSeconds / 60) % 60,
                                seconds = totalSeconds % 60,
                        )
                } else {
                        val totalMinutes = floor((hoursAbs * 60.0) + 1e-6).toInt()
                        HourAngleParts(
                                sign = sign,
                                hours = totalMinutes / 60,
                                minutes = totalMinutes % 60,
                                seconds = 0,
                        )
                }
        }

        data class HourAngleParts(
                val sign: String,
                val hours: Int,
                val minutes: Int,
                val seconds: Int,
        )
}
