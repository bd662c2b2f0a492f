package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import timber.log.Timber

// Body for SolarEclipsesViewModel.navigateToSolarSystem3D.
internal suspend fun SolarEclipsesViewModel.navigateToSolarSystem3DBody(julianDay: Double) {
    try {
        // Use the current time selection options
        val currentState = _uiState.value
        val timeSelectionOptions = currentState.timeSelectionOptions

        // Without time selection options there is no object to center on, so nothing is saved or
        // changed.
        if (timeSelectionOptions == null) {
            Timber.tag("SolarEclipsesViewModel").w("No time selection options available")
            return
        }

        // Save current JD position and location
        val currentPosition = jdPositionManager.jdPositionView.value
        // If no position view is present, the manager's current JD is saved instead, so savedJd is
        // always set past this point.
        savedJd = currentPosition?.jd ?: jdPositionManager.getJDPosition().jd

        // Save location if position exists
        if (currentPosition != null) {
            // A location is saved only when a position exists, and a missing time zone is stored
            // as "UTC".
            savedLocation = SolarEclipsesViewModel.SavedLocation(
                latitude = currentPosition.latitudeRad,
                longitude = currentPosition.longitudeRad,
                elevation = currentPosition.elevation,
                timeZoneId = currentPosition.timeZone?.id ?: "UTC",
                locationName = currentPosition.name
            )
        }

        // Set restoration flag BEFORE changing time
        isRestoringState = true

        // Set JD to event time using dynamic time
        jdPositionManager.setJD(Ephemeris.toDynamicTime(julianDay))

        // Store centering data in SolarSystem3DCenteringManager
        solarSystem3DCenteringManager.setPendingCentering(
            SolarSystem3DCenteringDetails(
                celestialObjectId = timeSelectionOptions.target2Name ?: timeSelectionOptions.celestialObjectId,
            )
        )

        onResume()

        // Navigate to Solar System 3D view
        _navigationEvents.send(NavigationEvent.NavigateToSolarSystem3D)

    } catch (e: Exception) {
        // Failures are logged and not rethrown, so the caller never sees an error from this
        // navigation.
        Timber.tag("SolarEclipsesViewModel").e(e, "Error navigating to Solar System 3D")
    }
}
