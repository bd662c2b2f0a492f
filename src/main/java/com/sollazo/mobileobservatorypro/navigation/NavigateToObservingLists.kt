/*
 * Opens the route built from "observing_lists", popping "onboarding" and everything above it off
 * the back stack.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

suspend fun navigateToObservingLists(controller: NavHostController, routes: (String) -> String) {
    controller.navigate(routes("observing_lists")) {
            popUpTo("onboarding") { inclusive = true }
    }
}
