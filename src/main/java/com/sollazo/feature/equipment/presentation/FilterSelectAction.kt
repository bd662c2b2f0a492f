/*
 * Binds onSelect to one filter, so a call with no arguments passes that stored filter to onSelect.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class FilterSelectAction(
    private val onSelect: (Equipment.Filter) -> Unit,
    private val filter: Equipment.Filter,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(filter)
    }
}
