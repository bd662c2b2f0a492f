package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/**
 * Navigation events for the favorite events screens.
 */
sealed class FavoriteEventsNavigationEvent {

    /** Navigate to the 3D solar system view at the given Julian date. */
    data class NavigateToSolarSystem3D(val eventJd: Double) : FavoriteEventsNavigationEvent()

    /** Navigate to the sky view at the given Julian date for the given event type. */
    data class NavigateToSkyView(val eventJd: Double, val eventTypeInt: Int) : FavoriteEventsNavigationEvent()
}
