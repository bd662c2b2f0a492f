/*
 * Runs one star search inside a coroutine scope. A blank query yields an empty list. Otherwise
 * repository.collectStrictCandidates gets the query, the "stars" category and a
 * StrictCandidatesLambda bound to the same repository and position, and its candidates are
 * filtered by searchLocalObjects and capped at 50. A failure in either stage is logged and becomes
 * an empty list.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.search.searchLocalObjects
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import unnamed.DefaultValueSupplier3

internal class SearchStarsLambda(
    private val query: String,
    private val repository: SearchRepositoryImpl,
    private val position: DatePosition,
) :
    suspend (CoroutineScope) -> List<CelestialObject> {
    override suspend fun invoke(scope: CoroutineScope): List<CelestialObject> {
        if (query.isBlank()) return emptyList()
        val strictCandidates =
            try {
                repository.collectStrictCandidates(
                    categoryName = "stars",
                    query = query,
                    block = StrictCandidatesLambda(repository, position),
                )
            } catch (e: Exception) {
                // Called before logging so rethrowIfCancellation can let an exception escape
                // instead of it being logged and swallowed.
                SearchRepositoryImpl.rethrowIfCancellation(e)
                Timber.tag("SearchRepository").e(e, "Error searching stars for query: $query")
                return emptyList()
            }
        return try {
            // The repository's shared searchable-text cache is passed in, and only the first 50
            // filtered results are kept.
            searchLocalObjects(
                context = repository.appContext,
                celestialObjects = strictCandidates,
                query = query,
                DefaultValueSupplier3(10),
                nameCache = repository.searchableTextCache,
            ).take(50)
        } catch (e: Exception) {
            SearchRepositoryImpl.rethrowIfCancellation(e)
            Timber.tag("SearchRepository").e(e, "Error searching stars for query: $query")
            emptyList()
        }
    }
}
