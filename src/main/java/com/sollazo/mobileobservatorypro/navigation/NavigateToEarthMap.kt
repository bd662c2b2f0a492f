/*
 * Navigates to the route that routeFor builds for earth_map, popping back to the start destination
 * with saved state so screens are not stacked twice.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

fun navigateToEarthMap(navController: NavHostController, routeFor: (String) -> String) {
    navController.navigate(routeFor("earth_map")) {
        popUpTo(navController.graph.startDestinationId) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
