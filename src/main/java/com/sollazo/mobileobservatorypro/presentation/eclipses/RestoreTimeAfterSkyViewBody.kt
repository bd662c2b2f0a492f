package com.sollazo.mobileobservatorypro.presentation.eclipses

import kotlinx.coroutines.delay
import timber.log.Timber

// Body for SolarEclipsesViewModel.restoreTimeAfterSkyView.
internal suspend fun SolarEclipsesViewModel.restoreTimeAfterSkyViewBody() {
    // Short delay before clearing the restoration flag
    delay(100)
    // The flag is cleared only after the 100 ms delay, never immediately.
    isRestoringState = false

    Timber.tag("SolarEclipsesViewModel").d("State restoration complete, flag cleared")
}
