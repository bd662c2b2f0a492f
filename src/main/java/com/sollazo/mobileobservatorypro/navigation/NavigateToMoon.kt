/*
 * Opens the route that routeFor builds for moon, popping to the start destination with state saved
 * and restored, single top.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

fun navigateToMoon(navController: NavHostController, routeFor: (String) -> String) {
    navController.navigate(routeFor("moon")) {
        popUpTo(navController.graph.startDestinationId) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
