/*
 * Jumps to the Sky View tab at an event's time: it sets the JD, registers pending centering on the
 * event's one or two objects, clears error flags, and then sends NavigateToSkyView through
 * eventChannel. Unlike navigateToSkyView, it does not save the previous JD, does not set
 * overlaysLoaded and does not force the illustration.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal suspend fun MoonViewModel.navigateToSkyViewForEvent(event: EventUiModel) {
    val jd = event.jd
    try {
        val objectId = event.celestialObject1Id ?: ""
        val objectId2 = event.celestialObject2Id
        val eventType = event.eventTypeInt

        // A null first object id was turned into "" above, so both cases stop here before any
        // state is changed.
        if (objectId.isEmpty()) {
            Timber.tag("MoonViewModel").w("Cannot navigate: celestialObject1Id is empty")
            return
        }

        // Set the JD to the event time
        jdPositionManager.setJD(jd)
        Timber.tag("MoonViewModel").d("Set JD to event time: $jd")

        // Set pending event centering BEFORE navigating to Sky View
        // Pass both objectId and objectId2
        eventCenteringManager.setPendingCentering(
            EventCenteringDetails(
                celestialObject1Id = objectId,
                celestialObject2Id = objectId2,
                eventType = eventType,
                jd = event.jd
            )
        )

        resetErrorFlags()

        // Emit navigation event to switch to Sky View tab
        eventChannel.send(NavigationEvent.NavigateToSkyView)
        Timber.tag("MoonViewModel")
            .d("Navigating to SkyView for satellite event: $objectId at JD: $jd")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag("MoonViewModel").e(e, "Error navigating to SkyView for event")
    }
}
