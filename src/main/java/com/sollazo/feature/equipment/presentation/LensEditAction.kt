/*
 * Binds onEdit to one lens, so a call with no arguments forwards that stored lens to onEdit.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class LensEditAction(
    private val onEdit: (Equipment.Lens?) -> Unit,
    private val lens: Equipment.Lens,
) : Function0<Unit> {
    override fun invoke() {
        onEdit(lens)
    }
}
