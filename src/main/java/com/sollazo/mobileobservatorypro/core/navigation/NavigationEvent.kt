/*
 * Models every navigation request as one subtype of a sealed class, so an exhaustive when can
 * handle each kind, from back navigation to deep links, with only the data that kind needs.
 */
package com.sollazo.mobileobservatorypro.core.navigation

sealed class NavigationEvent {
    data class Navigate(
        val destination: NavigationDestination,
        val initialPageIndex: Int = 0,
        val clearBackStack: Boolean = false
    ) : NavigationEvent()
    
    /**
     * A singleton object because going back carries no data; every other event is a data class
     * compared by value.
     */
    object NavigateBack : NavigationEvent()
    
    data class NavigateToFragment(
        val fragmentId: Int,
        val initialPageIndex: Int = 0
    ) : NavigationEvent()
    
    data class NavigateToComposeRoute(
        val route: String,
        val clearBackStack: Boolean = false,
        val popUpToRoute: String? = null
    ) : NavigationEvent()
    
    data class NavigateToPlanisphereWithObject(
        val destination: NavigationDestination,
        val objectId: String
    ) : NavigationEvent()
    
    data class NavigateToSkyViewWithObject(
        val destination: NavigationDestination,
        val objectId: String
    ) : NavigationEvent()
    
    data class DeepLink(
        val uri: String
    ) : NavigationEvent()
}
