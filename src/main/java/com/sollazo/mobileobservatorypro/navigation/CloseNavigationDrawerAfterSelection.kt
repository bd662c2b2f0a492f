package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState

/**
 * Closes the navigation drawer after user selects a menu item.
 * 
 * This function triggers the drawer to animate closed. It suspends until the
 * animation completes. The drawer state update will trigger the drawer state
 * observer which updates the internal state.
 * 
 * @param drawerState The DrawerState instance to control
 */
internal suspend fun closeNavigationDrawerAfterSelection(
    drawerState: DrawerState
) {
                                // Cerrar drawer cuando el usuario selecciona una opción
                                drawerState.close()
                                // Drawer state observer will automatically update openNavigationDrawer
}
