/*
 * Holds the spherical mode numbers and the rotation-to-pulsation rate ratio.
 */
package com.sollazo.designsystem.component.variablestar

data class NonRadialPulsationParams(
    val modeL: Int,
    val modeM: Int,
    val rotationToPulsationRatio: Float,
)
