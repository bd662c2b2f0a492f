package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

/**
 * Click action for a photo card; each invocation passes the captured item to onSelect.
 */
class PhotoMenuItemClickAction(
    private val onSelect: (MenuItem) -> Unit,
    private val item: MenuItem
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
