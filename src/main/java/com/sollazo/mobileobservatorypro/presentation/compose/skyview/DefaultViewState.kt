package com.sollazo.mobileobservatorypro.presentation.compose.skyview

/**
 * Snapshot containing the default sky view coordinates.
 *
 * @property azimuth Default azimuth angle in degrees.
 * @property altitude Default altitude angle in degrees.
 * @property fov Default field of view in degrees.
 */
data class DefaultViewState(
    val azimuth: Float = 180f,
    val altitude: Float = 30f,
    val fov: Float = 90f
)
