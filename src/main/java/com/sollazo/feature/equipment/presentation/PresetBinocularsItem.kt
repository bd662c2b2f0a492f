/*
 * Renders the preset binoculars found at a given list index and reports a click on that entry to
 * onSelect.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.equipment.data.preset.PresetBinoculars

class PresetBinocularsItem(
    private val items: List<PresetBinoculars>,
    private val onSelect: (PresetBinoculars) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val binoculars = items[index]
        // The click lambda captures this entry, so onSelect receives the binoculars that were
        // clicked.
        ShowBinoculars(binoculars, onClick = { onSelect(binoculars) })
    }
}
