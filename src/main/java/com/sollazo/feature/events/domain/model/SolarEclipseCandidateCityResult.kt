/*
 * Separates a city source that cannot answer from a successful search, whose list may be empty.
 */
package com.sollazo.feature.events.domain.model

sealed interface SolarEclipseCandidateCityResult {
    data object Unavailable : SolarEclipseCandidateCityResult
    data class Available(
        val cities: List<SolarEclipseCandidateCity>
    ) : SolarEclipseCandidateCityResult
}
