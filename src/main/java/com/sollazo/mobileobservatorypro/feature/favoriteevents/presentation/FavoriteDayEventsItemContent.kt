/*
 * Renders one day's group of favourite events as a lazy-list item and connects the card's
 * callbacks to the view model and to lambdas from the caller. The list passes an index, which
 * picks a day group. The current ui state then supplies the events, the selection and which events
 * have notifications on. The callbacks read uiState.value again when they fire, so they act on the
 * latest events and selection rather than on the values from composition.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity

internal class FavoriteDayEventsItemContent(
    private val dayGroups: List<DayEventsGroup>,
    private val uiState: State<FavoriteEventsUiState>,
    private val viewModel: FavoriteEventsViewModel,
    private val onEventClick: (EventUiModel) -> Unit,
    private val onSelectionToggle: (Long) -> Unit,
    private val onMoreAction: (EventUiModel) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // This throws if index is outside 0 until dayGroups.size. The list comes from the
        // constructor, not from the ui state.
        val group = dayGroups[index]
        // Reading the State's value during composition subscribes this item, so it recomposes
        // whenever the ui state changes.
        val state = uiState.value
        // Keys of the favourites that have notifications enabled
        val followedEventKeys =
            state.events
                .asSequence()
                .filter(FavoriteEventEntity::notificationEnabled)
                .map(FavoriteEventEntity::eventKey)
                .toSet()

        // The follow and reminder callbacks look up a favourite by eventKey and do nothing when
        // none matches. Select-all-for-day adds to the current selection, so {1, 2} plus a day's
        // {2, 3} gives {1, 2, 3}.
        group.favoriteDayEventsCardDefault(
            events = state.events,
            followedEventKeys = followedEventKeys,
            isSelectionMode = state.isSelectionMode,
            selectedEventIds = state.selectedEventIds,
            onToggleFollow = { eventKey: String ->
                uiState.value.events
                    .firstOrNull { it.eventKey == eventKey }
                    ?.let(viewModel::toggleNotification)
            },
            onReminderClick = { eventKey: String ->
                uiState.value.events
                    .firstOrNull { it.eventKey == eventKey }
                    ?.let(viewModel::removeEvent)
            },
            onSelectAllForDay = { eventIds: Set<Long> ->
                viewModel.setSelectedEventIds(uiState.value.selectedEventIds + eventIds)
            },
            onEventPrimaryClick = onEventClick,
            onSelectionToggle = { eventId: Long ->
                if (uiState.value.isSelectionMode) {
                    // A tap is only forwarded while selection mode is on at the moment of the tap.
                    onSelectionToggle(eventId)
                }
            },
            onSelectionClear = { dayGroup: DayEventsGroup ->
                viewModel.clearSelection(dayGroup)
            },
            onMoreAction = onMoreAction,
        )
    }
}
