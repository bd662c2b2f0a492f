/*
 * Zero-argument click handler that passes only the item's objectId to the one-argument onClick
 * callback.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem

internal class GeneratedItemObjectIdClick(
    private val onClick: (String) -> Unit,
    private val item: GeneratedObservingPlanItem
) : Function0<Unit>  {
   override fun invoke() = onClick(item.objectId)
}
