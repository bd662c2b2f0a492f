/*
 * Returns null as the content type for every index, after reading items[index], which throws when
 * the index is out of range.
 */
package com.sollazo.feature.menu.presentation.components

import com.sollazo.feature.menu.domain.model.MenuItem

class MenuGridIndexedTypeLambda(
    private val items: List<MenuItem>
) : (Int) -> Any? { override fun invoke(index: Int): Any? { items[index]; return null } }
