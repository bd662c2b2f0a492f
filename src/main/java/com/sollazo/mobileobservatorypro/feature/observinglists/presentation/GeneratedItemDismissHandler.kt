/*
 * Decides whether a swipe on a generated plan item may settle, and deletes the item by its
 * objectId when it does.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SwipeToDismissBoxValue
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem

internal class GeneratedItemDismissHandler(
    private val onDelete: (String) -> Unit,
    private val item: GeneratedObservingPlanItem
) : Function1<SwipeToDismissBoxValue, Boolean>  {
   override fun invoke(it: SwipeToDismissBoxValue): Boolean {
    // Only an end-to-start swipe is accepted; any other target value returns false, so the box
    // does not settle there.
    return if (it == SwipeToDismissBoxValue.EndToStart) {
        onDelete(item.objectId)
        true
    } else {
        false
    }
}
}
