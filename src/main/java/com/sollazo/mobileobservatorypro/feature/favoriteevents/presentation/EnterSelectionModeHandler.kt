/*
 * Starts selection mode from a clicked event card by passing the matching favourite entity's id to
 * enterSelectionModeWith.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.State

import com.sollazo.feature.events.presentation.EventUiModel

internal class EnterSelectionModeHandler(
    private val state: State<FavoriteEventsUiState>,
    private val viewModel: FavoriteEventsViewModel,
) : (EventUiModel) -> Unit {

    override fun invoke(event: EventUiModel) {
        // A card whose eventId matches no entity's eventKey is ignored, and selection mode is not
        // entered.
        state.value.events.firstOrNull { it.eventKey == event.eventId }?.let { entity ->
            viewModel.enterSelectionModeWith(entity.id)
        }
    }
}
