/*
 * Opens the given drawer, suspending the caller until the open animation completes.
 */
package com.sollazo.designsystem.component

import androidx.compose.material3.DrawerState

internal suspend fun drawerItemClickAction(drawerState: DrawerState) {
    drawerState.open()
}
