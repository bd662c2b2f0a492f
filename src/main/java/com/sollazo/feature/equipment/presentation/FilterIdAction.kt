/*
 * Binds onId to one filter and, when invoked, passes only that filter's id, not the filter itself.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class FilterIdAction(
    private val onId: (Long?) -> Unit,
    private val filter: Equipment.Filter,
) : Function0<Unit> {
    override fun invoke() {
        onId(filter.id)
    }
}
