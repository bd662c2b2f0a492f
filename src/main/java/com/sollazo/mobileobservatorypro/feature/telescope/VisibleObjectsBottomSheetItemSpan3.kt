/*
 * Adapts a span function that takes an element to the index-based form a lazy grid calls, by
 * looking up the element first.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class VisibleObjectsBottomSheetItemSpan3(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside items throws before span runs.
        val element = items[index]
        return span(scope, element)
    }
}
