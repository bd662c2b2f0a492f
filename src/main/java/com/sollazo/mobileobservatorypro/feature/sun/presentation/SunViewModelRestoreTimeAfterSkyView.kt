package com.sollazo.mobileobservatorypro.feature.sun.presentation

import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Clears the time-restoration flag after a short delay.
 */
internal suspend fun SunViewModel.restoreTimeAfterSkyView() {
    // The flag stays true for at least 100 ms after this is called.
    @Suppress("MagicNumber")
    delay(100)

    isRestoringTimeAfterSkyView = false
    Timber.tag("SunViewModel")
    Timber.d("Time restoration complete, flag cleared")
}
