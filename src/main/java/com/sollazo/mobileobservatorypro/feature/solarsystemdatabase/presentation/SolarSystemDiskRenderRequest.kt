/*
 * Bundles disk metadata with a date-position and scale mode; as a private top-level class, only
 * this file can use it.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode

private data class SolarSystemDiskRenderRequest(
    val metadata: List<SolarSystemDiskMetadata>,
    val datePosition: DatePosition,
    val diskScaleMode: SolarSystemDiskScaleMode,
)
