/*
 * Opens a Material3 navigation drawer. DrawerState.open suspends while the drawer animates, so
 * this must be called from a coroutine.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState

internal class DrawerOpen(
    private val drawerState: DrawerState,
) {
    suspend operator fun invoke() {
        drawerState.open()
    }
}
