/*
 * Adapts an (index, item) span function to the index-only lambda a staggered grid calls, reading
 * each item from items, so an index outside items throws.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

private class GridItemSpan(
    // index -> item -> span
    private val span: (index: Int, item: DatabaseCategory) -> StaggeredGridItemSpan,
    private val items: List<DatabaseCategory>
) : (Int) -> StaggeredGridItemSpan {
    override fun invoke(idx: Int): StaggeredGridItemSpan = span(idx, items[idx])
}
