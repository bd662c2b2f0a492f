/*
 * Returns null for every lens passed in, including a null one, and ignores its argument.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal object LensListNullKey : Function1<Equipment.Lens?, Any?> {
    override fun invoke(item: Equipment.Lens?): Any? = null
}
