package com.sollazo.feature.menu.presentation

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import com.sollazo.feature.menu.domain.model.MenuItem

/**
 * Supplies the staggered-grid span for each index by passing the item at that index to onSelect
 * and returning the StaggeredGridItemSpan it gives back; an index outside items throws.
 */
class ModernMenuGridSpanProvider(
    private val onSelect: (MenuItem) -> StaggeredGridItemSpan,
    private val items: List<MenuItem>
) : Function1<Int, StaggeredGridItemSpan> {
    override operator fun invoke(index: Int): StaggeredGridItemSpan =
        items[index].let { item: MenuItem ->
            onSelect(item)
        }
}
