package com.sollazo.designsystem.component.variablestar

/** Tunable parameters for the pulsating star diagram. */
data class PulsatingStarParams(
    /** Fractional amplitude of radius variation. */
    val radiusVariation: Float,
)
