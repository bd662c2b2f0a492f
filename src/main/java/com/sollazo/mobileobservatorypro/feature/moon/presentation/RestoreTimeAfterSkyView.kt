package com.sollazo.mobileobservatorypro.feature.moon.presentation

import kotlinx.coroutines.delay

import timber.log.Timber

/**
 * Restore time after sky view closes: waits briefly, then clears the flag and logs.
 */
internal suspend fun MoonViewModel.restoreTimeAfterSkyView() {
    // delay is cancellable, so cancellation during this wait leaves `overlaysLoaded` set.
    delay(100L)

    overlaysLoaded = false

    Timber.tag("MoonViewModel").d("Time restoration complete, flag cleared")
}
