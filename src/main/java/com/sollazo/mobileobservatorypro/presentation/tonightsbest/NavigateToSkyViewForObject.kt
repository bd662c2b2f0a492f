package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails

import timber.log.Timber

/**
 * Navigate to sky view for an object at the given time.
 */
internal suspend fun TonightsBestViewModel.navigateToSkyViewForObject(
    centerValue: Double,
    timeSelectionData: ObjectTimeSelectionData,
    liveMode: Boolean
) {
    // There is no precondition check here, since the caller passes timeSelectionData directly.
    try {
        // Save current date for restoration
        savedJd = (jdPositionManager.jdPositionView.date as JDPosition?)?.jd
        // savedJd is read before setJD below, so it keeps the date shown before navigating.
        skyViewTimeOverride = true
        
        // Set the date to the requested time
        jdPositionManager.setJD(centerValue)
        
        // Trigger centering on the celestial object
        eventCenteringManager.center(
            EventCenteringDetails(
                celestialObject1Id = timeSelectionData.celestialObjectId,
                celestialObject2Id = null,
                eventType = 0,  // Normal object centering
                jd = centerValue
            )
        )
        
        // If live mode is requested, activate it
        if (liveMode) {
            // Activation runs after the date has been set to centerValue.
            liveModeActivationManager.activate()
            Timber.tag("TonightsBestViewModel").d("Requested live mode activation")
        }
        
        // Close the dialog and navigate
        hideObjectTimeSelection()
        // This dialog is closed with hideObjectTimeSelection rather than clearSelection.
        _eventChannel.send(NavigationEvent.NavigateToSkyView)
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Error navigating to sky view for object")
    }
}
