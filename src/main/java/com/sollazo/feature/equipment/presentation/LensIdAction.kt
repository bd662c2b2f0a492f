/*
 * Binds onId to one lens and, when invoked, passes only that lens's id to onId.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class LensIdAction(
    private val onId: (Long?) -> Unit,
    private val lens: Equipment.Lens,
) : Function0<Unit> {
    override fun invoke() {
        onId(lens.id)
    }
}
