/*
 * Passes through the repository's observeLocationList Flow, so each collector receives every new
 * list the repository emits without calling again.
 */
package com.sollazo.feature.location.domain.usecase

import com.sollazo.feature.location.domain.repository.LocationRepository

import com.sollazo.feature.location.domain.model.UserLocation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRecentLocationsUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    operator fun invoke(): Flow<List<UserLocation>> = locationRepository.observeLocationList()
}
