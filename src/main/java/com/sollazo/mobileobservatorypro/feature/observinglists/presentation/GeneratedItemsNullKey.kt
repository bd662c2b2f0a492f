/*
 * Key function that ignores the item and returns null, so every generated item gets the same
 * value.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem

internal object GeneratedItemsNullKey : Function1<GeneratedObservingPlanItem, Any?> {
  override fun invoke(item: GeneratedObservingPlanItem): Any? = null
}
