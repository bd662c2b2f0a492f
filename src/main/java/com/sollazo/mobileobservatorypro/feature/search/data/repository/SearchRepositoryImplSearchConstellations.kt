/*
 * Delegates constellation search to collectWithFallback, passing searchConstellationsBroad as both
 * the first and the second search function.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

internal suspend fun SearchRepositoryImpl.searchConstellations(query: String): List<CelestialObject> {
    return collectWithFallback(
        query,
        ::searchConstellationsBroad,
        ::searchConstellationsBroad
    )
}
