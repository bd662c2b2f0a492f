package com.sollazo.designsystem.component

/**
 * Data model for simplified celestial body information.
 */
data class CompactInfoData(
    val azimuth: String? = null,
    val altitude: String? = null,
    val rightAscension: CompactRightAscension? = null,
    val declination: CompactDeclination? = null,
    val distanceEarth: CompactDistance? = null,
    val distanceSun: CompactDistance? = null,
    val magnitude: String? = null,
    val rise: String? = null,
    val set: String? = null,
    val transitTime: String? = null,
    val constellation: String? = null,
    val visibility: String? = null
)
