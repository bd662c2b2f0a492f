/*
 * Holds the sky-area search settings: bounds on two axes in a chosen coordinate system, optional
 * magnitude limits, object types, display labels and presets. It turns the first-axis bounds into
 * a SkyAreaCircularRange for wrap-aware containment checks.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

data class SkyAreaSearchCriteria(
    val coordinateSystem: SkyAreaCoordinateSystem,
    val firstAxisMin: Double,
    val firstAxisMax: Double,
    val secondAxisMin: Double,
    val secondAxisMax: Double,
    val magnitudeMin: Double?,
    val magnitudeMax: Double?,
    val enabledObjectTypes: Set<CelestialObjectFactory.Type>,
    val dateTimeLabel: String,
    val locationLabel: String,
    val preset: SkyAreaSearchPreset = SkyAreaSearchPreset.Custom,
    val equipmentPreset: SkyAreaEquipmentPreset = SkyAreaEquipmentPreset.Binoculars,
    val useTopographicHorizon: Boolean = false,
) {
    /**
     * Either bound alone makes this true, so a one-sided magnitude limit counts as a range.
     */
    val hasMagnitudeRange: Boolean
        get() = magnitudeMin != null || magnitudeMax != null

    /**
     * Only the first axis wraps: right ascension (hours) at 24, azimuth (degrees) at 360. The
     * second-axis bounds are not part of the range.
     */
    fun toCircularRange(): SkyAreaCircularRange {
        // Every system other than Equatorial gets 360, so any added coordinate system falls
        // through to degrees.
        val period =
            when (coordinateSystem) {
                SkyAreaCoordinateSystem.Equatorial -> 24.0
                else -> 360.0
            }
        // The bounds pass through as given and contains normalizes them, so Equatorial min 22 and
        // max 2 covers 22h through 2h.
        return SkyAreaCircularRange(
            min = firstAxisMin,
            max = firstAxisMax,
            period = period,
        )
    }
}
