/*
 * Opens the route built from "favorites", popping "onboarding" and everything above it off the
 * back stack.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

suspend fun navigateToFavorites(controller: NavHostController, routes: (String) -> String) {
    controller.navigate(routes("favorites")) {
            popUpTo("onboarding") { inclusive = true }
    }
}
