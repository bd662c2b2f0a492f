/*
 * Works out an eyepiece view: magnification is the telescope focal length, scaled by a multiplier,
 * over the eyepiece focal length; true field and exit pupil then follow from that magnification,
 * with text helpers for display.
 */
package com.sollazo.feature.equipment.domain.model

import java.util.Locale

data class FovCalculation(
    val magnification: Double,
    val trueFovDegrees: Double,
    val exitPupilMm: Double,
    val telescope: Equipment.Telescope,
    val eyepiece: Equipment.Eyepiece,
) {
    val formatTrueFov: String
        get() = if (trueFovDegrees >= 1.0) {
            String.format(Locale.US, "%.2f", trueFovDegrees) + "°"
        } else {
            // Fields under one degree are shown in arcminutes, e.g. 0.5 becomes "30.0'".
            String.format(Locale.US, "%.1f", trueFovDegrees * 60.0) + "'"
        }

    /**
     * Truncates, so 83.9 shows as 83x.
     */
    val formatMagnification: String
        get() = magnification.toInt().toString() + "x"

    companion object {
        fun create(
            telescope: Equipment.Telescope,
            eyepiece: Equipment.Eyepiece,
            focalLengthMultiplier: Double,
        ): FovCalculation {
            val m = telescope.focalLengthMm * focalLengthMultiplier / eyepiece.focalLengthMm
            val trueFov = eyepiece.apparentFovDegrees / m
            val ep = telescope.apertureMm / m
            return FovCalculation(m, trueFov, ep, telescope, eyepiece)
        }
    }
}
