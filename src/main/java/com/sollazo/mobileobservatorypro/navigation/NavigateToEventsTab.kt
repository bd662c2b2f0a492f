package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

/**
 * Navigates to the events route with tab 1 selected.
 */
fun navigateToEventsTab(navController: NavHostController) {
    // No popUpTo here, so the back stack stays; single-top avoids stacking a duplicate.
    navController.navigate("events?tab=1") {
        launchSingleTop = true
        restoreState = true
    }
}
