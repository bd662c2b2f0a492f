/*
 * Moves the app's time to the given Julian date, then refreshes and clears the event filters,
 * logging any failure instead of rethrowing it.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun EventsViewModel.runSetTimeToEvent(julianDate: Double) {
    try {
        isTimeBeingSet = true
        positionManager.setJulianDate(julianDate)
        // The reset is launched and not awaited, so the flag is still true while onResume and
        // clearFilters run.
        viewModelScope.launch {
            clearSetTimeFlag()
        }
        onResume()
        clearFilters()
        Timber
            .tag("EventsViewModel")
            .d("App time set to JD: $julianDate")
    } catch (error: Exception) {
        Timber
            .tag("EventsViewModel")
            .e(error, "Error setting time to event")
    }
}
