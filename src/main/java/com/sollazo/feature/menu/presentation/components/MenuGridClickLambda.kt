/*
 * Binds one menu item to a click callback, giving the card a parameterless action.
 */
package com.sollazo.feature.menu.presentation.components

import com.sollazo.feature.menu.domain.model.MenuItem

internal class MenuGridClickLambda(
    private val onClick: (MenuItem) -> Unit,
    private val item: MenuItem
) : () -> Unit { override fun invoke() { onClick.invoke(item) } }
