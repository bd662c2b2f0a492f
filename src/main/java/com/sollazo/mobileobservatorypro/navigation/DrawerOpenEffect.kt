/*
 * Opens a closed drawer when it is pinned open, not compact, or wide; the wide check only adds a
 * case when the layout is also compact.
 */
package com.sollazo.mobileobservatorypro.navigation

private class DrawerOpenEffect(
    private val alwaysOpen: Boolean,
    private val drawerState: androidx.compose.material3.DrawerState,
    private val isCompact: Boolean,
    private val isWide: Boolean
) { suspend operator fun invoke() {
    if (alwaysOpen && drawerState.isClosed) {
        drawerState.open()
    } else if (!isCompact && drawerState.isClosed) {
        drawerState.open()
    } else if (isWide && drawerState.isClosed) {
        drawerState.open()
    }
} }
