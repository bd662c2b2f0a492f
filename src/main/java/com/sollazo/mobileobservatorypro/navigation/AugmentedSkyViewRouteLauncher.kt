/*
 * Navigates to the route the resolver returns for "augmented_sky_view". launchSingleTop avoids
 * pushing a second copy when that destination is already on top of the back stack.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

internal class AugmentedSkyViewRouteLauncher(
    private val navController: NavHostController,
    private val routeResolver: (String) -> String,
) {
    operator fun invoke() {
        val route = routeResolver("augmented_sky_view")
        navController.navigate(route) {
            launchSingleTop = true
        }
    }
}
