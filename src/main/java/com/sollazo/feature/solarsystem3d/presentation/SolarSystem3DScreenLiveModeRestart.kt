/*
 * Restarts sensor orientation observation for live mode. The display rotation is read first, and
 * only when both the passed Compose state and the view model's own state report live mode is the
 * old job cancelled and a new one launched with the current latitude and longitude.
 */
package com.sollazo.feature.solarsystem3d.presentation

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun SolarSystem3DViewModel.restartSensorObservation(context: Context, uiState: State<SolarSystem3DUiState>) {
    if (uiState.value.isLiveMode) {
        val surfaceRotation = context.getDisplayRotation()
        if (mutableUiState.value.isLiveMode) {
            val lat = latitude
            val lng = longitude
            liveModeJob?.cancel()
            liveModeJob = viewModelScope.launch { observeSensorOrientationChanges(lat, lng, surfaceRotation) }
        }
    }
}
