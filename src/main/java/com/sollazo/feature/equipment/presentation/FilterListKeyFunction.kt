/*
 * Turns a list index into the string onItem returns for the filter at that index; an out-of-range
 * index throws.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class FilterListKeyFunction(
    private val onItem: (Equipment.Filter?) -> String,
    private val filters: List<Equipment.Filter>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = onItem(filters[index])
}
