/*
 * Opens the route that routeFor builds for sky_quality_map, popping to the start destination while
 * saving and restoring back-stack state, single top.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

fun navigateToSkyQualityMap(navController: NavHostController, routeFor: (String) -> String) {
    navController.navigate(routeFor("sky_quality_map")) {
        popUpTo(navController.graph.startDestinationId) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
