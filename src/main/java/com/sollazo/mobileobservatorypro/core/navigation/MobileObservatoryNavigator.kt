/*
 * Tracks the current NavigationDestination and the latest pending NavigationEvent as two
 * StateFlows that UI code collects. Each navigate method posts an event, and most also set the
 * destination, so the destination reflects the last request made here rather than a confirmed
 * screen. An event stays in the flow until the handler calls clearNavigationEvent.
 */
package com.sollazo.mobileobservatorypro.core.navigation

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Mobile Observatory navigation coordinator
 */
@Singleton
class MobileObservatoryNavigator @Inject constructor() {
    
    // Specialized navigation states for Mobile Observatory
    private val _currentDestination = MutableStateFlow<NavigationDestination?>(null)
    val currentDestination: StateFlow<NavigationDestination?> = _currentDestination.asStateFlow()
    
    /**
     * Holds at most one pending event. StateFlow drops an assignment equal to the current value,
     * so an event repeated without a clear in between reaches no collector.
     */
    private val _navigationEvents = MutableStateFlow<NavigationEvent?>(null)
    val navigationEvents: StateFlow<NavigationEvent?> = _navigationEvents.asStateFlow()
    
    /**
     * Clear navigation event after handling
     */
    fun clearNavigationEvent() {
        // Call this after handling an event so that the next one, even an equal one, is delivered.
        _navigationEvents.value = null
    }

    /**
     * Get current route as string for Compose navigation
     */
    fun getCurrentRoute(): String? = _currentDestination.value?.route
    
    /**
     * Handle deep links
     */
    fun handleDeepLink(uri: String) {
        _navigationEvents.value =
            NavigationEvent.DeepLink(uri)
    }
    
    /**
     * Navigate back
     */
    fun navigateBack() {
        _navigationEvents.value =
            NavigationEvent.NavigateBack
    }
    
    /**
     * Main navigation method for Mobile Observatory specific functionality
     */
    fun navigateTo(
        destination: NavigationDestination,
        initialPageIndex: Int = 0,
        clearBackStack: Boolean = false,
    ) {
        // The destination is updated before the event, so code that reads currentDestination while
        // handling this Navigate event already sees the new one.
        _currentDestination.value = destination
        _navigationEvents.value =
            NavigationEvent.Navigate(destination, initialPageIndex, clearBackStack)
    }
    
    /**
     * Navigate using string route (for Compose navigation)
     */
    fun navigateToComposeRoute(
        route: String,
        clearBackStack: Boolean = false,
        popUpToRoute: String? = null,
    ) {
        val destination = NavigationDestination.fromRoute(route)
        // An unknown route leaves the current destination unchanged, but the event below is posted
        // either way.
        if (destination != null) {
            _currentDestination.value = destination
        }
        _navigationEvents.value =
            NavigationEvent.NavigateToComposeRoute(route, clearBackStack, popUpToRoute)
    }
    
    /**
     * Navigate using fragment ID
     */
    fun navigateToFragmentId(
        fragmentId: Int,
        initialPageIndex: Int = 0,
        clearBackStack: Boolean = false,
    ) {
        val destination = NavigationDestination.fromFragmentId(fragmentId)
        // When the id maps to a destination, navigateTo posts a Navigate event that the
        // NavigateToFragment assignment below replaces at once. Collectors may therefore see only
        // the latter, which carries no clearBackStack.
        if (destination != null) {
            navigateTo(destination, initialPageIndex, clearBackStack)
        }
        _navigationEvents.value =
            NavigationEvent.NavigateToFragment(fragmentId, initialPageIndex)
    }

    // ===== OBJECT-SPECIFIC NAVIGATION METHODS =====
    
    /**
     * Navigate to object detail screen (Compose)
     */
    fun navigateToObjectDetail(
        objectId: String,
        objectType: String,
    ) {
        navigateToComposeRoute("object_detail/$objectId/$objectType")
        // This is set after navigateToComposeRoute, so ObjectDetail wins over whatever fromRoute
        // returned for a route such as "object_detail/M31/galaxy".
        _currentDestination.value = NavigationDestination.ObjectDetail
    }
    
    /**
     * Navigate to Planisphere with a specific object
     */
    fun navigateToPlanisphereWithObject(objectId: String) {
        // The planisphere maps to SkyViewZenith, both here and in the event.
        _currentDestination.value = NavigationDestination.SkyViewZenith
        _navigationEvents.value =
            NavigationEvent.NavigateToPlanisphereWithObject(
                NavigationDestination.SkyViewZenith,
                objectId,
            )
    }
    
    /**
     * Navigate to SkyView with a specific object
     */
    fun navigateToSkyViewWithObject(objectId: String) {
        _currentDestination.value = NavigationDestination.SkyView
        _navigationEvents.value =
            NavigationEvent.NavigateToSkyViewWithObject(
                NavigationDestination.SkyView,
                objectId,
            )
    }
    
    // ===== STATE MANAGEMENT =====
    
    /**
     * Set current destination
     */
    fun setCurrentDestination(destination: NavigationDestination?) {
        // Sets the destination without posting any event, so nothing navigates. Passing null
        // clears it and makes getCurrentRoute return null.
        _currentDestination.value = destination
    }
}
