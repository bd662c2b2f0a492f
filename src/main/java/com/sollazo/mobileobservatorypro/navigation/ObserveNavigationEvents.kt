package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import timber.log.Timber

/**
 * Observes navigation events and performs actual navigation.
 * 
 * Every event is logged; handled events are cleared on the navigator afterwards.
 * 
 * @param navigator The MobileObservatoryNavigator instance that emits navigation events
 * @param gate The PremiumNavigationGate that enforces access control
 * @param navController The NavHostController for performing navigation
 * @param routeResolver Function to resolve restricted routes to blocked routes
 * @param activity The current Activity (finished when there is nothing to navigate back to)
 */
internal suspend fun observeNavigationEvents(
    navigator: com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator,
    gate: PremiumNavigationGate,
    navController: NavHostController,
    routeResolver: (String) -> String,
    activity: android.app.Activity?
) {
                    Timber.tag("ComposeNavigation").d("Starting global navigation observer")
                    // The collection suspends for as long as the flow emits, so this function does
                    // not return while the observer is active. Events are handled one at a time,
                    // in order.
                    navigator.navigationEvents.collect { event ->
                        Timber.tag("ComposeNavigation").d("Received navigation event: $event")
                        when (event) {
                            is com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent.Navigate -> {
                                val route = event.destination.route
                                Timber.tag("ComposeNavigation").d("Navigating to route: $route, clearBackStack=${event.clearBackStack}")
                                // The gate is asked about the requested route. When it refuses,
                                // the route from routeResolver is pushed instead, and
                                // clearBackStack is ignored.
                                val gateDecision = gate.checkNavigation(route)
                                if (!gateDecision.allowed) {
                                    // This navigate is outside any try block, unlike the allowed
                                    // path of the compose-route branch.
                                    navController.navigate(routeResolver(route))
                                } else if (event.clearBackStack) {
                                    navController.navigate(route) {
                                        // The stack is popped to destination id 0 before the push.
                                        // With inclusive=false, that entry itself is not popped.
                                        popUpTo(0) { inclusive = false }
                                    }
                                } else {
                                    navController.navigate(route)
                                }
                                // The event is cleared only after navigation runs. Events that
                                // fall to the else branch are never cleared.
                                navigator.clearNavigationEvent()
                            }
                            is com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent.NavigateToComposeRoute -> {
                                val route = event.route
                                val popUpToRoute = event.popUpToRoute
                                Timber.tag("ComposeNavigation").d("Navigating to compose route: $route, clearBackStack=${event.clearBackStack}, popUpToRoute=$popUpToRoute")
                                val gateDecision = gate.checkNavigation(route)
                                if (!gateDecision.allowed) {
                                    navController.navigate(routeResolver(route))
                                } else {
                                    try {
                                        navController.navigate(route) {
                                            // popUpToRoute takes precedence. When both it and
                                            // clearBackStack are set, only popUpToRoute is
                                            // applied.
                                            if (popUpToRoute != null) {
                                                popUpTo(popUpToRoute) {
                                                    inclusive = false
                                                }
                                            } else if (event.clearBackStack) {
                                                popUpTo(0) {
                                                    inclusive = false
                                                }
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        // An unknown route is logged rather than thrown, and the
                                        // event is still cleared below.
                                        Timber.tag("ComposeNavigation").e(e, "Navigation failed for compose route '$route' - route not found in NavHost")
                                    }
                                }
                                navigator.clearNavigationEvent()
                            }
                            is com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent.NavigateToSkyViewWithObject -> {
                                Timber.tag("ComposeNavigation").d("Navigating to SkyView with object")
                                // This route is not passed through the gate. The event stays: the
                                // sky map takes the object from it and clears it.
                                navController.navigate("sky_view")
                            }
                            is com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent.NavigateToPlanisphereWithObject -> {
                                Timber.tag("ComposeNavigation").d("Navigating to Planisphere with object")
                                // This is a fixed route that is gated the same way as Navigate
                                // events. On the planisphere already, its screen has selected the
                                // object itself: a new chart would not show it.
                                val route = "sky_view_zenith"
                                val gateDecision = gate.checkNavigation(route)
                                val current = navController.currentDestination?.route
                                if (current != route && current != "planisphere") {
                                    if (!gateDecision.allowed) {
                                        navController.navigate(routeResolver(route))
                                    } else {
                                        navController.navigate(route)
                                    }
                                }
                                navigator.clearNavigationEvent()
                            }
                            is com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent.NavigateBack -> {
                                Timber.tag("ComposeNavigation").d("Navigating back")
                                // Si no queda nada a donde volver, cerrar el Activity.
                                val poppedBack = navController.navigateUp()
                                // navigateUp returns false when there is nothing to pop. The
                                // Activity is then finished, or nothing happens if it is null.
                                if (!poppedBack) {
                                    activity?.finish()
                                }
                                navigator.clearNavigationEvent()
                            }
                            is com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent.NavigateToFragment -> {
                                // Convert fragmentId to route name using mapping
                                Timber.tag("ComposeNavigation").d("Received NavigateToFragment event for fragmentId=${event.fragmentId}")
                                // fromFragmentId may return null. That case only logs a warning,
                                // and the event is still cleared.
                                val destination = com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination.fromFragmentId(event.fragmentId)
                                if (destination != null) {
                                    // Map destination's route to actual Compose route name that exists in NavHost
                                    // Some destinations have route aliases (like MENU_TILES -> dashboard)
                                    val actualRoute = when (destination.route) {
                                        "menu_tiles" -> "dashboard"
                                        "augmented_sky_view" -> "augmented_sky_view"
                                        "sky_view" -> "sky_view"
                                        "sky_view_zenith" -> "sky_view_zenith"
                                        "solar_eclipses", "objects_popular", "events", "objects_previous",
                                        "search", "web_pages", "skyview_scenes",
                                        "saturn_moons", "jupiter_moons", "iss", "sun", "moon", "lunar_eclipses",
                                        "about", "solar_system_3d",
                                        "object_detail", "offscreen_render_test", "tonights_best", "earth_map",
                                        "equipment", "apparent_sizes",
                                        "settings", "twilight" -> destination.route
                                        else -> {
                                            // If route not found, log warning
                                            Timber.tag("ComposeNavigation").w("Route '${destination.route}' not found in Compose NavHost - destination may not support Compose navigation")
                                            // A null route means the destination has no entry in
                                            // the mapping. No navigation happens, and the else
                                            // branch below logs a second warning.
                                            null
                                        }
                                    }
                                    
                                    // Only navigate if route exists in Compose NavHost
                                    if (actualRoute != null) {
                                        Timber.tag("ComposeNavigation").d("Mapped fragmentId to destination.route='${destination.route}', actualRoute='$actualRoute'")
                                        
                                        // Try to navigate, but catch exceptions if route doesn't exist in NavHost
                                        // This is a safeguard against runtime errors
                                        try {
                                            // Navigation from fragment ids skips the gate and
                                            // always pops to id 0 first.
                                            navController.navigate(actualRoute) {
                                                popUpTo(0) {
                                                    inclusive = false
                                                }
                                            }
                                        } catch (e: IllegalArgumentException) {
                                            // Route not found in NavHost - log error instead of crashing
                                            Timber.tag("ComposeNavigation").e(e, "Navigation failed for route '$actualRoute' - route not found in NavHost")
                                        }
                                    } else {
                                        // Route doesn't exist in Compose NavHost - skip navigation
                                        Timber.tag("ComposeNavigation").w("Destination '${destination.route}' does not have Compose implementation - navigation skipped")
                                    }
                                } else {
                                    Timber.tag("ComposeNavigation").w("Could not find destination for fragmentId=${event.fragmentId}")
                                }
                                navigator.clearNavigationEvent()
                            }
                            else -> {
                                // Unhandled events are logged but not cleared on the navigator.
                                Timber.tag("ComposeNavigation").d("Ignoring event: $event")
                            }
                        }
                    }
}
