package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.matchesSelectedTime
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails

import timber.log.Timber

/**
 * Navigate to sky view for the selected event at the given time.
 */
internal suspend fun TonightsBestViewModel.navigateToSkyView(centerValue: Double) {
    try {
        val timeSelectionOptions = _uiState.value.timeSelectionOptions
        // Without time selection options nothing happens and no navigation event is sent.
        if (timeSelectionOptions != null) {
            // Save current date for restoration
            savedJd = (jdPositionManager.jdPositionView.date as JDPosition?)?.jd
            // savedJd is read before setJD below, so it holds the date shown before navigating
            // rather than centerValue.
            skyViewTimeOverride = true
            
            // Set the date
            jdPositionManager.setJD(centerValue)
            
            // Trigger centering on the celestial object
            eventCenteringManager.center(
                EventCenteringDetails(
                    celestialObject1Id = timeSelectionOptions.celestialObjectId,
                    celestialObject2Id = timeSelectionOptions.celestialObjectId2,
                    eventType = timeSelectionOptions.eventType,
                    jd = centerValue,
                    forceIllustrationDisplay = !matchesSelectedTime(timeSelectionOptions, centerValue)
                )
            )
            
            // Close the dialog and navigate
            clearSelection()
            // Sent only after the date, centering and selection reset are done.
            _eventChannel.send(NavigationEvent.NavigateToSkyView)
        }
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Error navigating to sky view")
    }
}
