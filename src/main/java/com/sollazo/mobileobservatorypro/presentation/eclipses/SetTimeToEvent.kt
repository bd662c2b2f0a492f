package com.sollazo.mobileobservatorypro.presentation.eclipses

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun setTimeToEvent(viewModel: SolarEclipsesViewModel, jd: Double) {
    try {
        // Set before updating JDPositionManager; reset after a short delay
        viewModel.isRestoringState = true

        // Convert JD to Dynamic Time (TD) before setting it as the app's time
        val dynamicTime = Ephemeris.toDynamicTime(jd)
        // The manager is given dynamic time, not the jd passed in.
        viewModel.jdPositionManager.setJulianDate(dynamicTime)

        // Reset flag asynchronously after a short delay
        viewModel.viewModelScope.launch {
            // Launched without waiting, so onResume and clearFilters below run while
            // isRestoringState is still true.
            setTimeToEventAfterDelay(viewModel)
        }

        // Trigger recalculation
        viewModel.onResume()
        // Clear filters
        viewModel.clearFilters()
    } catch (e: Exception) {
        // Failures are only logged and not passed to the caller.
        Timber.tag("SolarEclipsesViewModel").e(e, "Error setting time to eclipse")
    }
}
