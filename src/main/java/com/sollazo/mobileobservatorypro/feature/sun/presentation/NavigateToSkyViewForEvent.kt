/*
 * Moves the shared Julian Day to an event's time, stores the objects and event type the sky view
 * should center on, and then requests navigation to it. Unlike navigateToSkyView, it neither saves
 * the previous JD nor sets isSettingTime, so the JD change reaches DatePositionCollector as usual.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import timber.log.Timber

/**
 * Navigate to the sky view for an event.
 *
 * @param event The event to navigate to
 */
internal suspend fun SunViewModel.navigateToSkyViewForEvent(event: EventUiModel) {
    val celestialObject1Id: String
    val celestialObject2Id: String?
    val eventJD = event.jd
    val eventTypeInt = event.eventTypeInt

    try {
        // Null becomes empty, so the single isEmpty check rejects both.
        celestialObject1Id = event.celestialObject1Id.orEmpty()
        celestialObject2Id = event.celestialObject2Id

        // Validate celestialObjectId
        if (celestialObject1Id.isEmpty()) {
            Timber.tag("SunViewModel").w("Cannot navigate: celestialObject1Id is empty")
            // Leaves the JD and pending centering untouched.
            return
        }

        // Set JD to the event time
        jdPositionManager.setJD(eventJD)
        Timber.tag("SunViewModel").d("Set JD to event time: $eventJD")

        // Set pending centering
        eventCenteringManager.setPendingCentering(
            EventCenteringDetails(
            celestialObjectId = celestialObject1Id,
            celestialObjectId2 = celestialObject2Id,
            eventType = eventTypeInt,
            eventTimeJd = event.jd,
        ),
        )

        // Reset loading flag
        resetLoadingFlag()
        // Sent only after the JD and pending centering are stored.
        eventChannel.send(NavigationEvent.NavigateToSkyView)

        Timber.tag("SunViewModel").d("Navigating to SkyView for satellite event: $celestialObject1Id at JD: $eventJD")
    } catch (e: Exception) {
        // Errors are only logged, and the JD may already have changed.
        Timber.tag("SunViewModel").e(e, "Error navigating to SkyView for event")
    }
}
