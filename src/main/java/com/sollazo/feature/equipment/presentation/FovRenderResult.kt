/*
 * Carries a possibly null rendered bitmap, a below-horizon flag, altitude and the view center; the
 * numeric fields default to zero.
 */
package com.sollazo.feature.equipment.presentation

import android.graphics.Bitmap

data class FovRenderResult(
    val bitmap: Bitmap?,
    val isBelowHorizon: Boolean = false,
    val altitudeDegrees: Double = 0.0,
    val centerRaRadians: Double = 0.0,
    val centerDecRadians: Double = 0.0,
    val centerAzDegrees: Double = 0.0,
    val centerAltDegrees: Double = 0.0
)
