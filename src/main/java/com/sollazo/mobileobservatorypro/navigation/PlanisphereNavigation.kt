/*
 * Navigates to the route that routeOf builds from "planisphere", packaged as a suspending function
 * of a coroutine scope.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class PlanisphereNavigation(
    private val controller: NavHostController,
    private val routeOf: (String) -> String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.navigate(routeOf("planisphere")) {
            launchSingleTop = true
            restoreState = true
            // Pops every entry above the graph's start destination and saves their state, so
            // restoreState can bring that state back on a later return.
            popUpTo(controller.graph.findStartDestination().id) {
                saveState = true
            }
        }
    }
}
