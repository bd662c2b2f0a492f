/*
 * Copies the UI state's selected event into a mutable holder.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventUiModel

fun SyncSelectedEvent(
    target: MutableState<EventUiModel?>,
    source: State<ObjectDetailUiState>,
) {
    val data = source.value.selectedEvent
    // A null selection keeps target's previous value instead of clearing it.
    if (data != null) {
        target.value = data
    }
}
