/*
 * Binds onClick to one lens; invoking it passes that stored, non-null lens to onClick.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class LensClickAction(
    private val onClick: (Equipment.Lens) -> Unit,
    private val lens: Equipment.Lens,
) : Function0<Unit> {
    override fun invoke() {
        onClick(lens)
    }
}
