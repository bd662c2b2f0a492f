/*
 * Closes the given drawer, suspending the caller until the close animation completes.
 */
package com.sollazo.designsystem.component

import androidx.compose.material3.DrawerState

internal suspend fun drawerItemCloseAction(drawerState: DrawerState) {
    drawerState.close()
}
