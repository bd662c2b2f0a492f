/*
 * Suspends until the drawer has finished closing.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState

internal suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
