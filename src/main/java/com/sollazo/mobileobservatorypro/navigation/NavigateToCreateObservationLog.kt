/*
 * Opens whatever routeFor maps create_observation_log to, and pops the back stack down to the
 * graph's start destination, which is kept.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

/**
 * Navigates to the create-observation-log screen.
 */
internal fun navigateToCreateObservationLog(
    navController: NavHostController,
    routeFor: (String) -> String,
) {
    val route = routeFor("create_observation_log")
    navController.navigate(route) {
        popUpTo(navController.graph.startDestinationId) { inclusive = false }
        launchSingleTop = false
    }
}
