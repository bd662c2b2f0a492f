/*
 * Waits 100 ms, then clears the view model's time-being-set flag and logs that it did so.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun EventsViewModel.clearSetTimeFlag() {
    delay(100L)
    isTimeBeingSet = false
    Timber
        .tag("EventsViewModel")
        .d("Time set complete, flag cleared")
}
