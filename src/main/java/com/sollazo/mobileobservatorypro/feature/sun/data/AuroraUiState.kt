/*
 * Holds the aurora screen's state: general and Kp-specific loading and error flags, the chosen
 * hemisphere and the Kp chart data. classifyKp maps the newest measurement, the last one in the
 * list, to a KpLevel.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

/**
 * UI State for the Aurora Screen
 */
data class AuroraUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedHemisphere: AuroraHemisphere = AuroraHemisphere.NORTH,
    val kpChartData: KpIndexChartData? = null,
    val isKpLoading: Boolean = false,
    val kpError: String? = null,
) {
    /**
     * Classifies the latest Kp value into a [KpLevel].
     */
    fun classifyKp(): KpLevel? =
        kpChartData?.let { data ->
            val kp = data.getLatestKp() ?: return null
            // Bands are half-open and tested from low to high, so a boundary value lands in the
            // higher level: 4.0 is ACTIVE, 8.99 is SEVERE_STORM, and 9.0 or more is EXTREME_STORM.
            // Null chart data or an empty measurement list yields null.
            when {
                kp < 2.0 -> KpLevel.QUIET
                kp < 4.0 -> KpLevel.UNSETTLED
                kp < 5.0 -> KpLevel.ACTIVE
                kp < 6.0 -> KpLevel.MINOR_STORM
                kp < 7.0 -> KpLevel.MODERATE_STORM
                kp < 8.0 -> KpLevel.STRONG_STORM
                kp < 9.0 -> KpLevel.SEVERE_STORM
                else -> KpLevel.EXTREME_STORM
            }
        }
}
