package com.sollazo.feature.location.domain.usecase

import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.core.domain.model.isDefaultSelection
import com.sollazo.feature.location.domain.model.LocationResult
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.GpsLocationRepository
import com.sollazo.feature.location.domain.repository.LocationRepository

import javax.inject.Inject

class GetCurrentLocationUseCase @Inject constructor(
    val gpsRepository: GpsLocationRepository,
    private val locationRepository: LocationRepository
) {
    /**
     * Fetches the current location using GPS with the specified priority.
     *
     * @param priority The priority strategy for location fetching
     * @return UserLocation if successful, null if location cannot be determined
     */
    suspend operator fun invoke(priority: LocationPriority): UserLocation? {
        // 1. Check if GPS is available
        if (!gpsRepository.isGpsAvailable()) {
            // Returns before any fetch or save, so callers get the same null as for a failed
            // fetch.
            return null
        }

        // 2. Fetch from GPS using the requested priority
        val result = gpsRepository.getCurrentLocation(priority)
        return when (result) {
            is LocationResult.Success -> {
                // Save GPS-resolved location and enrich with all fetched data
                val savedLocation = locationRepository.saveLocationWithAltitude(
                    latitude = result.latitude,
                    longitude = result.longitude,
                    altitude = result.altitude
                ) ?: return null
                // Override with the actual GPS / WiFi position, altitude and source;
                // the saved elevation is only used when no altitude was fetched.
                val withGpsData = savedLocation.copy(
                    latitude  = result.latitude,
                    longitude = result.longitude,
                    elevation = result.altitude ?: savedLocation.elevation,
                    source    = result.source
                )
                // Runs after the copy, so the comparison uses the fetched coordinates rather than
                // the saved ones.
                withGpsData.withSavedSkyQualityForSameCurrentLocation()
            }
            is LocationResult.NoLocationAvailable -> null
            is LocationResult.Error -> null
        }
    }

    /**
     * Keeps an explicit sky quality choice, and reuses the stored one only when this location is
     * still at default and sits at the stored current position.
     */
    private suspend fun UserLocation.withSavedSkyQualityForSameCurrentLocation(): UserLocation {
        if (!skyQualitySelection.isDefaultSelection()) return this
        val savedCurrent = locationRepository.fetchCurrentLocation() ?: return this
        // Both deltas must be strictly under 0.001 degrees (about 111 m of latitude). For example,
        // 48.1000 against 48.1009 matches, but 48.1000 against 48.1010 does not.
        val sameCurrentLocation =
            kotlin.math.abs(latitude - savedCurrent.latitude) < 0.001 &&
                kotlin.math.abs(longitude - savedCurrent.longitude) < 0.001
        return if (sameCurrentLocation) {
            copy(
                skyQualitySelection = savedCurrent.skyQualitySelection
            )
        } else {
            this
        }
    }
}
