/*
 * Combines a core Triple with tube length, lens spacing and efov into ManualParameters without
 * conversion.
 */
package com.sollazo.feature.equipment.presentation

internal fun manualParameters(
    core: Triple<Double, Double, Double>,
    tubeLength: Double,
    lensSpacing: Double,
    efov: Double,
): AstroCalculatorsViewModel.ManualParameters =
    AstroCalculatorsViewModel.ManualParameters(
        eyepieceFocalLength = core.first,
        objectiveFocalLength = core.second,
        objectiveDiameter = core.third,
        tubeLength = tubeLength,
        lensSpacing = lensSpacing,
        efov = efov,
    )
