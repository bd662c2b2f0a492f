/*
 * A darker target in one compass direction, with its distance, class, brightness and the gains
 * reached.
 */
package com.sollazo.core.domain.model

data class SkyQualityDirectionalImprovement(
    val direction: CompassDirection,
    val distanceKm: Int,
    val targetBortleClass: Int,
    val targetZenithBrightnessMpsas: Double,
    val bortleClassGain: Int,
    val brightnessGainMpsas: Double,
)
