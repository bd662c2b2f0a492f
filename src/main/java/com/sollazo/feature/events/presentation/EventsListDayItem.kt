/*
 * Renders one day of the events list as a card. It picks the group at index and passes its date,
 * sun and moon times, moon phase icon and events to DayEventsCard, together with the shared mode
 * flag, selection and expansion sets and the callbacks.
 */
package com.sollazo.feature.events.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.events.presentation.components.DayEventsCard
import com.sollazo.feature.events.presentation.models.DayEventsGroup

@Composable
fun LazyItemScope.EventsListDayItem(
    index: Int,
    days: List<DayEventsGroup>,
    detailOnlyMode: Boolean,
    selectedEventIds: Set<String>,
    expandedCards: Set<String>,
    onEventClick: (EventUiModel) -> Unit,
    onToggleFavorite: (String) -> Unit,
    onToggleNotification: (EventUiModel) -> Unit,
    onToggleExpand: (String) -> Unit
) {
    // Throws IndexOutOfBoundsException when index is outside days, so the caller must pass a valid
    // item index.
    val day = days[index]
    DayEventsCard(
        date = day.date,
        sunRise = day.sunRise,
        sunSet = day.sunSet,
        moonRise = day.moonRise,
        moonSet = day.moonSet,
        moonPhaseIcon = day.moonPhaseIcon,
        events = day.events,
        detailOnlyMode = detailOnlyMode,
        onEventClick = onEventClick,
        selectedEventIds = selectedEventIds,
        expandedEventIds = expandedCards,
        onToggleFavorite = onToggleFavorite,
        onToggleNotification = onToggleNotification,
        onToggleExpand = onToggleExpand
    )
}
