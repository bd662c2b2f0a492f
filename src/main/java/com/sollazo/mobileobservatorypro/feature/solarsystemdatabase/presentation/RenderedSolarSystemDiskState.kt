/*
 * Pairs disk metadata with a loading flag and the rendered bitmap's apparent diameter and scale
 * mode, both null until supplied.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode

internal data class RenderedSolarSystemDiskState(
    val metadata: SolarSystemDiskMetadata,
    val isLoading: Boolean = false,
    val bitmapApparentDiameterArcsec: Double? = null,
    val bitmapScaleMode: SolarSystemDiskScaleMode? = null,
)
