/*
 * Wraps the four manual binocular inputs, in the given order, into the view model's
 * ManualBinocularsParams without checking or converting them.
 */
package com.sollazo.feature.equipment.presentation

internal fun manualBinocularsParams(
    magnification: Double,
    apparentFov: Double,
    pupilDiameter: Double,
    enabled: Boolean,
): AstroCalculatorsViewModel.ManualBinocularsParams =
    AstroCalculatorsViewModel.ManualBinocularsParams(
        magnification,
        apparentFov,
        pupilDiameter,
        enabled,
    )
