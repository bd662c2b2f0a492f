package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent

/**
 * View event in Solar System 3D
 */
internal suspend fun SunViewModel.viewInSolarSystem3D(event: EventUiModel) {
    // Set JD to event time
    jdPositionManager.setJulianDate(event.jd)

    // The event's date is set before the navigation event is sent, and send may suspend until the
    // channel accepts it.
    resetLoadingFlag()

    // Emit navigation event to switch to Solar System 3D
    eventChannel.send(NavigationEvent.NavigateToSolarSystem3D)
}
