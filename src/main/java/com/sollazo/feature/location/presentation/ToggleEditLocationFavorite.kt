/*
 * Builds a UserLocation from the coordinate-entry fields of the view model's current state and
 * passes it to the repository's addLocation. The boolean that addLocation returns is stored as
 * isFavorite. When that boolean is true, horizon computation is started for the location. Any
 * exception is logged and swallowed, so the state is left as it was.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun LocationViewModel.toggleEditLocationFavorite() {
    try {
        val state = mutableState.value
        val lat = state.coordinateEntryLatitude
        val lon = state.coordinateEntryLongitude
        // With no location being edited, -1 is passed as the id.
        val locationId = state.editingLocationId ?: -1
        // An empty name falls back to the coordinates at four decimals, formatted with the default
        // locale: latitude 48.85661 and longitude 2.35222 give "48.8566°, 2.3522°".
        val name = state.coordinateEntryName.ifEmpty {
            String.format("%.4f°, %.4f°", lat, lon)
        }

        val newLocation = UserLocation(
            id = locationId,
            name = name,
            latitude = lat,
            longitude = lon,
            elevation = state.coordinateEntryElevation,
            timeZoneId = state.coordinateEntryTimeZoneId,
            timeZoneMode = state.coordinateEntryTimeZoneMode,
            autoGenerateName = state.coordinateEntryAutoGenerateName,
            skyQualitySelection = state.coordinateEntrySkyQualitySelection,
        )

        val newFavoriteState = locationRepository.addLocation(newLocation)
        
        mutableState.update { 
            it.copy(isFavorite = newFavoriteState) 
        }
        
        Timber.tag("LocationViewModel").d("Edit location ${newLocation.name} is now ${if (newFavoriteState) "a favorite" else "not a favorite"}")
        if (newFavoriteState) {
            maybeComputeHorizonForFavorite(newLocation)
        }
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to toggle favorite for edit location")
    }
}
