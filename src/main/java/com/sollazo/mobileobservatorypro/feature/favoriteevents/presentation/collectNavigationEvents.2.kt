/*
 * Collects the ViewModel's navigation event flow and passes each event, with both callbacks, to
 * handleNavigationEvent; it suspends until the flow ends or the calling coroutine is cancelled.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects navigation commands from the ViewModel and translates them into composable callbacks.
 */
internal suspend fun collectNavigationEvents(
    viewModel: com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel,
    onNavigateToSkyView: (eventJd: Double, eventTypeInt: Int) -> Unit,
    onNavigateToSolarSystem3D: (eventJd: Double) -> Unit
) {
    // collectLatest cancels the handling of an older event when a newer one arrives, but the
    // handler has no suspension point, so each callback call finishes first.
    viewModel.navigationEventFlow.collectLatest { event ->
        handleNavigationEvent(event, onNavigateToSkyView, onNavigateToSolarSystem3D)
    }
}
