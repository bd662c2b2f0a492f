/*
 * Opens the literal "favorites" route, with no route builder, after popping "onboarding" and
 * everything above it.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

suspend fun navigateToFavoritesWithDispatcher(controller: NavHostController) {
    controller.navigate("favorites") {
        popUpTo("onboarding") { inclusive = true }
    }
}
