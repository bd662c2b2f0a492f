package com.sollazo.feature.apparentdiameters.presentation.model

import android.graphics.Bitmap

/**
 * Data class representing a celestial object for display
 */
data class CelestialObjectData(
    val id: Int,
    val name: String,
    val bitmap: Bitmap?,
    val fallbackImageResId: Int,
    val apparentDiameter: String,
    val apparentDiameterArcsec: Double,
    val physicalDiameter: String?,
    val magnitude: String?,
    val relativeSize: Float,
    val isDeepSkyObject: Boolean = false
)
