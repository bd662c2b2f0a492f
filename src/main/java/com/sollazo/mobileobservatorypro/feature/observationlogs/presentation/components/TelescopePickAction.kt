/*
 * Click handler tied to one telescope item: each call passes that item's id to the selection
 * callback.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import com.sollazo.feature.equipment.domain.model.Equipment

internal class TelescopePickAction(
    private val onSelect: (Long?) -> Unit,
    private val item: Equipment.Telescope,
) : () -> Unit {
    override fun invoke() {
        onSelect(item.id)
    }
}
