/*
 * Maps a list index to onItem's result for the lens at that index in lenses; an out-of-range index
 * throws.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class LensListContentTypeFunction(
    private val onItem: (Equipment.Lens?) -> Any?,
    private val lenses: List<Equipment.Lens>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = onItem(lenses[index])
}
