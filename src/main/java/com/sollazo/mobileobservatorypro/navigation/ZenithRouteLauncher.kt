/*
 * Navigates to the route the resolver returns for "sky_view_zenith". launchSingleTop avoids a
 * duplicate entry when that destination is already on top.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

internal class ZenithRouteLauncher(
    private val navController: NavHostController,
    private val routeResolver: (String) -> String,
) {
    operator fun invoke() {
        val route = routeResolver("sky_view_zenith")
        navController.navigate(route) {
            launchSingleTop = true
        }
    }
}
