/*
 * Dispatches a navigation event to one of two callbacks: NavigateToSkyView passes eventJd and
 * eventTypeInt to onNavigateToSkyView, and NavigateToSolarSystem3D passes only eventJd to
 * onNavigateToSolarSystem3D.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/**
 * Translates a [FavoriteEventsNavigationEvent] into a call to the appropriate navigation callback.
 */
internal suspend fun handleNavigationEvent(
    event: com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsNavigationEvent,
    onNavigateToSkyView: (eventJd: Double, eventTypeInt: Int) -> Unit,
    onNavigateToSolarSystem3D: (eventJd: Double) -> Unit
) {
    // Nothing here is awaited, so the chosen callback runs right away in the caller's coroutine,
    // and only one of the two callbacks is called per event.
    when (event) {
        is com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsNavigationEvent.NavigateToSkyView -> onNavigateToSkyView(event.eventJd, event.eventTypeInt)
        is com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsNavigationEvent.NavigateToSolarSystem3D -> onNavigateToSolarSystem3D(event.eventJd)
    }
}
