/*
 * Minor planets are searched by filling a fresh search adapter from the minor planet database for
 * each query that collectStrictCandidates tries. The collected candidates are then passed to
 * searchLocalObjects, and at most 50 results are kept. Any exception is handed to
 * rethrowIfCancellation and then logged, which yields an empty list.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.database.DataBaseMinorPlanetHelper
import com.sollazo.mobileobservatorypro.feature.search.rethrowIfCancellation
import com.sollazo.mobileobservatorypro.feature.search.searchLocalObjects
import com.sollazo.mobileobservatorypro.tools.CelestialObjectSearchAdapter

import timber.log.Timber

internal suspend fun SearchRepositoryImpl.searchMinorPlanets(query: String): List<CelestialObject> {
    // A blank query returns at once, so the database is never touched.
    if (query.isBlank()) return emptyList()

    return try {
        val candidates = collectStrictCandidates(
            label = "minor_planets",
            query = query,
        ) { currentQuery ->
            val adapter = CelestialObjectSearchAdapter(appContext, null)
            val minorPlanetDBManager = DataBaseMinorPlanetHelper.getInstance(appContext).minorPlanetDatabaseManager
            minorPlanetDBManager.getAdapterFromSuggestion(currentQuery, adapter, appContext)
            // Only the minor planet children are kept, and an adapter without that type gives an
            // empty list.
            adapter.childrenByType[CelestialObjectFactory.Type.MinorPlanet] ?: emptyList()
        }

        // This step uses the original query rather than the variants tried above, along with the
        // shared searchableTextCache. The cap of 50 applies to the list this call returns.
        searchLocalObjects(
            context = appContext,
            candidates = candidates,
            query = query,
            cache = searchableTextCache
        ).take(50)
    } catch (throwable: Exception) {
        throwable.rethrowIfCancellation()
        Timber.tag("SearchRepository").e(throwable, "Error searching minor planets for query: $query")
        emptyList()
    }
}
