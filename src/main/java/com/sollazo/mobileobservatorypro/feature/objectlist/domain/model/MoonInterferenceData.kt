/*
 * Bundles a Moon interference level with the angular distance, illumination percent, horizon state
 * and note text it comes with.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

data class MoonInterferenceData(
    val level: MoonInterferenceLevel,
    val angularDistanceDegrees: Double,
    val moonIlluminationPercent: Int,
    val moonAboveHorizon: Boolean,
    val noteText: String
)
