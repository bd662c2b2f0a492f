/*
 * Keeps the ViewModel's zoneActive flag in line with pointer position. While tracking is enabled,
 * each event's first change is tested against a height limit.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.flow.update

/**
 * Continuously tracks pointer events and reports whether the first pointer lies above the given
 * screen height.
 */
internal suspend fun PointerInputScope.trackZoneChanges(
    zoneTrackingEnabled: State<Boolean>,
    viewModel: ObservatoryDashboardViewModel,
    availableScreenHeight: Float,
) {
    awaitPointerEventScope {
        while (true) {
            // Initial pass sees events before children, and none are consumed.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            if (zoneTrackingEnabled.value) {
                val change = event.changes.firstOrNull()
                change?.let {
                    val position = it.position
                    // With a height of 800, y = 300 gives true and y = 900 gives false.
                    val zoneActive = position.y < availableScreenHeight
                    // Skips unchanged values so moves within one zone emit no new state.
                    if (viewModel.uiState.value.zoneActive != zoneActive) {
                        viewModel.uiState.update { state -> state.copy(zoneActive = zoneActive) }
                    }
                }
            }
        }
    }
}
