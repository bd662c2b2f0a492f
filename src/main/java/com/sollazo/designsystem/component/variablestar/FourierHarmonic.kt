/*
 * Holds one Fourier term's order, amplitude and phase in radians.
 */
package com.sollazo.designsystem.component.variablestar

internal data class FourierHarmonic(
    val order: Int,
    val amplitude: Double,
    val phaseRad: Double
)
