/*
 * Adapts a key function of index and item to an index-only key lambda by reading items[i].
 */
package com.sollazo.feature.menu.presentation.components

import com.sollazo.feature.menu.domain.model.MenuItem

class MenuGridIndexedKeyLambda(
    private val keyOf: (Int, MenuItem) -> Any,
    private val items: List<MenuItem>
) : (Int) -> Any { override fun invoke(i: Int): Any { val it = items[i]; return keyOf(i, it) } }
