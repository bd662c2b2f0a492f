/*
 * Navigates to the app feedback screen, using the route that routeOf builds from the key
 * app_feedback.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

class NavigateToFeedbackAction(
    private val navController: NavHostController,
    private val routeOf: (String) -> String
) {
    suspend operator fun invoke() {
        val feedbackRoute = routeOf("app_feedback")
        // There is no launchSingleTop here, so repeated calls can push several feedback entries
        // onto the back stack.
        navController.navigate(feedbackRoute)
    }
}
