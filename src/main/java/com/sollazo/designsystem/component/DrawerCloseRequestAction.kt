/*
 * Suspends until the given drawer state finishes animating closed.
 */
package com.sollazo.designsystem.component

import androidx.compose.material3.DrawerState

internal suspend fun drawerCloseRequestAction(drawerState: DrawerState) {
    drawerState.close()
}
