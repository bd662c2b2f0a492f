package com.sollazo.designsystem.component.variablestar

/** Minimum and maximum luminosity bounds. */
internal data class LuminosityBounds(
    val minLuminosity: Double,
    val maxLuminosity: Double,
)
