package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.feature.events.presentation.matchesSelectedTime
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Navigate to the sky view with the current sun event.
 *
 * @param jd The Julian Day of the sun event
 */
internal suspend fun SunViewModel.navigateToSkyView(jd: Double) {
    // Failures are only logged, and any JD or flag already changed stays changed.
    try {
        // Get the current time selection options
        val options = _uiState.value.timeSelectionOptions ?: run {
            Timber.tag("SunViewModel").w("No time selection options available")
            // Returns before anything is changed when no time selection options are present.
            return
        }

        // Save current JD, then set to event time
        pendingReturnJd = jdPositionManager.jdPositionView.value?.jd
        Timber.tag("SunViewModel").d("Saved current JD before SkyView: $pendingReturnJd")

        // Set before setJD so DatePositionCollector ignores this JD change and skips
        // recalculation. It is not cleared here.
        isSettingTime = true
        jdPositionManager.setJD(jd)
        // Centering is asked to fill visible objects by horizon only when matchesSelectedTime is
        // false for this JD.
        Timber.tag("SunViewModel").d("Set JD in JDPositionManager: $jd")

        // Set pending centering
        eventCenteringManager.setPendingCentering(
            EventCenteringDetails(
            celestialObjectId = options.celestialObjectId,
            celestialObjectId2 = options.celestialObjectId2,
            eventType = options.eventType,
            eventTimeJd = jd,
            populateVisibleObjectsByBelowAndAboveHorizon = !matchesSelectedTime(options, jd),
        ),
        )

        Timber.tag("SunViewModel").d(
            "Set pending centering: celestialObjectId=%s, celestialObjectId2=%s, eventType=%d, JD=%.5f",
            options.celestialObjectId, options.celestialObjectId2, options.eventType, jd
        )

        // Reset error and loading flags
        resetErrorFlag()
        // Sent last, so the centering details and JD are in place when the sky view opens.
        resetLoadingFlag()

        // Send event to navigate
        eventChannel.send(NavigationEvent.NavigateToSkyView)

        Timber.tag("SunViewModel").d("Navigated to sky view at JD: $jd")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag("SunViewModel").e(e, "Error navigating to sky view")
    }
}
