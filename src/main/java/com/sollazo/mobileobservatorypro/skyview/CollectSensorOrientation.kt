/*
 * Drives the sky camera from device orientation, but only if the given state snapshot has live
 * mode on. It combines the view model's sensor orientation with live-mode offsets read from its UI
 * state. Each merged pair goes to SensorOrientationCollector, and collection suspends here until
 * the flow ends or fails.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.skyview.presentation.SkyViewUiState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

internal suspend fun collectSensorOrientation(
    state: SkyViewUiState,
    model: SkyViewViewModel,
    components: SkyViewComponents,
) {
    if (!state.isLiveMode) {
        Timber.tag("SkyViewOpenGLContent").d("Live mode disabled")
        return
    }
    Timber.tag("SkyViewOpenGLContent").d("Live mode enabled, observing sensor orientation")
    try {
        // Without distinctUntilChanged, any UI state change would re-emit the pair even when both
        // offsets stayed the same.
        val offsetFlow = LiveModeOffsetFlow(model.uiState).distinctUntilChanged()
        combine(model.sensorOrientation, offsetFlow) { orientation, offset ->
            combineOrientationWithOffset(orientation, offset)
        }.collect(
            SensorOrientationCollector(components)
        )
    } catch (e: Exception) {
        Timber.tag("SkyViewOpenGLContent").e(e, "Error collecting sensor orientation")
    }
}
