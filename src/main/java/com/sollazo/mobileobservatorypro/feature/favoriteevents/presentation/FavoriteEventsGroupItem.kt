/*
 * Renders one day-group card for a lazy list index. It passes the card the current favorite
 * events, the reminder-enabled keys and the selection state, and wraps view model calls in small
 * action objects. Each action looks up the tapped model's favorite entry in the shared State when
 * it is invoked.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.models.DayEventsGroup

/** Composable shim that renders a single day-group card in the lazy list. */
internal class FavoriteEventsGroupItem(
    val groups: List<DayEventsGroup>,
    val uiState: State<FavoriteEventsUiState>,
    val viewModel: FavoriteEventsViewModel,
    val onEventTap: (EventUiModel) -> Unit,
    val onToggleSelection: (Long) -> Unit,
    val onEventRemove: (EventUiModel) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The lazy list's item count must not exceed groups.size, or this lookup throws.
        val group = groups[index]
        // Recomputed on every recomposition; entries with keys a (enabled) and b (disabled) give
        // the set {a}.
        val enabledEventIds = uiState.value.events.filter { it.notificationEnabled }.map { it.eventKey }.toSet()
        favoriteDayEventsCardDefault(
            group = group,
            events = uiState.value.events,
            enabledEventIds = enabledEventIds,
            isSelectionMode = uiState.value.isSelectionMode,
            selectedEventIds = uiState.value.selectedEventIds,
            onEventClick = remember(uiState, viewModel) {
                // Keyed on the State object, not its value, so the action survives state changes
                // yet reads the latest value when invoked.
                FavoriteEventClickAction(
                    uiState = uiState,
                    onTap = viewModel
                )
            },
            onEventLongPress = remember(uiState, viewModel) {
                EnterSelectionModeAction(
                    uiState = uiState,
                    viewModel = viewModel
                )
            },
            onEventReminderClick = remember(uiState, viewModel) {
                DeleteEventAction(
                    uiState = uiState,
                    onEventRemove = viewModel
                )
            },
            onNightModeEventTap = onEventTap,
            onReminderLongPress = remember(uiState, onToggleSelection) {
                SelectionToggleByModelAction(
                    uiState = uiState,
                    onSelectionToggle = onToggleSelection
                )
            },
            onSelectionStarted = remember(viewModel) {
                // Starting selection toggles the given id directly in the view model.
                ToggleSelectionAction(
                    viewModel = viewModel
                )
            },
            onToggleSelection = onEventRemove,
        )
    }
}
