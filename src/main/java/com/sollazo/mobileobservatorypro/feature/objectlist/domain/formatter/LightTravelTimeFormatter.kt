package com.sollazo.mobileobservatorypro.feature.objectlist.domain.formatter

import java.util.Locale

/**
 * Converts a distance in AU into light travel time text, choosing seconds, minutes, hours or days
 * by size. The larger units are truncated to whole numbers, and unit letters directly after a
 * digit are swapped for modifier letters. Zero, negative or NaN distances give "-".
 */
object LightTravelTimeFormatter {
    // Conversion: 1 AU = ~499.004783836 seconds
    // Speed of light c = 299792458 m/s
    // AU = 149597870700 m
    // seconds per AU = 149597870700 / 299792458 = 499.004783836
    fun formatLightTravelTime(distanceAu: Double): String {
        // NaN also fails the > 0 test, so it yields "-" as well.
        val travelTimeSeconds = if (distanceAu > 0) distanceAu * 499.004783836 else null

        if (travelTimeSeconds == null) return "-"

        val formatted =
            when {
                // Below 10 s one decimal is shown; %.1f rounds, so 9.96 s prints as "10.0 s".
                travelTimeSeconds < 10 ->
                    String.format(Locale.getDefault(), "%.1f s", travelTimeSeconds)

                travelTimeSeconds < 60 ->
                    String.format(Locale.getDefault(), "%.0f s", travelTimeSeconds)

                // E.g. 1 AU → 499.0 s → 499 / 60 = 8 minutes and 499 % 60 = 19 seconds, giving "8ᵐ
                // 19ˢ".
                travelTimeSeconds < 3600 -> {
                    val minutes = (travelTimeSeconds / 60).toInt()
                    val seconds = (travelTimeSeconds % 60).toInt()
                    String.format(Locale.getDefault(), "%dm %02ds", minutes, seconds)
                }

                // E.g. 40 AU → 19960 s → 5 hours, and (19960 % 3600) / 60 = 32 minutes, giving "5ʰ
                // 32ᵐ".
                travelTimeSeconds < 24 * 3600 -> {
                    val hours = (travelTimeSeconds / 3600).toInt()
                    val minutes = ((travelTimeSeconds % 3600) / 60).toInt()
                    String.format(Locale.getDefault(), "%dh %02dm", hours, minutes)
                }

                else -> {
                    // Days and remaining hours are both truncated, so any leftover minutes are
                    // dropped.
                    val days = (travelTimeSeconds / (24 * 3600)).toInt()
                    val hours = ((travelTimeSeconds % (24 * 3600)) / 3600).toInt()
                    String.format(Locale.getDefault(), "%dd %dh", days, hours)
                }
            }

        // Replace unit letters that directly follow a number with modifier letters
        return formatted.replace(Regex("(?<=\\d)([dhms])\\b")) { match ->
            when (match.value) {
                "d" -> "ᵈ"
                "h" -> "ʰ"
                "m" -> "ᵐ"
                "s" -> "ˢ"
                else -> match.value
            }
        }
    }
}
