package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import kotlinx.coroutines.CancellationException
import timber.log.Timber

/**
 * Navigate to Solar System 3D model with the given JD.
 * Saves the current JD and location, sets the JD to the target value,
 * arms pending 3D centering, then triggers navigation to the Solar System 3D screen.
 */
suspend fun EventsViewModel.navigateToSolarSystem3D(jd: Double) {
    // Exceptions other than cancellation are only logged, so steps already done (saved JD, new JD, pending centering) are
    // not undone.
    try {
        // 1. Read state value
        val currentState = _uiState.value
        // Without options nothing is saved or changed and no navigation event is sent.
        val options = currentState.timeSelectionOptions ?: run {
            Timber.tag("EventsViewModel").w("No time selection options available")
            return
        }

        val ssb = options.celestialObjectId
        // Falls back to the event's celestialObjectId when no 3D object id is set.
        val objectId = options.solarSystem3DObjectId ?: ssb

        // SAVE CURRENT JD AND LOCATION from PositionManager
        val currentPosition = positionManager.jdPositionView.value
        // Set to null when no position is available, unlike the saved location below.
        saveCurrentJd = currentPosition?.jd
        // Without a current position the previously saved location is kept
        currentPosition?.let {
            saveCurrentLocation = EventsViewModel.SavedLocation(
                latitude = it.latitudeRad,
                longitude = it.longitudeRad,
                altitude = it.elevation,
                timezoneId = it.timeZone?.id ?: "UTC",
                name = it.name
            )
        }

        Timber.tag("EventsViewModel").d("Saved current JD before Solar System 3D: $saveCurrentJd, location: ${saveCurrentLocation?.name}")

        // 2. Set New JD (Update ViewModel state AND PositionManager)
        isNavigatingToSolarSystem3D = true
        
        // Update PositionManager
        positionManager.setJD(jd)
        Timber.tag("EventsViewModel").d("Set JD to $jd for Solar System 3D navigation")

        // 5. Setup Centering
        solarSystemCenteringManager.setPendingCentering(
            SolarSystem3DCenteringDetails(objectId = objectId)
        )
        Timber.tag("EventsViewModel").d("Set pending centering for Solar System 3D: objectId=%s", objectId)

        // 6. Call onResume
        onResume()

        // 7. Emit navigation event
        pendingEventsChannel.send(NavigationEvent.NavigateToSolarSystem3D)
        Timber.tag("EventsViewModel").d("Emitted NavigateToSolarSystem3D event")

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag("EventsViewModel").e(e, "Error navigating to Solar System 3D")
    }
}
