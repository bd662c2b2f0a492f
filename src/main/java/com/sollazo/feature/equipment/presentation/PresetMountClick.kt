/*
 * Binds one preset mount to a selection callback, so that invoking this object passes that mount
 * to onSelect.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.data.preset.PresetMount

private class PresetMountClick(
    private val onSelect: (PresetMount) -> Unit,
    private val mount: PresetMount,
) : () -> Unit {
    override fun invoke() {
        onSelect(mount)
    }
}
