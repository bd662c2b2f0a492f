/*
 * Carries 3D scene settings for a non-radial pulsator and maps inclination and rotation phase onto
 * the shared VariableStar3DSceneSpec properties.
 */
package com.sollazo.designsystem.component.variablestar

data class NonRadialPulsationSceneSpec(
    val axisTiltDeg: Float,
    override val inclinationDeg: Float,
    val rotationPhaseRad: Float,
    val modeL: Int,
    val modeM: Int,
    val modeAmplitude: Float,
    val modePhaseRad: Float,
    val temperatureScale: Float = 1f,
) : VariableStar3DSceneSpec {
    /**
     * Reports inclinationDeg, not axisTiltDeg.
     */
    override val axisAngleDeg: Float
        get() = inclinationDeg
    override val rotationPhase: Float
        get() = rotationPhaseRad
}
