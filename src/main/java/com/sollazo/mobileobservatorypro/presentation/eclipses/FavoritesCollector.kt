package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesCollector(
    private val viewModel: LunarEclipsesViewModel
) : FlowCollector<List<FavoriteEventEntity>> {
    override suspend fun emit(value: List<FavoriteEventEntity>) {
        // Both sets are replaced on each emission, so an empty favorites list clears them. Only
        // favorites with notifications enabled go into the expanded set.
        viewModel.mutableFilterSet.value = value.map { it.eventKey }.toSet()
        viewModel.mutableExpandedSet.value = value.filter { it.notificationEnabled }.map { it.eventKey }.toSet()
    }
}
