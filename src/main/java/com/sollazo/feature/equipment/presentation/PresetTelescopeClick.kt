/*
 * Binds one preset telescope to a selection callback, so that invoking this object passes that
 * telescope to onSelect.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.data.preset.PresetTelescope

private class PresetTelescopeClick(
    private val onSelect: (PresetTelescope) -> Unit,
    private val telescope: PresetTelescope,
) : () -> Unit {
    override fun invoke() {
        onSelect(telescope)
    }
}
