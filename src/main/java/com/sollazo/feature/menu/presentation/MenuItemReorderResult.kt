/*
 * Carries a reordered menu list with the move's list-relative source and destination positions.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

data class MenuItemReorderResult(
    val reorderedItems: List<MenuItem>,
    val fromIndex: Int,
    val toIndex: Int,
)
