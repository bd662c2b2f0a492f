package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState

/**
 * Closes the navigation drawer after navigation to a compose route.
 * 
 * This function triggers the drawer to animate closed. It suspends until the
 * animation completes. The drawer state update will trigger the drawer state
 * observer which updates the internal state.
 * 
 * @param drawerState The DrawerState instance to control
 */
internal suspend fun closeNavigationDrawerAfterNavigation(
    drawerState: DrawerState
) {
                            // This call suspends until the drawer is fully closed. Open state is
                            // not written here.
                            drawerState.close()
                            // Drawer state observer will automatically update openNavigationDrawer
}
