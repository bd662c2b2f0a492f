package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Any exception ends the collection for good; the state keeps its last value and nothing restarts
 * it.
 */
private suspend fun LocationViewModel.observeLocationSettings() {
    try {
        preferences.getUseLocalHorizonRiseSet().collectLatest { useLocal ->
            mutableState.update { it.copy(useLocalHorizonRiseSet = useLocal) }
            Timber.tag("LocationViewModel").d("Local horizon rise/set setting updated: $useLocal")
        }
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e("Failed to observe local horizon rise/set setting", e)
    }
}
