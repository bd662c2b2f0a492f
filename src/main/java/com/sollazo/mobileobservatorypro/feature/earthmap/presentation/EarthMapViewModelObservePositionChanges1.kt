/*
 * Feeds each distinct date position into onPositionChanged; collectLatest cancels an unfinished
 * handler once a newer position arrives.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun EarthMapViewModel.observeDatePositionChanges() {
    jdPositionManager.positionLiveData.asFlow()
        .distinctUntilChanged()
        .collectLatest { onPositionChanged(it) }
}
