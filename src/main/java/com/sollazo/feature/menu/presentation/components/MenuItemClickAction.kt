/*
 * Binds one menu item to a selection callback, producing a no-argument click handler that forwards
 * that item.
 */
package com.sollazo.feature.menu.presentation.components

import com.sollazo.feature.menu.domain.model.MenuItem

private class MenuItemClickAction(
    private val onSelect: (MenuItem) -> Unit,
    private val item: MenuItem,
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
