/*
 * Maps a list index to the nullable string onItem returns for the lens at that index, so the
 * result may be null.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class LensListKeyFunction(
    private val onItem: (Equipment.Lens?) -> String?,
    private val lenses: List<Equipment.Lens>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = onItem(lenses[index])
}
