/*
 * Binds onDelete to one lens, so a call with no arguments forwards that stored lens to onDelete.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class LensDeleteAction(
    private val onDelete: (Equipment.Lens?) -> Unit,
    private val lens: Equipment.Lens,
) : Function0<Unit> {
    override fun invoke() {
        onDelete(lens)
    }
}
