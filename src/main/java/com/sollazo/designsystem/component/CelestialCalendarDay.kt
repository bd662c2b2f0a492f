/*
 * Holds one day of a celestial calendar: its date, display strings, optional icons and optional
 * rise, set and event details.
 */
package com.sollazo.designsystem.component

import android.graphics.Bitmap

/**
 * Every field but dayOfMonth has a default, so a day can be built from its number alone.
 */
data class CelestialCalendarDay(
    val dayOfMonth: Int,
    val month: Int = 1,
    val year: Int = 2024,
    val weekdayName: String = "",
    val formattedDate: String = "",
    val iconBitmap: Bitmap? = null,
    val iconResId: Int? = null,
    val riseTime: String? = null,
    val setTime: String? = null,
    val eventType: CelestialEventType? = null,
    val eventLabel: String? = null,
    val isToday: Boolean = false,
    val fullPhaseName: String? = null,
    val distance: String? = null,
    val constellation: String? = null,
    val dialogIconBitmap: Bitmap? = null
)
