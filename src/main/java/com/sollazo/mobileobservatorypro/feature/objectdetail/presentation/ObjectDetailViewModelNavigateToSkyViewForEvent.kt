/*
 * Sends the sky view to an event's moment. It sets the shared Julian-day position to the event
 * time, stores pending centring details for the event's objects, then navigates, so the sky view
 * finds both when it opens. Any exception is logged and swallowed, and steps already done stay in
 * effect.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import timber.log.Timber

internal suspend fun ObjectDetailViewModel.navigateToSkyViewForEvent(
    event: EventUiModel
) {
    try {
        val jd = event.jd
        // A null first object id becomes empty, which the guard below rejects before any state is
        // changed.
        val objectId = event.celestialObject1Id.orEmpty()
        val object2Id = event.celestialObject2Id
        val eventType = event.eventTypeInt
        // Path display turns on when any one of three holds: the event is flagged as a satellite,
        // its type is 38, or the first id is a satellite id.
        val isSatellite = event.isArtificialSatellite ||
            eventType == 38 ||
            CelestialObjectFactory.isArtificialSatelliteId(objectId)
        
        if (objectId.isEmpty()) {
            Timber.tag("ObjectDetailViewModel").w("Cannot navigate: celestialObject1Id is empty")
            return
        }

        // Set JD position to the event time
        jdPositionManager.setJD(jd)
        Timber.tag("ObjectDetailViewModel").d("Set JD to event time: $jd")

        eventCenteringManager.setPendingCentering(
            EventCenteringDetails(
                celestialObject1Id = objectId,
                celestialObject2Id = object2Id,
                eventType = eventType,
                jd = jd,
                showObjectPath = isSatellite,
                skyPathType = if (isSatellite) "RADec" else null
            )
        )
        // The sky view takes the pending centring once it is shown.
        navigator.navigateTo(NavigationDestination.SkyView, 0, false)
        Timber.tag("ObjectDetailViewModel").d("Navigating to SkyView for satellite event: $objectId at JD: $jd")
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Error navigating to SkyView for event")
    }
}
