package com.sollazo.feature.location.domain.usecase

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository

import javax.inject.Inject

class RemoveRecentLocationUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    /** Drops the place from the recent list (matched by id or by coordinates). */
    suspend operator fun invoke(location: UserLocation) = locationRepository.deleteLocation(location)
}
