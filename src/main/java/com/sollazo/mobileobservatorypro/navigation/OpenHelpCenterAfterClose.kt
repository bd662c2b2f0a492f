/*
 * Waits for the drawer to close unless keepDrawerOpen is set, then calls openHelpCenter with a
 * null argument.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState
import com.sollazo.designsystem.component.MOHelpCenterLauncher

internal suspend fun openHelpCenterAfterClose(
    keepDrawerOpen: Boolean,
    drawerState: DrawerState,
    helpCenterLauncher: MOHelpCenterLauncher,
) {
    if (!keepDrawerOpen) {
        drawerState.close()
    }
    helpCenterLauncher.openHelpCenter(null)
}
