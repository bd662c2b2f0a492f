/*
 * Zero-argument click handler that passes the item's objectId and objectName to the two-argument
 * onClick callback.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem

internal class GeneratedItemNameClick(
    private val onClick: Function2<String, String, Unit>,
    private val item: GeneratedObservingPlanItem
) : Function0<Unit>  {
   override fun invoke() = onClick(item.objectId, item.objectName)
}
