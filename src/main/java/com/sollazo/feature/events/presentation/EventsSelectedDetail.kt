package com.sollazo.feature.events.presentation

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

internal suspend fun selectEventAfterFrame(
    state: com.sollazo.feature.events.presentation.EventsUiState,
    model: EventUiModel,
    viewModel: EventsScreenViewModel
) {
    val sel = state.selectedEvent
    val id = model.id
    // Acts only when the state's selection already has this model's id.
    if (sel?.id != id) {
        return
    }
    // Waits one frame, then 900 ms, and selects only if the current state still has this id.
    withFrameNanos { }
    delay(900L)
    if (viewModel.uiState.value.selectedEvent?.id == id) {
        viewModel.selectEventById(id)
    }
}
