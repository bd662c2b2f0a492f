/*
 * Renders the preset mount at a given index as one lazy-list item; the click callback captures
 * that mount.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.equipment.data.preset.PresetMount

class PresetMountItem(
    private val list: List<PresetMount>,
    private val onClick: (PresetMount) -> Unit
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // An out-of-range index throws here.
        val mount = list[index]
        showMount(mount) {
            onClick(mount)
        }
    }
}
