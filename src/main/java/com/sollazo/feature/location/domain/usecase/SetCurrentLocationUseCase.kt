package com.sollazo.feature.location.domain.usecase

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import javax.inject.Inject

class SetCurrentLocationUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    suspend fun setCurrentLocation(location: UserLocation) {
        // Makes the location the current one (the app's position follows the repository).
        locationRepository.selectLocationWithPersistence(location)
    }
}
