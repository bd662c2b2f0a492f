package com.sollazo.feature.location.domain.usecase

import com.sollazo.feature.location.domain.repository.LocationRepository

import javax.inject.Inject

class GetRecentLocationsUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
}
