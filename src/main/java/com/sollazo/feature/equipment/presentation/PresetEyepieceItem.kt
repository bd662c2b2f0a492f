/*
 * Renders the preset eyepiece at a given index as one lazy-list item, handing showEyepiece a click
 * callback bound to that eyepiece.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.equipment.data.preset.PresetEyepiece

class PresetEyepieceItem(
    private val list: List<PresetEyepiece>,
    private val onClick: (PresetEyepiece) -> Unit
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // The index must lie within list bounds, or this lookup throws.
        val eyepiece = list[index]
        showEyepiece(eyepiece) {
            onClick(eyepiece)
        }
    }
}
