/*
 * Sends the sky view to the time of one event. It first saves the current JD and location from
 * positionManager and sets skyViewReturnPending, so the previous time can be restored on return.
 * It then sets the JD to the event's time and queues the centering details with
 * eventCenteringManager. Finally it clears the filters and sends NavigateToSkyView. Any exception
 * along the way is logged and not rethrown.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import timber.log.Timber

internal suspend fun EventsViewModel.navigateToSkyViewForEventJob(eventModel: EventUiModel) {
    try {
        val jd = eventModel.jd
        // A null first object id becomes "", which triggers the early return below.
        val celestialObjectId1 = eventModel.celestialObject1Id ?: ""
        val celestialObjectId2 = eventModel.celestialObject2Id
        val eventType = eventModel.eventTypeInt
        
        // Satellites and event type 38 are shown with an RA/Dec object path
        val hasRaDecPath = eventModel.isArtificialSatellite() || eventType == 38
        
        // Scenic centering is resolved from the raw nullable ids before the empty-id check.
        val scenic = resolveScenicCentering(
            eventType = eventModel.eventTypeInt,
            eventJd = eventModel.jd,
            celestialObjectId1 = eventModel.celestialObject1Id,
            celestialObjectId2 = eventModel.celestialObject2Id,
            angularDistanceArcsec = eventModel.angularDistance
        )
        val isFlat = isFlatHorizonActive()
        
        // This return happens before anything is saved or the JD is changed, so no return state is
        // left pending.
        if (celestialObjectId1.isEmpty()) {
            Timber.tag("EventsViewModel").w("Cannot navigate: celestialObject1Id is empty")
            return
        }
        

        // A cast failure here throws, which the catch below turns into a logged error.
        val jdPos = positionManager.jdPositionView.date as JDPosition?
        val currentJd = jdPos?.jd
        savedJd = currentJd

        savedLocation = jdPos?.let {
            // A position without a time zone is saved with the id "UTC".
            val timeZoneId = it.timeZone?.id ?: "UTC"
            EventsViewModel.SavedLocation(
                latitudeRad = it.latitudeRad,
                longitudeRad = it.longitudeRad,
                elevation = it.elevation,
                timeZoneId = timeZoneId,
                name = it.name
            )
        }
        
        Timber.tag("EventsViewModel").d("Saved current JD before SkyView: $savedJd, location: ${savedLocation?.name}")

        // The flag is set before the JD is moved, so the saved values are marked for restoring
        // once the time has changed.
        skyViewReturnPending = true
        positionManager.setJD(jd)
        Timber.tag("EventsViewModel").d("Set JD to event time: $jd")

        eventCenteringManager.setPendingCentering(
            EventCenteringDetails(
                celestialObject1Id = celestialObjectId1,
                celestialObject2Id = celestialObjectId2,
                eventType = eventType,
                jd = jd,
                showObjectPath = hasRaDecPath,
                skyPathType = if (hasRaDecPath) "RADec" else null,
                forceScenicDisplay = scenic.forceScenicDisplay,
                scenicFieldOfViewDegrees = scenic.fieldOfViewDegrees,
                forceFlatHorizon = isFlat
            )
        )
        
        // Filters are cleared after the centering is queued and before the navigation event is
        // sent.
        clearFilters()
        
        pendingEventsChannel.send(NavigationEvent.NavigateToSkyView)
        Timber.tag("EventsViewModel").d("Navigating to SkyView for satellite event: $celestialObjectId1 at JD: $jd")
        
    } catch (e: Exception) {
        Timber.tag("EventsViewModel").e(e, "Error navigating to SkyView for event")
    }
}
