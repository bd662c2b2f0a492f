/*
 * Opens the route that routes builds from "observing_plan_generator".
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

suspend fun navigateToObservingPlanGenerator(controller: NavHostController, routes: (String) -> String) {
    controller.navigate(routes("observing_plan_generator")) {
            // Inclusive removes "onboarding" and every entry above it, so Back cannot return
            // there.
            popUpTo("onboarding") { inclusive = true }
    }
}
