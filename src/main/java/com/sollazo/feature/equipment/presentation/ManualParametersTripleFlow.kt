/*
 * Packs three values into a Triple in argument order, with no checks or conversion.
 */
package com.sollazo.feature.equipment.presentation

internal fun manualParametersTriple(
    eyepieceFocalLength: Double,
    apertureDiameter: Double,
    fieldAngle: Double,
): Triple<Double, Double, Double> =
    Triple(eyepieceFocalLength, apertureDiameter, fieldAngle)
