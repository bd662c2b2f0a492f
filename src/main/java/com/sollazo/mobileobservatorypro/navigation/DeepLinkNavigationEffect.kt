/*
 * Navigates once to the deep-link destination currently held in the state, if there is one, and
 * then clears the pending destination so it is not handled again.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

internal suspend fun deepLinkNavigationEffect(
    gate: PremiumNavigationGate,
    resolveRoute: (String) -> String,
    navController: NavHostController,
    pendingDestination: MutableStateFlow<NavigationDestination?>?,
    destinationState: State<NavigationDestination?>
) {
    val destination = destinationState.value
    if (destination != null) {
        Timber.tag("ComposeNavigation").d("Navigating to deep link destination: %s", destination.route)
        // Only a route the gate lets through is passed to resolveRoute; a gated route is navigated
        // to exactly as given.
        val navRoute = if (!gate.checkNavigation(destination.route).isGated) {
            resolveRoute(destination.route)
        } else {
            destination.route
        }
        // Pops back to the dashboard while saving its state and reuses an existing top entry, so
        // repeated deep links do not stack copies of the same screen.
        navController.navigate(navRoute) {
            popUpTo(NavRoutes.DashboardRoute) { 
                saveState = true 
            }
            launchSingleTop = true
            restoreState = true
        }
        pendingDestination?.value = null // Clear after navigation
    }
}
