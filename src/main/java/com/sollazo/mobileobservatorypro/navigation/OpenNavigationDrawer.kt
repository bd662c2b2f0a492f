package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState

/**
 * Closes the navigation drawer.
 * 
 * This function triggers the drawer to animate closed. It suspends until the
 * animation completes. The drawer state update will trigger the drawer state
 * observer which updates the openNavigationDrawer state variable.
 * 
 * @param drawerState The DrawerState instance to control
 */
internal suspend fun closeNavigationDrawerOnRequest(
    drawerState: DrawerState
) {
                    // This call returns only after the close animation ends, so code after it sees
                    // a closed drawer.
                    drawerState.close()
                    // Drawer state observer will automatically update openNavigationDrawer
}
