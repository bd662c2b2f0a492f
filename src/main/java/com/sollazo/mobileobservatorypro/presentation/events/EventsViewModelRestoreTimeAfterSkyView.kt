package com.sollazo.mobileobservatorypro.presentation.events

import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Clears the state-restoration flag after a short delay.
 */
internal suspend fun EventsViewModel.restoreTimeAfterSkyView() {
    // Cancelling the coroutine during this 100 ms delay leaves the flag set.
    delay(100L)
    isRestorationInProgress = false
    Timber.tag("EventsViewModel").d("State restoration complete, flag cleared")
}
