/*
 * Calls a span function on items as an extension on the given scope, with items[index], so spans
 * chosen per item can plug into the grid's index-based span API.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.sollazo.feature.menu.domain.model.MenuItem

class MenuGridItemSpanLambda(
    private val spanOf: LazyGridItemSpanScope.(MenuItem) -> GridItemSpan,
    private val items: List<MenuItem>
) : LazyGridItemSpanScope.(Int) -> GridItemSpan { override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan { val item = items[index]; return spanOf(scope, item) } }
