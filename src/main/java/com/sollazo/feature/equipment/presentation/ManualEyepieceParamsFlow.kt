/*
 * Builds ManualEyepieceParams from a manual focal length and apparent field, passing both through
 * unchanged.
 */
package com.sollazo.feature.equipment.presentation

internal fun manualEyepieceParams(focalLength: Double, apparentFov: Double): AstroCalculatorsViewModel.ManualEyepieceParams =
    AstroCalculatorsViewModel.ManualEyepieceParams(
        focalLength = focalLength,
        apparentFov = apparentFov,
    )
