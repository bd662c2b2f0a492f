/*
 * Returns null for every filter passed in, including a null one, and ignores its argument.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal object FilterListNullKey : Function1<Equipment.Filter?, Any?> {
    override fun invoke(item: Equipment.Filter?): Any? = null
}
