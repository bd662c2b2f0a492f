/*
 * Reacts to each distinct geolocation change by showing the manager's current location name and
 * then restarting the calculation, so the name is in the UI state before recalculation begins.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

private suspend fun EarthMapViewModel.observeGeoLocationChanges() {
    jdPositionManager.geoLocationLiveData.asFlow()
        .distinctUntilChanged()
        .collectLatest { _ ->
            val newLocName = jdPositionManager.locationName.value ?: ""
            uiStateFlow.update {
                it.copy(location = newLocName)
            }
            restartCalculation()
        }
}
