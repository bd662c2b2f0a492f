/*
 * Maps a lazy-list index to a key by applying keyOf to the item at that index; the index must lie
 * within items.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem

internal class GeneratedItemsKeyFactory(
    private val keyOf: Function1<GeneratedObservingPlanItem, Any>,
    private val items: List<GeneratedObservingPlanItem>
) : Function1<Int, Any?>  {
   override fun invoke(index: Int): Any = keyOf(items[index])
}
