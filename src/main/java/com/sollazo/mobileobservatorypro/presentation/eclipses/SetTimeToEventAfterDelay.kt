package com.sollazo.mobileobservatorypro.presentation.eclipses

import kotlinx.coroutines.delay

internal suspend fun setTimeToEventAfterDelay(viewModel: SolarEclipsesViewModel) {
    // Keeps isRestoringState true for 100 ms before clearing it.
    delay(100)
    viewModel.isRestoringState = false
}
