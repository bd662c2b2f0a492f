/*
 * Adapts a per-object span function to the index-based span callback that a lazy grid takes.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class TonightsBestGridSpanLambda(
    private val itemContent: LazyGridItemSpanScope.(TonightsBestObjectUiModel) -> GridItemSpan,
    private val items: List<TonightsBestObjectUiModel>,
) : LazyGridItemSpanScope.(Int) -> GridItemSpan {
    /**
     * The object at the index is looked up in items, and itemContent is called with the same span
     * scope receiver.
     */
    override fun invoke(scopeReceiver: LazyGridItemSpanScope, index: Int) = itemContent(scopeReceiver, items[index])
}
