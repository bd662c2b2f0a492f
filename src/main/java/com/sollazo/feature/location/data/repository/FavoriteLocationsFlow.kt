/*
 * Each collect call starts a new collection of the entity source and routes every emission through
 * FavoriteLocationsCollector, which converts and normalizes before anything reaches the caller's
 * collector.
 */
package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.data.local.FavoriteLocationEntity
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps and normalizes favorite location entities for downstream consumption.
 */
internal class FavoriteLocationsFlow(
    private val source: Flow<List<FavoriteLocationEntity>>,
    private val repository: LocationRepositoryImpl
) : Flow<List<UserLocation>> {
    override suspend fun collect(collector: FlowCollector<List<UserLocation>>) {
        source.collect(FavoriteLocationsCollector(collector, repository))
    }
}
