/*
 * Click handler tied to one binoculars item: each call passes that item's id to the selection
 * callback.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import com.sollazo.feature.equipment.domain.model.Equipment

internal class BinocularsPickAction(
    private val onSelect: (Long?) -> Unit,
    private val item: Equipment.Binoculars,
) : () -> Unit {
    override fun invoke() {
        onSelect(item.id)
    }
}
