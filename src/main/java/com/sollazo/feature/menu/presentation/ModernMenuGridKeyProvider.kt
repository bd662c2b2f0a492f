package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

/**
 * Returns a null key for every valid index; the list lookup still runs, so an out-of-range index
 * throws.
 */
class ModernMenuGridKeyProvider(
    private val items: List<MenuItem>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return items[index].let {
            null
        }
    }
}
