/*
 * Binds one preset eyepiece to a selection callback, so that invoking this object passes that
 * eyepiece to onSelect.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.data.preset.PresetEyepiece

private class PresetEyepieceClick(
    private val onSelect: (PresetEyepiece) -> Unit,
    private val eyepiece: PresetEyepiece,
) : () -> Unit {
    override fun invoke() {
        onSelect(eyepiece)
    }
}
