/*
 * Closes the drawer unless keepDrawerOpen is set, then navigates to the literal settings route
 * without back stack options.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController

internal suspend fun navigateToSettingsAfterClose(
    keepDrawerOpen: Boolean,
    drawerState: DrawerState,
    navController: NavHostController,
) {
    if (!keepDrawerOpen) {
        drawerState.close()
    }
    navController.navigate("settings")
}
