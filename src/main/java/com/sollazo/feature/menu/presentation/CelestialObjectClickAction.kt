/*
 * Click action bound to one menu item; each invocation calls onSelect with that item.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

class CelestialObjectClickAction(
    val onSelect: (MenuItem) -> Unit,
    val item: MenuItem
) : Function0<Unit> {
    override fun invoke() {
        onSelect(item)
    }
}
