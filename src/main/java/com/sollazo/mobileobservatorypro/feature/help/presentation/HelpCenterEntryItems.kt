/*
 * Draws one HelpCenterEntryRow for the help entry at a given index, with a click that calls
 * onClick on that same entry.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry

private class HelpCenterEntryItems(
    private val entries: List<HelpEntry>,
    private val onClick: Function1<HelpEntry?, Unit?>
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must lie in 0 until entries.size, or get throws.
        val entry = entries.get(index)
        HelpCenterEntryRow(
            entry = entry,
            onClick = { onClick(entry) }
        )
    }
}
