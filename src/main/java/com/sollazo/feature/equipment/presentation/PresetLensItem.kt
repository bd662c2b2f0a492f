/*
 * Renders the preset lens at a given index as one lazy-list item, passing showLens a click
 * callback bound to that lens.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.equipment.data.preset.PresetLens

class PresetLensItem(
    private val list: List<PresetLens>,
    private val onClick: (PresetLens) -> Unit
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // The index must lie within list bounds.
        val lens = list[index]
        showLens(lens) {
            onClick(lens)
        }
    }
}
