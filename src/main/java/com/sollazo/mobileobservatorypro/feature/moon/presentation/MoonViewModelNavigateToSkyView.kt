package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.feature.events.presentation.matchesSelectedTime
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Navigate to the Sky View tab to show the selected event.
 * Sets the JD position to the given time and triggers centering on the event's objects.
 * If the given time does not match the selected time, forces display of the
 * event illustration.
 *
 * @param jd The Julian Day to show
 */
internal suspend fun MoonViewModel.navigateToSkyView(jd: Double) {
    // Any failure but cancellation is only logged; steps already done, such as the JD change,
    // are not undone.
    try {
        // Get the selected event's time selection options
        val timeSelectionOptions =
            uiState.value.timeSelectionOptions ?: run {
                Timber.tag("MoonViewModel").w("No time selection options available")
                // Without time selection options there is nothing to center on, so the JD stays
                // unchanged and no navigation happens.
                return
            }

        // Save current JD
        lastAltitude = (jdPositionManager.jdPositionView.value as? JDPosition)?.jd
        Timber.tag("MoonViewModel").d("Saved current JD before SkyView: $lastAltitude")

        // Makes observeDateChanges ignore the following JD change
        overlaysLoaded = true

        // Set the JD to the given time
        jdPositionManager.setJD(jd)
        Timber.tag("MoonViewModel").d("Set JD in JDPositionManager: $jd")

        // Set pending event centering for SkyView
        val needsIllustration =
            !timeSelectionOptions.matchesSelectedTime(jd)
        // When jd differs from the selected time, Sky View is told to show the event illustration.
        eventCenteringManager.setPendingCentering(
            EventCenteringDetails(
                celestialObject1Id = timeSelectionOptions.celestialObjectId,
                celestialObject2Id = timeSelectionOptions.celestialObjectId2,
                eventType = timeSelectionOptions.eventType,
                jd = jd,
                forceIllustrationDisplay = needsIllustration
            )
        )
        Timber.tag("MoonViewModel").d(
            "Set pending centering: celestialObjectId=%s, celestialObjectId2=%s, eventType=%d, JD=%.5f",
            timeSelectionOptions.celestialObjectId,
            timeSelectionOptions.celestialObjectId2,
            timeSelectionOptions.eventType,
            jd
        )

        // Both progress and error flags are cleared before the navigation event is sent.
        resetProgressFlags()
        resetErrorFlags()

        // Emit navigation event to switch to Sky View tab
        eventChannel.send(NavigationEvent.NavigateToSkyView)
        Timber.tag("MoonViewModel").d("Navigated to sky view at JD: $jd")
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.tag("MoonViewModel").e(e, "Error navigating to sky view")
    }
}
