/*
 * Binds onEdit to one filter, so a call with no arguments forwards that stored filter to onEdit.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class FilterEditAction(
    private val onEdit: (Equipment.Filter?) -> Unit,
    private val filter: Equipment.Filter,
) : Function0<Unit> {
    override fun invoke() {
        onEdit(filter)
    }
}
