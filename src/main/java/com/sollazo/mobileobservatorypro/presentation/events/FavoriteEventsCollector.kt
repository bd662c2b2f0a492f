/*
 * Copies each emitted list of favorite-event entities into two view-model flows, replacing their
 * previous contents each time.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class FavoriteEventsCollector(
    private val viewModel: EventsViewModel
) : FlowCollector<List<FavoriteEventEntity>> {

    override suspend fun emit(value: List<FavoriteEventEntity>) {
        Timber.tag("EventsViewModel").d("Favorite events updated: ${value.size} events")
        // Every favorite's key goes into this set, whether or not notifications are on; duplicate
        // keys collapse, and an empty list clears it.
        viewModel.expandedGroupsFlow.value = value.map { it.eventKey }.toSet()
        viewModel.selectedIdsFlow.value = value
            .filter { it.notificationEnabled }
            .map { it.eventKey }
            .toSet()
    }
}
