/*
 * Zero-argument click action that captures one menu item and passes it to onSelect each time it is
 * invoked.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

class AddTileDialogItemAction(
    val onSelect: (MenuItem) -> Unit,
    val item: MenuItem
) : Function0<Unit> {
    override fun invoke() {
        onSelect(item)
    }
}
