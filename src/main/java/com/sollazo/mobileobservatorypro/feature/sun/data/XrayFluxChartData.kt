/*
 * Wraps a list of X-ray flux measurements and exposes views of it, each filtered by band or by
 * which optional field is present, then sorted by timeTag. Each view is built once on first access
 * and cached for the instance. The computed properties read these cached lists on every call.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

data class XrayFluxChartData(
    val measurements: List<XrayFluxMeasurement>,
    val lastUpdated: Long = System.currentTimeMillis()
) {
    // ============================================================================
    // FILTERED AND SORTED COLLECTIONS (computed lazily)
    // ============================================================================

    val longWavelengthData: List<XrayFluxMeasurement> by lazy {
        // The sort compares timeTag as text, which matches time order only while all tags share
        // one fixed-width format.
        measurements.filter { it.isLongWavelength }.sortedBy { it.timeTag }
    }

    val shortWavelengthData: List<XrayFluxMeasurement> by lazy {
        measurements.filter { it.isShortWavelength }.sortedBy { it.timeTag }
    }

    val observedData: List<XrayFluxMeasurement> by lazy {
        measurements.filter { it.observedFlux != null }.sortedBy { it.timeTag }
    }

    val correctedData: List<XrayFluxMeasurement> by lazy {
        measurements.filter { it.electronCorrection != null }.sortedBy { it.timeTag }
    }


    /**
     * This uses the same filter and order as longWavelengthData, but it is a separate lazily built
     * list.
     */
    val flareClassData: List<XrayFluxMeasurement> by lazy {
        measurements.filter { it.isLongWavelength }
            .sortedBy { it.timeTag }
    }

    // ============================================================================
    // COMPUTED PROPERTIES
    // ============================================================================

    val latestFlareClass: String? get() = longWavelengthData.lastOrNull()?.let { XrayFlareClass.formatFlareClass(
        it.flux
    ) }
    /**
     * Takes the largest flux, not observedFlux, among rows that carry an observed value, and is
     * null when none do.
     */
    val maxObservedFlux: Double? get() = observedData.maxOfOrNull { it.flux }
    val maxCorrectedFlux: Double? get() = correctedData.maxOfOrNull { it.flux }

    companion object
}
