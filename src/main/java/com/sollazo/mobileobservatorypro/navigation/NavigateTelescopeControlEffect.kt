/*
 * Navigates to the resolved telescope control route as a top-level destination.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

internal fun navigateTelescopeControlEffect(navController: NavHostController, resolve: (String) -> String) {
    // Popping to the start destination with saved state, plus single-top and restore, keeps one
    // copy of this screen and returns it to its earlier state.
    navController.navigate(resolve("telescope_control")) { popUpTo(navController.graph.findStartDestination().id) { saveState = true }; launchSingleTop = true; restoreState = true }
}
