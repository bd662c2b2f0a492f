/*
 * For each Preferences snapshot, reads the stored recent-locations JSON, parses and normalizes it
 * through the repository, keeps the first limit entries and emits them.
 */
package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.Preferences
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Emitter that parses preference payloads into normalized recents and propagates them downstream.
 */
internal class RecentLocationsCollector(
    private val downstream: FlowCollector<List<UserLocation>>,
    private val repository: LocationRepositoryImpl,
    private val limit: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to an empty JSON array rather than skipping the emission.
        val json = value[LocationRepositoryImpl.recentLocationsKey] ?: "[]"
        val locations = repository.parseRecentLocations(json)

        val normalized = repository.normalizeLocationsOrThrow(locations)
        // Applied after normalization, so a limit of 3 over 5 entries emits the first 3, and take
        // throws on a negative limit.
        val finalList = normalized.take(limit)

        Timber.tag("LocationRepositoryImpl")
            .d("getRecentLocations emitting: ${finalList.size} locations - ${finalList.map { it.name }}")
        downstream.emit(finalList)
    }
}
