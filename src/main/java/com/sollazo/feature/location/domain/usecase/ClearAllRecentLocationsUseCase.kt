/*
 * Receives a LocationRepository by injection and exposes it as a public property.
 */
package com.sollazo.feature.location.domain.usecase

import com.sollazo.feature.location.domain.repository.LocationRepository

import javax.inject.Inject

class ClearAllRecentLocationsUseCase @Inject constructor(
    val locationRepository: LocationRepository,
) {
}
