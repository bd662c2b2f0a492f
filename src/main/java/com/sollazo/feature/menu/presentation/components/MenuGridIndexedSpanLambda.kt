/*
 * Adapts a span function that takes scope, index and item into the grid's span lambda. The item is
 * read from items[i], so an out-of-range index throws.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.sollazo.feature.menu.domain.model.MenuItem

class MenuGridIndexedSpanLambda(
    private val spanOf: (LazyGridItemSpanScope, Int, MenuItem) -> GridItemSpan,
    private val items: List<MenuItem>
) : LazyGridItemSpanScope.(Int) -> GridItemSpan { override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan { val it = items[i]; return spanOf(scope, i, it) } }
