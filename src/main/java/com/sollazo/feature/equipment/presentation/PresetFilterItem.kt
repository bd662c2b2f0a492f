/*
 * Renders the preset filter found at a given list index and reports a click on that entry to
 * onSelect.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.equipment.data.preset.PresetFilter

class PresetFilterItem(
    private val items: List<PresetFilter>,
    private val onSelect: (PresetFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val filter = items[index]
        // The click lambda captures this entry, so onSelect receives the filter that was clicked.
        ShowFilter(filter, onClick = { onSelect(filter) })
    }
}
