/*
 * One predicted curve sample, a jd with its magnitude, passed straight to the drawer.
 */
package com.sollazo.designsystem.component.variablestar

data class PredictedCurvePoint(
    val jd: Double,
    val magnitude: Float,
)
