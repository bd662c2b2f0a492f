/*
 * Holds one target's disk inputs: an optional bitmap, apparent diameter in arcseconds and apparent
 * magnitude, as built by buildDiskMetadata.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseTarget

internal data class SolarSystemDiskMetadata(
    val target: SolarSystemDatabaseTarget,
    val bitmap: android.graphics.Bitmap? = null,
    val apparentDiameterArcsec: Double,
    val apparentMagnitude: Float,
)
