/*
 * A file-private result that holds either the loaded city insights or an unavailable marker with
 * no cities.
 */
package com.sollazo.feature.events.presentation.components

private sealed interface SolarCentralPathCityLoad {
    data class Available(val cities: List<SolarCentralPathCityInsight>) : SolarCentralPathCityLoad

    data object Unavailable : SolarCentralPathCityLoad
}
