/*
 * Draws one day's events in a lazy list. It passes the DayEventsGroup at the index to
 * DayEventsCard: its date, sun and moon rise and set times, moon phase icon and events, plus the
 * shared selected and expanded id sets and three event callbacks.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.events.presentation.components.DayEventsCard
import com.sollazo.feature.events.presentation.models.DayEventsGroup

internal class TonightsBestEventsItemContent(
    private val groups: List<DayEventsGroup>,
    private val onEventClick: (String) -> Unit,
    private val selectedEventIds: Set<String>,
    private val expandedEventIds: Set<String>,
    private val onEventDetails: (String) -> Unit,
    private val onEventToggle: (String) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scopeReceiver: LazyItemScope, index: Int) {
        // An index outside groups throws, so the list's item count must equal groups.size.
        val group = groups[index]
        // The bare true is positional, so it fills DayEventsCard's eighth parameter and must keep
        // that position among the named arguments.
        DayEventsCard(
            date = group.date,
            sunRise = group.sunRise,
            sunSet = group.sunSet,
            moonRise = group.moonRise,
            moonSet = group.moonSet,
            moonPhaseIcon = group.moonPhaseIcon,
            events = group.events,
            true,
            selectedEventIds = selectedEventIds,
            expandedEventIds = expandedEventIds,
            onEventClick = onEventClick,
            onEventDetails = onEventDetails,
            onEventToggle = onEventToggle,
        )
    }
}
