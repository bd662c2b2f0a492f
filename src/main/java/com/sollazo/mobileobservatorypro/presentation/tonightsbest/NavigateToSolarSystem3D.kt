package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.mobileobservatorypro.JDPosition

import timber.log.Timber

/**
 * Navigate to 3D Solar System view for the selected event.
 * Sets the time, requests centering on the event's object, and emits NavigateToSolarSystem3D event.
 */
internal suspend fun TonightsBestViewModel.navigateToSolarSystem3D(centerValue: Double) {
    try {
        val timeSelectionOptions = _uiState.value.timeSelectionOptions
        // Unlike navigateToSkyView, a missing selection is logged before returning.
        if (timeSelectionOptions == null) {
            Timber.tag("TonightsBestViewModel").i("No time selection options available")
            return
        }
        
        // Save current date for restoration
        savedJd = (jdPositionManager.jdPositionView.date as JDPosition?)?.jd
        // savedJd is read before setJD below, so the earlier date can be restored.
        skyViewTimeOverride = true
        
        // Set the date
        jdPositionManager.setJD(centerValue)
        
        // Request centering on the celestial object in the 3D Solar System view
        solarSystem3DCenteringManager.center(
            SolarSystem3DCenteringDetails(
                celestialObjectId = timeSelectionOptions.celestialObjectId
            )
        )
        
        // Close the dialog and navigate
        clearSelection()
        // Only the first object id is used for centering; the second object id and the event type
        // are ignored here.
        _eventChannel.send(NavigationEvent.NavigateToSolarSystem3D)
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Error navigating to Solar System 3D")
    }
}
