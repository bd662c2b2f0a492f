/*
 * Sends the nav host to the route that routeOf builds from "equipment", treating it as a top-level
 * destination whose back stack is saved when left and restored when revisited.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

/** Navigates to the equipment list screen. */
internal class EquipmentRouteNavigator(
    private val controller: NavHostController,
    private val routeOf: (String) -> String,
) {
    operator fun invoke() = controller.navigate(routeOf("equipment")) {
        // Popping back to the graph's start destination stops the back stack from growing on
        // repeated tab switches, and saveState keeps the popped screens for later restore.
        popUpTo(controller.graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
