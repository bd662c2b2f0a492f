/*
 * Opens the sky view at a Julian day chosen in the event time selection dialog, or for the
 * screen's own object when no selection is open. It sets the shared position and queues centring
 * details built from the selection, then clears the selection and navigates. The selection must be
 * read before it is cleared. Exceptions are logged and swallowed.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.feature.events.presentation.matchesSelectedTime
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import timber.log.Timber

internal suspend fun ObjectDetailViewModel.navigateToSkyViewWithTime(
    julianDay: Double
) {
    try {
        val state = _uiState.value
        val selection = _eventTimeSelectionData.value
        // Without a selection, the screen's own object is used with no second object and event
        // type 0.
        val objectId = selection?.celestialObjectId ?: state.objectId
        val secondaryObjectId = selection?.celestialObjectId2
        val eventType = selection?.eventType ?: 0
        // Both conditions must hold here: the id must be a satellite id and the event type must be
        // 38.
        val isSatellite = CelestialObjectFactory.isArtificialSatelliteId(objectId) && eventType == 38
        
        if (objectId.isEmpty()) {
            Timber.tag("ObjectDetailViewModel").w("Cannot navigate: objectId is empty")
            return
        }

        // Set JD position to the selected time
        jdPosition.setJd(julianDay)
        Timber.tag("ObjectDetailViewModel").d("Set JD to: $julianDay")

        // forceScenicDisplay is true only when a selection exists and the chosen day does not
        // match its selected time. Without a selection it is always false.
        eventCenteringManager.setPendingCentering(
            EventCenteringDetails(
                celestialObject1Id = objectId,
                celestialObject2Id = secondaryObjectId,
                eventType = eventType,
                jd = julianDay,
                showObjectPath = isSatellite,
                skyPathType = if (isSatellite) "RADec" else null,
                forceScenicDisplay = selection != null && !selection.matchesSelectedTime(julianDay)
            )
        )
        Timber.tag("ObjectDetailViewModel").d("Set pending centering for object: $objectId, object2: $secondaryObjectId, eventType: $eventType at JD: $julianDay")

        // Hide dialog AFTER setting pending centering
        _eventTimeSelectionData.value = null
        Timber.tag("ObjectDetailViewModel").d("Event time selection dialog hidden")

        // Navigate to SkyView
        navigationManager.navigateTo(NavigationDestination.SkyView, 0, false)
        Timber.tag("ObjectDetailViewModel").d("Navigating to SkyView with object: $objectId at JD: $julianDay")
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Error navigating to SkyView with time")
    }
}
