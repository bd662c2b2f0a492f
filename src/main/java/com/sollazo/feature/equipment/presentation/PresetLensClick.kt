/*
 * Binds one preset lens to a selection callback, so that invoking this object passes that lens to
 * onSelect.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.data.preset.PresetLens

private class PresetLensClick(
    private val onSelect: (PresetLens) -> Unit,
    private val lens: PresetLens,
) : () -> Unit {
    override fun invoke() {
        onSelect(lens)
    }
}
