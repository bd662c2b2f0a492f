package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

/**
 * Binds onSelect to a fixed menu item so it can be passed as a no-argument click handler.
 */
class StandardMenuItemClickAction(
    val onSelect: (MenuItem) -> Unit,
    val item: MenuItem
) : Function0<Unit> {
    override fun invoke() {
        onSelect(item)
    }
}
