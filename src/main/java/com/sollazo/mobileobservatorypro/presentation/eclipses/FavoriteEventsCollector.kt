package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlinx.coroutines.flow.FlowCollector

class FavoriteEventsCollector(
    private val viewModel: SolarEclipsesViewModel
) : FlowCollector<List<FavoriteEventEntity>> {
    override suspend fun emit(favorites: List<FavoriteEventEntity>) {
        // Both sets are rebuilt from the whole list on each emission; an empty list clears them
        // and duplicate keys collapse.
        viewModel.favoriteEventKeys.value = favorites.map { it.eventKey }.toSet()
        viewModel.notificationEventKeys.value = favorites.filter { it.notificationEnabled }.map { it.eventKey }.toSet()
    }
}
