/*
 * Navigates to the database screen, using the route that the injected routeOf function builds from
 * the key database.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

class NavigateToDatabaseAction(
    private val navController: NavHostController,
    private val routeOf: (String) -> String
) {
    suspend operator fun invoke() {
        val databaseRoute = routeOf("database")
        navController.navigate(databaseRoute) {
            // launchSingleTop keeps a second copy of the destination from being pushed when it is
            // already on top of the back stack.
            launchSingleTop = true
        }
    }
}
