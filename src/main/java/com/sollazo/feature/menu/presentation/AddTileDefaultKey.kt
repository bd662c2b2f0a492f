/*
 * Key function that ignores its menu item and always returns null.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

object AddTileDefaultKey : Function1<MenuItem, Any?> {
    override operator fun invoke(item: MenuItem): Any? = null
}
