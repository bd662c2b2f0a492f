/*
 * Sunspot history screen state: a loading flag, chart data, or an error message.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

data class SunspotHistoryUiState(
    val isLoading: Boolean = false,
    val chartData: SunspotHistoryChartData? = null,
    val error: String? = null
)
