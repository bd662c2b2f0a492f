/*
 * Each emitted favorite entity list is mapped element by element, normalized through the
 * repository, then emitted downstream within the same suspending call.
 */
package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.data.local.FavoriteLocationEntity
import com.sollazo.feature.location.data.local.toUserLocation
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter that collects favorite entities, maps them into locations, normalizes them
 * and propagates them downstream.
 */
internal class FavoriteLocationsCollector(
    private val downstream: FlowCollector<List<UserLocation>>,
    private val repository: LocationRepositoryImpl
) : FlowCollector<List<FavoriteLocationEntity>> {
    override suspend fun emit(value: List<FavoriteLocationEntity>) {
        val locations = value.map(FavoriteLocationEntity::toUserLocation)
        // No exception is caught, so a normalization failure propagates and stops collection of
        // the source.
        downstream.emit(repository.normalizeLocationsOrThrow(locations))
    }
}
