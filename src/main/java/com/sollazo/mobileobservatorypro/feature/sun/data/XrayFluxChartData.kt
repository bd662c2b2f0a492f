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

    /**
     * The 24 hours before the latest long-wavelength reading: a flare is each rise of the flux from
     * below C class (1e-6 W/m²) to C or above. Null when no reading in that window has a time.
     */
    val analysis24h: Xray24HourAnalysis? by lazy {
        val latest = longWavelengthData.mapNotNull { it.parseTimeTagMillis }.maxOrNull() ?: return@lazy null
        val window = longWavelengthData.filter { m ->
            m.parseTimeTagMillis?.let { it > latest - 24 * 3_600_000L } == true
        }
        var flareCount = 0
        var above = false
        for (m in window) {
            val isFlare = m.flux >= XrayFlareClass.C.minFlux
            if (isFlare && !above) flareCount++
            above = isFlare
        }
        val maxFlux = window.maxOfOrNull { it.flux }
        Xray24HourAnalysis(
            flareCount = flareCount,
            maxFlux = maxFlux,
            maxClassification = maxFlux?.let { XrayFlareClass.formatFlareClass(it) },
            maxFlareClass = maxFlux?.takeIf { flareCount > 0 }?.let { XrayFlareClass.fromFlux(it) }
        )
    }

    companion object
}
