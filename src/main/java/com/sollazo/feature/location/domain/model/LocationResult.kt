package com.sollazo.feature.location.domain.model

/**
 * Result for location retrieval operations.
 */
sealed class LocationResult {
    /**
     * Successful location retrieval with coordinates.
     */
    data class Success(
        val latitude: Double,
        val longitude: Double,
        val altitude: Double? = null,
        val source: LocationSource = LocationSource.UNKNOWN,
    ) : LocationResult()

    /**
     * Location retrieval failed with an error.
     */
    data class Error(
        val exception: Throwable,
    ) : LocationResult()

    /**
     * No location available.
     */
    data object NoLocationAvailable : LocationResult()
}
