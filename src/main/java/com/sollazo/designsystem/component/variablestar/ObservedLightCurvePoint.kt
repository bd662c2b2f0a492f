/*
 * One observation: julian date with its magnitude as a Float.
 */
package com.sollazo.designsystem.component.variablestar

data class ObservedLightCurvePoint(val jd: Double, val magnitude: Float)
