package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.DrawerState

// Opens the drawer unless updates are skipped; with isTelescopeControlDrawer it only opens a drawer that is not open yet.
suspend fun animateDrawer(skipDrawerUpdates: Boolean, isTelescopeControlDrawer: Boolean, drawerState: DrawerState) {
    if (!skipDrawerUpdates) {
        if (isTelescopeControlDrawer) {
            // An already open telescope control drawer gets no open() call.
            if (!drawerState.isOpen) {
                drawerState.open()
            }
        } else {
            drawerState.open()
        }
    }
}
