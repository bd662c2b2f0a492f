/*
 * Moves jdPositionManager to the given JD, sets skyViewTimeOverride, then refreshes calculations
 * and objects; any exception is only logged.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun TonightsBestViewModel.applyTimeToEvent(timeToEvent: Double) {
    try {
        skyViewTimeOverride = true
        jdPositionManager.setTimeToJd(timeToEvent)

        // Reset skyViewTimeOverride after a short delay
        viewModelScope.launch {
            // The reset waits 100 ms, so the flag is still set while the refreshes below run.
            resetSkyViewTimeOverride()
        }

        refreshCalculations()
        loadObjects()
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Error setting time to event")
    }
}
