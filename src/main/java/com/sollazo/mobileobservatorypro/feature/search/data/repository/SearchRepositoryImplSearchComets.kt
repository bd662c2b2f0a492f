/*
 * Searches comets by merging strict candidates from searchCometsStrict, seeded candidates for
 * longer non-catalog queries and, only when isDesignationQuery accepts the query, a broad rank
 * over the whole lazy catalog. The merged list goes through distinctByObjectId, gets positions for
 * the current date when one exists, and is ranked once more against the query and cut to 50. Any
 * failure other than cancellation is logged and yields an empty list.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import android.os.SystemClock

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.search.isCatalogIdentifier
import com.sollazo.mobileobservatorypro.feature.search.isDesignationQuery
import com.sollazo.mobileobservatorypro.feature.search.normalizeForSearch
import com.sollazo.mobileobservatorypro.feature.search.searchLocalObjects

import kotlinx.coroutines.ensureActive

import timber.log.Timber

import kotlin.coroutines.coroutineContext

internal suspend fun SearchRepositoryImpl.searchComets(query: String): List<CelestialObject> {
    if (query.isBlank()) return emptyList()
    val cache = searchableTextCache
    return try {
        val strict = collectStrictCandidates("comets", query, ::searchCometsStrict)
        val normalizedQuery = query.normalizeForSearch()
        // Seed candidates only for longer queries that are not catalog identifiers
        val seeded = if (
            normalizedQuery.length >= 4 &&
            !normalizedQuery.isCatalogIdentifier()
        ) {
            collectSeedCandidates("comets", query, ::searchCometsStrict)
        } else {
            emptyList()
        }
        // The flag tells isDesignationQuery whether strict or seeded search found anything, so
        // whether the broad pass runs depends on the earlier results.
        val broad = if (query.isDesignationQuery(hasPreciseStarOnly = strict.isNotEmpty() || seeded.isNotEmpty())) {
            val startedAt = SystemClock.elapsedRealtime()
            // The context is captured here because the check lambda given to searchLocalObjects is
            // not a suspend function; ensureActive on it throws CancellationException once the job
            // is cancelled, so the catalog scan can stop early.
            val context = coroutineContext
            val cached = searchLocalObjects(
                appContext,
                lazyCatalog.value,
                query,
                { context.ensureActive() },
                cache
            )
            Timber.tag("SearchPerf").d(
                "[comets] broad search query=\"%s\" cachedCandidates=%d ranked=%d duration=%dms",
                query,
                lazyCatalog.value.size,
                cached.size,
                SystemClock.elapsedRealtime() - startedAt
            )
            cached
        } else {
            emptyList()
        }
        // Candidates are concatenated strict first, then seeded, then broad, before
        // distinctByObjectId is applied.
        val combined = (strict + seeded + broad).distinctByObjectId()

        // Recalculate each object's position for the current date
        val datePosition = jdPositionManager.getDatePosition()
        // With no date position the objects keep their current positions; a failing update skips
        // only that object, while cancellation is still rethrown.
        datePosition?.let {
            combined.forEach { celestialObject ->
                try {
                    celestialObject.update(it)
                } catch (e: Exception) {
                    e.rethrowIfCancellation()
                }
            }
        }

        // The second pass ranks only the merged candidates against the original query, reusing the
        // cache captured at the start.
        searchLocalObjects(
            appContext,
            combined,
            query,
            cache = cache
        ).take(50)
    } catch (e: Exception) {
        e.rethrowIfCancellation()
        Timber.tag("SearchRepository").e(e, "Error searching comets for query: ${query}")
        emptyList()
    }
}
