/*
 * Declares location access: suspend lookups of the current position or by coordinates that may
 * return null, flows observing the current position, search results and saved locations, and
 * suspend save and delete.
 */
package com.sollazo.domain.repository

import com.sollazo.domain.model.Location
import kotlinx.coroutines.flow.Flow

/**
 * Stellt Zugriff auf Standort-Informationen bereit.
 */
interface LocationRepository {
    suspend fun getCurrentLocation(): Location?

    fun observeCurrentLocation(): Flow<Location?>

    suspend fun getLocationByCoordinates(latitude: Double, longitude: Double): Location?

    fun searchLocations(query: String): Flow<List<Location>>

    fun getSavedLocations(): Flow<List<Location>>

    suspend fun saveLocation(location: Location)

    suspend fun deleteLocation(location: Location)
}
