package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem

/**
 * Maps a list index to the content type of the item at that index.
 */
internal class GeneratedItemsTypeFactory(
    private val keyOf: Function1<GeneratedObservingPlanItem, Any?>,
    private val items: List<GeneratedObservingPlanItem>
) : Function1<Int, Any?> {
   override fun invoke(index: Int): Any? {
    // A null result is allowed. Items that return equal values can reuse each other's
    // compositions.
    return keyOf(items[index])
}
}
