package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Saves coordinates typed by the user. When editing a location whose original coordinates are
 * known, stored entries are found and rewritten by those coordinates. Otherwise the built location
 * is selected as a new one. Errors are logged and shown as the state's error message.
 */
internal suspend fun LocationViewModel.confirmCoordinateEntry(
    skyQualitySelection: SkyQualitySelection,
    name: String,
    latitude: Double,
    longitude: Double,
    elevation: Int,
    timeZone: String?,
    setAsCurrentLocation: Boolean
) {
    try {
        val currentState = mutableState.value
        val isEditMode = currentState.isEditingExistingLocation
        val origLat = currentState.editingOriginalLatitude
        val origLon = currentState.editingOriginalLongitude

        Timber.tag("LocationViewModel").d("confirmCoordinateEntry: isEditing=$isEditMode, originalLat=$origLat, originalLon=$origLon")

        // Create the location with user-specified settings
        val stateWithSelection = currentState.copy(coordinateEntrySkyQualitySelection = skyQualitySelection)
        val location = CoordinateEntryLocationFactory.createFromCoordinates(
            state = stateWithSelection,
            name = name,
            latitude = latitude,
            longitude = longitude,
            elevation = elevation,
            timeZone = timeZone,
            setAsCurrentLocation = setAsCurrentLocation
        )
        
        // Both original coordinates must be present. An edit with either one missing takes the
        // new-location branch.
        if (isEditMode && origLat != null && origLon != null) {
            // Editing existing location - update the recents entry by original coordinates
            // First check if it's a favorite and update it too
            val dummyLocation = UserLocation(0, "", origLat, origLon, 0.0, timeZone = "UTC")
            val wasFavorite = locationRepository.addFavoriteLocation(dummyLocation)
            
            Timber.tag("LocationViewModel").d("wasFavorite=$wasFavorite for ($origLat, $origLon)")
            
            if (wasFavorite) {
                // Update the favorite entry to the new values
                Timber.tag("LocationViewModel").d("Calling updateFavoriteByOriginalCoordinates...")
                locationRepository.relocate(origLat, origLon, location)
                Timber.tag("LocationViewModel").d("Updated favorite location: ${location.name}")
            }
            
            // Update in recents by original coordinates
            Timber.tag("LocationViewModel").d("Calling updateRecentLocationByOriginalCoordinates...")
            // Recents are rewritten whether or not the location was a favorite.
            locationRepository.updateLocationCoordinates(origLat, origLon, location)
            
            // Also update current location if it matches original coords
            val currentLoc = mutableState.value.currentLocation
            if (currentLoc != null && 
                kotlin.math.abs(currentLoc.latitude - origLat) < 0.0001 && 
                kotlin.math.abs(currentLoc.longitude - origLon) < 0.0001) {
                Timber.tag("LocationViewModel").d("Updating current location with edited values")
                // The edited copy is flagged current once and reused, so the stored current
                // location, the UI state and the sky-quality update all see the same object.
                val editedCurrentLocation = location.copy(isCurrent = true)
                setCurrentLocationUseCase.setCurrentLocation(editedCurrentLocation)
                mutableState.update { it.copy(currentLocation = editedCurrentLocation) }
                applySkyQualityForCurrentLocation(
                    location = editedCurrentLocation,
                    selection = editedCurrentLocation.skyQualitySelection
                )
            }
            
            // Close coordinate entry
            closeCoordinateEntry()
            
            Timber.tag("LocationViewModel").d("Location saved (edit mode): ${location.name}")
        } else {
            // Select the new location
            selectLocation(location) {}
            closeCoordinateEntry()
            Timber.tag("LocationViewModel").d("Location selected: ${location.name} at $latitude, $longitude")
        }
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e("Failed to save location", e)
        mutableState.update { it.copy(error = "Failed to save location") }
    }
}
