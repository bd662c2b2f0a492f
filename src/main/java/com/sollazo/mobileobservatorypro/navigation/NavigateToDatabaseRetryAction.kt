/*
 * Navigates to the database screen from a retry path, using the route that routeOf builds from the
 * key database.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

class NavigateToDatabaseRetryAction(
    private val navController: NavHostController,
    private val routeOf: (String) -> String
) {
    suspend operator fun invoke() {
        val databaseRoute = routeOf("database")
        navController.navigate(databaseRoute) {
            // With launchSingleTop, tapping retry repeatedly while the database screen is on top
            // does not stack duplicate entries.
            launchSingleTop = true
        }
    }
}
