/*
 * Carries a target field of view and whether a zoom is in progress.
 */
package com.sollazo.mobileobservatorypro.skyview

internal data class ZoomToObjectEvent(
    val targetFov: Float,
    val isZooming: Boolean,
)
