/*
 * Turns a card callback into an id callback by passing the matching favourite entity's id to
 * onEntityId.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.State

import com.sollazo.feature.events.presentation.EventUiModel

internal class EntityIdCallbackHandler(
    private val state: State<FavoriteEventsUiState>,
    private val onEntityId: (Long) -> Unit,
) : (EventUiModel) -> Unit {

    override fun invoke(event: EventUiModel) {
        // Only the first entity whose eventKey matches is used. With no match, onEntityId is not
        // called.
        state.value.events.firstOrNull { it.eventKey == event.eventId }
            ?.let { onEntityId(it.id) }
    }
}
