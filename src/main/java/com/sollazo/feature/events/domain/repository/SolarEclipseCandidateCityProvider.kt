/*
 * Declares a paged city search, with limit and offset, returning available cities or an
 * unavailable marker.
 */
package com.sollazo.feature.events.domain.repository

import com.sollazo.feature.events.domain.model.SolarEclipseCandidateCityResult

interface SolarEclipseCandidateCityProvider {
    suspend fun searchCities(
        query: String,
        limit: Int,
        offset: Int
    ): SolarEclipseCandidateCityResult
}
