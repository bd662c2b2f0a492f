/*
 * X-ray flux screen state: a loading flag, chart data, or an error message.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

data class XrayFluxUiState(
    val isLoading: Boolean = false,
    val chartData: XrayFluxChartData? = null,
    val error: String? = null
)
