/*
 * Turns a key function on items into an index-based key lambda; here keyOf must return a non-null
 * value.
 */
package com.sollazo.feature.menu.presentation.components

import com.sollazo.feature.menu.domain.model.MenuItem

class MenuGridItemKeyLambda(
    private val keyOf: (MenuItem) -> Any,
    private val items: List<MenuItem>
) : (Int) -> Any { override fun invoke(index: Int): Any { val it = items[index]; return keyOf(it) } }
