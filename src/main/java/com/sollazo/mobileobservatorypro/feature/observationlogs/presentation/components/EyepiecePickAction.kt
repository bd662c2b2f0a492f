/*
 * Click handler tied to one eyepiece item: each call passes that item's id to the selection
 * callback.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import com.sollazo.feature.equipment.domain.model.Equipment

internal class EyepiecePickAction(
    private val onSelect: (Long?) -> Unit,
    private val item: Equipment.Eyepiece,
) : () -> Unit {
    override fun invoke() {
        onSelect(item.id)
    }
}
