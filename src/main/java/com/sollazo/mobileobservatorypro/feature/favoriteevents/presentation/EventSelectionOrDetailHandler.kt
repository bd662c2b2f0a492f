/*
 * Routes a card click by mode. In selection mode it toggles the matching entity's selection;
 * otherwise it opens that entity's detail through the view model.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.State

import com.sollazo.feature.events.presentation.EventUiModel

internal class EventSelectionOrDetailHandler(
    private val state: State<FavoriteEventsUiState>,
    private val viewModel: FavoriteEventsViewModel,
) : (EventUiModel) -> Unit {

    override fun invoke(event: EventUiModel) {
        // The mode is read at click time, so the same tap toggles a selection once selection mode
        // is on.
        val isSelectionMode = state.value.isSelectionMode
        // This is null when no eventKey matches, and then neither branch does anything.
        val entity = state.value.events.firstOrNull { it.eventKey == event.eventId }
        when {
            isSelectionMode -> {
                entity?.let { viewModel.toggleSelection(it.id) }
            }
            else -> {
                entity?.let { viewModel.showEventDetail(it) }
            }
        }
    }
}
