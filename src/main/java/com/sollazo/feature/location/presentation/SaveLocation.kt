/*
 * Picks a name for the current position and stores it in the open folder, then reloads the
 * locations. The name comes from the GPS address, else formatted coordinates, else "Saved
 * Location"; nothing is saved when no current root folder is set.
 */
package com.sollazo.feature.location.presentation

import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun LocationViewModel.saveLocation() {
    val state = _state.value
    
    // Get current GPS location as default name
    var gpsAddress = state.currentGpsLocation?.address
    var nameSource = if (gpsAddress != null) "GPS" else "Coordinates"
    
    // Fallback to coordinates if no GPS available
    if (gpsAddress == null) {
        // Only a null address reaches this fallback; a blank GPS address such as " " skips it and
        // ends up as "Saved Location".
        val formatter = LocationFormatter
        gpsAddress = formatter.formatLatLon(getCurrentCoordinates().latitude, getCurrentCoordinates().longitude)
        nameSource = "Coordinates"
    }
    
    // Default name if nothing usable is available
    val nameToUse = if (gpsAddress.isNullOrBlank()) "Saved Location" else gpsAddress
    
    Timber.tag("LocationViewModel").d("saveLocation: Using '$nameToUse' from $nameSource")

    val currentFolder = state.currentRoot
    if (currentFolder == null) {
        Timber.tag("LocationViewModel").e("saveLocation: currentRoot is null!")
        return
    }

    addCurrentLocationToFolder(currentFolder, nameToUse)
    Timber.tag("LocationViewModel").d("Reloading locations after save...")
    delay(100)
    loadLocations()
}
