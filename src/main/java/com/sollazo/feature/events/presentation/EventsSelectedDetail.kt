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
    // Waits one frame, then 900 ms, before selecting.
    withFrameNanos { }
    delay(900L)
    if (sel?.id == id) {
        viewModel.selectEventById(id)
    }
}
