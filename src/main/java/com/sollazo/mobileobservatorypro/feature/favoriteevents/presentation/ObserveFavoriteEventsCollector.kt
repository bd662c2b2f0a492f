/*
 * Turns each emitted list of favorite events into UI state. It logs the count and picks an initial
 * scroll index relative to the current jd position. It then groups the events by day and merges
 * everything into uiState in one atomic update.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.math.max

internal class ObserveFavoriteEventsCollector(
    private val viewModel: FavoriteEventsViewModel,
) : FlowCollector<List<FavoriteEventEntity>> {
    override suspend fun emit(value: List<FavoriteEventEntity>) {
        val events = value
        timber.log.Timber
            .tag("FavoriteEventsVM")
            .d("Received ${events.size} favorite events")

        var scrollToIndex: Int? = null
        if (events.isNotEmpty()) {
            val currentJd = viewModel.jdPositionManager.currentPosition().jd
            // Finds the first event at or after currentJd; -1 means every event's jd is earlier.
            val nextEventIndex = events.indexOfFirst { it.jd >= currentJd }

            // Scroll to the event just before the next upcoming one, or to the last event if all are past
            scrollToIndex =
                if (nextEventIndex != -1) {
                    // Example: a next index of 3 scrolls to 2, while a next index of 0 is clamped
                    // to 0 rather than -1.
                    max(0, nextEventIndex - 1)
                } else {
                    events.size - 1
                }
        }

        val groupedEvents = viewModel.groupByDay(events)

        viewModel.uiState.update { state ->
            state.copy(
                events = events,
                dayGroups = groupedEvents,
                scrollToIndex = state.scrollToIndex ?: scrollToIndex,
                showUndoHint = !viewModel.hasSeenUndoHint,
            )
        }
    }
}
