/*
 * Maps a list index to onItem's result for the filter at that position in filters; an out-of-range
 * index throws.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class FilterListContentTypeFunction(
    private val onItem: (Equipment.Filter?) -> Any?,
    private val filters: List<Equipment.Filter>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = onItem(filters[index])
}
