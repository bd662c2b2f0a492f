package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun EarthMapViewModel.onSliderDragEndDelayed() {
    // Give the slider a moment to settle before recomputing twilight
    delay(500L)
    if (!dataReady && !uiStateFlow.value.isSimpleMode) {
        // Captured now so the launched coroutine gets the job current at this moment.
        val job = recalculateJob
        viewModelScope.launch { this@onSliderDragEndDelayed.recalculateTwilightOnly(job) }
    }
}
