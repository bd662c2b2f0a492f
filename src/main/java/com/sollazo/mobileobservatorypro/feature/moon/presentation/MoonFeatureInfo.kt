package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatorypro.astronomy.LunarFeatureType

/**
 * What the feature dialog shows for a tapped lunar feature or landing site: its text, the name of
 * its image in lunar_images, and where it lies, with the Moon's orientation and sky position for
 * the location map. featureType is null for a landing site.
 */
data class MoonFeatureInfo(
    val title: String,
    val body: String,
    val imageAsset: String?,
    val selenographicLonDeg: Double?,
    val selenographicLatDeg: Double?,
    val featureType: LunarFeatureType?,
    val wDeg: Float,
    val moonRADeg: Float,
    val moonDecDeg: Float,
)
