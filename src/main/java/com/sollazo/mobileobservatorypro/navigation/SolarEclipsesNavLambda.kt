/*
 * Navigates to the route that the supplied function builds from "solar_eclipses". Entries above
 * the start destination are popped and their state is saved, and launchSingleTop stops a duplicate
 * copy from stacking on top.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class SolarEclipsesNavLambda(
    private val navController: NavHostController,
    private val function: (String) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // If the function returns something other than a String, this cast throws.
        val route = function("solar_eclipses") as String
        navController.navigate(route) {
            popUpTo(navController.graph.startDestinationId) { saveState = true }
            launchSingleTop = true
        }
    }
}
