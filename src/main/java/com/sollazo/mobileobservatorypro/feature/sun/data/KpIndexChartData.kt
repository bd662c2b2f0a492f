package com.sollazo.mobileobservatorypro.feature.sun.data

/**
 * Chart data for display.
 */
data class KpIndexChartData(
    val measurements: List<KpIndexMeasurement>,
    val lastUpdated: Long = System.currentTimeMillis()
) {
    /**
     * Get the latest Kp value.
     */
    fun getLatestKp(): Double? = measurements.lastOrNull()?.kp
}
