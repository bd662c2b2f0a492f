package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun LocationViewModel.toggleUseLocalHorizonRiseSet(enabled: Boolean) {
    try {
        // Persist first: if this throws, the UI state keeps its old value and the failure is only
        // logged.
        preferences.setUseLocalHorizonRiseSet(enabled)
        mutableState.update { it.copy(useLocalHorizonRiseSet = enabled) }
        Timber.tag("LocationViewModel").d("Local horizon rise/set setting: $enabled")
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to update local horizon rise/set setting")
    }
}
