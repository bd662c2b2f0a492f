/*
 * Bundles the Bortle class in use with its mode, estimate, calibration offset and whether
 * automatic mode is available.
 */
package com.sollazo.core.domain.model

data class ResolvedSkyQuality(
    val bortleClass: Int,
    val mode: SkyQualityMode,
    val estimate: SkyQualityEstimate?,
    val calibrationOffset: Int,
    val isAutomaticAvailable: Boolean,
    val unavailableReason: SkyQualityUnavailableReason? = null,
)
