/*
 * Collects the view model's navigation events while the caller's coroutine runs and passes each
 * event to handleNavigationEvent.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectNavigationEvents(
    viewModel: FavoriteEventsViewModel,
    onNavigateToSkyView: (Double, Int) -> Unit,
    onNavigateToSolarSystem3D: (Double) -> Unit,
) {
    // collectLatest cancels unfinished handling when a newer event arrives. It returns only when
    // the flow completes.
    viewModel.navigationEventFlow.collectLatest { event ->
        handleNavigationEvent(event, onNavigateToSkyView, onNavigateToSolarSystem3D)
    }
}
