/*
 * Sky-quality choice in manual or automatic mode, with a calibration offset.
 */
package com.sollazo.core.domain.model

data class SkyQualitySelection(
    val mode: SkyQualityMode = SkyQualityMode.MANUAL,
    val manualBortleClass: Int? = null,
    val automaticEstimate: SkyQualityEstimate? = null,
    val calibrationOffset: Int = 0,
) {
    /**
     * Estimate class plus offset, clamped to 1..9 (8+3 gives 9); null whenever there is no
     * estimate, whatever the mode.
     */
    val adjustedBortleClass: Int?
        get() = automaticEstimate?.suggestedBortleClass
            ?.plus(calibrationOffset)
            ?.coerceIn(1, 9)
}
