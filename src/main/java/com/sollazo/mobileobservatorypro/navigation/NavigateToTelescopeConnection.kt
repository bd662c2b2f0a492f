/*
 * Opens the route that routes builds from "telescope_connection".
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

suspend fun navigateToTelescopeConnection(controller: NavHostController, routes: (String) -> String) {
    controller.navigate(routes("telescope_connection")) {
            // Inclusive removes "onboarding" and every entry above it, so Back cannot return
            // there.
            popUpTo("onboarding") { inclusive = true }
    }
}
