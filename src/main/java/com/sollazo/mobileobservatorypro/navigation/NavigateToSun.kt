/*
 * Opens the route that routeFor builds for sun, popping to the start destination with state saved
 * and restored, single top.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

fun navigateToSun(navController: NavHostController, routeFor: (String) -> String) {
    navController.navigate(routeFor("sun")) {
        popUpTo(navController.graph.startDestinationId) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
