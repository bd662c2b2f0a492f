package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * Flow that parses and filters DataStore preferences into a list of recently used locations.
 */
internal class RecentLocationsFlow(
    private val source: Flow<Preferences>,
    private val repository: LocationRepositoryImpl,
    private val limit: Int
) : Flow<List<UserLocation>> {
    override suspend fun collect(collector: FlowCollector<List<UserLocation>>) {
        // Each collection wraps the caller's collector, so every preferences update yields a new
        // list capped at limit.
        source.collect(RecentLocationsCollector(collector, repository, limit))
    }
}
