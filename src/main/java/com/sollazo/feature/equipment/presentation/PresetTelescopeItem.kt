/*
 * Renders the preset telescope at a given index as one lazy-list item, passing showTelescope a
 * click callback bound to that telescope.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.equipment.data.preset.PresetTelescope

class PresetTelescopeItem(
    private val list: List<PresetTelescope>,
    private val onClick: (PresetTelescope) -> Unit
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        val telescope = list[index]
        showTelescope(telescope) {
            // The handler gets the telescope itself, not its index.
            onClick(telescope)
        }
    }
}
