/*
 * Packs declination, exposure, frame count and SNR into one CalculatorInputs value, passing each
 * through unchanged with no range or sign checks.
 */
package com.sollazo.feature.equipment.presentation

internal class CalculatorInputsCombiner {
    suspend operator fun invoke(
        declination: Double,
        exposure: Double,
        frames: Int,
        snr: Double
    ): AstroCalculatorsViewModel.CalculatorInputs = AstroCalculatorsViewModel.CalculatorInputs(
        declination = declination,
        exposure = exposure,
        frames = frames,
        snr = snr
    )
}
