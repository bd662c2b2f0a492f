/*
 * Turns a session preset and date into a window of fractional hours counted from midnight of that
 * date. Sun event times for that evening and the next morning pass through invokeOrNull, so a
 * failed or missing event falls back to a fixed hour. Morning events get 24 added, so a window
 * that crosses midnight stays one rising range. Presets clamp these times to fixed bounds, while
 * CUSTOM converts the caller's clock times instead.
 */
@file:JvmName("GenerateObservingPlanUseCaseKt")

package com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset

import java.time.LocalTime

import org.joda.time.DurationFieldType

// Hours are counted from midnight of the session date; values above 24 fall on the next morning.
internal fun resolveSessionWindow(
    preset: ObservingSessionPreset,
    date: DatePosition,
    startTime: LocalTime?,
    endTime: LocalTime?,
): SessionTimeWindow {
    val sun = SunObject().apply { computing = false }
    // Noon keeps the sunset and dusk lookups on the session date, and one day later gives the next
    // morning's sunrise and dawn.
    val evening = date.copy().apply { setTime(12, 0, 0, 0) }
    val morning = evening.copy().add(DurationFieldType.days(), 1)

    // Fallbacks are hours from session midnight: sunset 19.0, civil dusk one hour after sunset,
    // sunrise 30.0 (06:00 next day) and dawn 28.5 (04:30).
    val dusk = invokeOrNull { sun.getSunsetHour(evening) } ?: 19.0
    val civil = invokeOrNull { sun.getDuskHour(evening) } ?: (dusk + 1.0)
    val dawn = invokeOrNull { sun.getSunriseHour(morning) }?.plus(24.0) ?: 30.0
    val civilDawn = invokeOrNull { sun.getDawnHour(morning) }?.plus(24.0) ?: 28.5

    return when (preset) {
        ObservingSessionPreset.EVENING -> SessionTimeWindow(startHour = dusk.coerceIn(16.0, 23.5), endHour = 24.0)

        ObservingSessionPreset.FULL_NIGHT -> SessionTimeWindow(
            startHour = civil.coerceIn(17.0, 24.0),
            endHour = civilDawn.coerceIn(24.5, 31.5),
        )

        ObservingSessionPreset.MORNING, ObservingSessionPreset.PREDAWN -> {
            // With civil dawn at 28.5, start is 26.0 and end is sunrise clamped to [26.5, 31.5],
            // so the window lasts at least half an hour.
            val start = (civilDawn - 2.5).coerceIn(24.0, 29.0)
            val end = dawn.coerceIn(start + 0.5, 31.5)
            SessionTimeWindow(
                startHour = start,
                endHour = end,
            )
        }

        ObservingSessionPreset.CUSTOM -> {
            if (startTime != null && endTime != null) {
                val startHour = startTime.hour + startTime.minute / 60.0
                val endHour = endTime.hour + endTime.minute / 60.0
                var fromHour = startHour
                var toHour = endHour
                // Two morning times move to the next day, so 01:00–03:00 becomes 25–27; an end at
                // or before the start wraps, so 21:00–02:00 becomes 21–26.
                if (fromHour < 12.0 && toHour < 12.0) {
                    fromHour += 24.0
                    toHour += 24.0
                } else if (toHour <= fromHour) {
                    toHour += 24.0
                }
                SessionTimeWindow(startHour = fromHour, endHour = toHour)
            } else {
                // Without both times, CUSTOM uses the same window as FULL_NIGHT.
                SessionTimeWindow(startHour = civil.coerceIn(17.0, 24.0), endHour = civilDawn.coerceIn(24.5, 31.5))
            }
        }
    }
}

// Returns null when the computation fails, is not finite or yields the -9999999 "no event" value.
fun invokeOrNull(block: () -> Double): Double? {
    return runCatching(block).getOrNull()?.takeIf { it.isFinite() && it != -9.999999E6 }
}
