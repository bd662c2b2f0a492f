/*
 * Sends each navigation event to its callback. Sky view receives eventJd and eventTypeInt, and the
 * 3D solar system view receives only eventJd.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

internal fun handleNavigationEvent(
    event: FavoriteEventsNavigationEvent,
    onNavigateToSkyView: (Double, Int) -> Unit,
    onNavigateToSolarSystem3D: (Double) -> Unit,
) {
    when (event) {
        is FavoriteEventsNavigationEvent.NavigateToSkyView ->
            onNavigateToSkyView(event.eventJd, event.eventTypeInt)
        is FavoriteEventsNavigationEvent.NavigateToSolarSystem3D ->
            onNavigateToSolarSystem3D(event.eventJd)
    }
}
