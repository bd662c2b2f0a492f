/*
 * Binds onClick to one filter, so a call with no arguments passes that stored filter to onClick.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class FilterClickAction(
    private val onClick: (Equipment.Filter?) -> Unit,
    private val filter: Equipment.Filter,
) : Function0<Unit> {
    override fun invoke() {
        onClick(filter)
    }
}
