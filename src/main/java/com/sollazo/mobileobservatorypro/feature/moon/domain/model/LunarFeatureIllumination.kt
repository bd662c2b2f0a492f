package com.sollazo.mobileobservatorypro.feature.moon.domain.model

import com.sollazo.mobileobservatorypro.astronomy.LunarFeatureType

/**
 * nextEventIsSunrise means something only when nextEventDays is set. Otherwise its false default
 * would wrongly read as a sunset.
 */
data class LunarFeatureIllumination(
    val name: String,
    val type: LunarFeatureType,
    val lonDeg: Double,          // lunar longitude in degrees
    val latDeg: Double,          // lunar latitude in degrees
    val sunAltitudeDeg: Double,  // sun altitude in degrees
    val nextEventDays: Double? = null,            // days until the next sun event
    val nextEventIsSunrise: Boolean = false,      // true = sunrise event, false = sunset event
    val nextEventDateFormatted: String? = null,   // formatted date string for the next event
    val lunar100Code: String? = null,
    val diameterKm: Double? = null,
    val descriptionResId: Int = 0,
) {
    /** The number of the Lunar 100 code ("L11" gives 11), or null without one. */
    val lunar100Order: Int? get() = lunar100Code?.removePrefix("L")?.toIntOrNull()

    companion object {
        /** [feature] with its next sunrise or sunset set to the values given. */
        fun withNextEvent(
            feature: LunarFeatureIllumination,
            nextEventDays: Double?,
            nextEventIsSunrise: Boolean,
            nextEventDateFormatted: String?,
        ): LunarFeatureIllumination = feature.copy(
            nextEventDays = nextEventDays,
            nextEventIsSunrise = nextEventIsSunrise,
            nextEventDateFormatted = nextEventDateFormatted,
        )
    }
}
