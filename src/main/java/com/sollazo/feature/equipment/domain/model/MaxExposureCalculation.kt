/*
 * Holds maximum exposure times for a setup and formats a length in seconds for display.
 */
package com.sollazo.feature.equipment.domain.model

import java.util.Locale

data class MaxExposureCalculation(
    val focalLengthMm: Double,
    val pixelSizeMicrons: Double,
    val declinationDegrees: Double,
    val rule500Seconds: Double,
    val rule300Seconds: Double,
    val npfRuleSeconds: Double,
) {
    companion object {
        /**
         * From 60 up it gives minutes and whole seconds, e.g. 90.7 gives "1m 30s"; from 1 up,
         * whole seconds; below 1, one decimal place.
         */
        fun formatExposure(seconds: Double): String {
            return if (seconds >= 60.0) {
                val min = (seconds / 60.0).toInt()
                val sec = (seconds % 60.0).toInt()
                if (sec > 0) "${min}m ${sec}s" else "${min}m"
            } else if (seconds >= 1.0) {
                seconds.toInt().toString() + "s"
            } else {
                String.format(Locale.US, "%.1fs", seconds)
            }
        }
    }
}
