package com.sollazo.feature.menu.presentation

/**
 * Key built from the selected location's attributes; the dashboard refreshes when any of them changes.
 */
internal data class DashboardLocationRefreshKey(
    val id: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val elevation: Double,
    val timezone: String
)
