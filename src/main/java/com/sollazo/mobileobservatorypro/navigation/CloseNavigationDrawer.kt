package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState

/**
 * Closes the navigation drawer.
 * 
 * This function triggers the drawer to animate closed. It suspends until the
 * animation completes. The drawer state update will trigger the drawer state
 * observer which updates the internal state.
 * 
 * @param drawerState The DrawerState instance to control
 */
internal suspend fun closeNavigationDrawer(
    drawerState: DrawerState
) {
                    // This call returns only after the close animation finishes, so callers can
                    // chain work on a closed drawer.
                    drawerState.close()
                    // Drawer state observer will automatically update openNavigationDrawer
}
