package com.sollazo.mobileobservatorypro.presentation.eclipses

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class LunarEclipsesViewModelSetTimeToEvent1(
    private val viewModel: LunarEclipsesViewModel,
    private val eventTime: Double
) {
    suspend fun invoke() {
        try {
            // The flag is set before the time changes. A separate coroutine clears it 100 ms
            // later, so this method does not wait.
            viewModel.isRestoringFromSkyView = true

            // Set time to event
            viewModel.jdPositionManager.setJulianDate(eventTime)

            // Clear restoration flag after delay
            viewModel.viewModelScope.launch {
                delay(100)
                viewModel.isRestoringFromSkyView = false
            }

            // Refresh events with new time
            viewModel.refreshEvents()

            viewModel.notifyStateChanged()
        } catch (e: Exception) {
            // Failures are only logged and never reach the caller.
            Timber.tag("LunarEclipsesViewModel").e(e, "Error setting time to eclipse")
        }
    }
}
