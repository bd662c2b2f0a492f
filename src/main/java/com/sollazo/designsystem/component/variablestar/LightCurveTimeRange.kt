package com.sollazo.designsystem.component.variablestar

/** Time range of a light curve in Julian days. */
internal data class LightCurveTimeRange(
    val startJD: Double,
    val endJD: Double,
)
