/*
 * Does exactly what navigateToCreateObservationLog does: it resolves create_observation_log
 * through routeFor and pops everything above the start destination.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

/**
 * Navigates to the create-observation-log screen.
 */
internal fun navigateToCreateObservationLogFallback(
    navController: NavHostController,
    routeFor: (String) -> String,
) {
    val route = routeFor("create_observation_log")
    navController.navigate(route) {
        popUpTo(navController.graph.startDestinationId) { inclusive = false }
        launchSingleTop = false
    }
}
