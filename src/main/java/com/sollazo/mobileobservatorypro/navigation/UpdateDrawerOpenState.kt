package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState
import timber.log.Timber

/**
 * Updates the drawer open state when the drawer state changes.
 * 
 * This function reads the DrawerState's isOpen property and synchronizes
 * it with the openNavigationDrawer state variable.
 * 
 * @param drawerLocked Whether the drawer is locked (always closed when locked)
 * @param drawerState The DrawerState instance to observe
 * @param openState The mutable state to update with drawer open/closed status
 */
internal suspend fun updateDrawerOpenState(
    drawerLocked: Boolean,
    drawerState: DrawerState,
    openState: androidx.compose.runtime.MutableState<Boolean>
) {
                    // Track drawer open state changes and sync with internal state
                    val isOpen = drawerLocked.not() && drawerState.isOpen
                    // A locked drawer is reported as closed even when DrawerState says it is open.
                    // For example, locked=true with isOpen=true gives false.
                    openState.value = isOpen
                    // This logs the value just written, not the raw DrawerState.isOpen.
                    Timber.tag("ComposeNavigation").d("Drawer state changed: open=${openState.value}")
}
