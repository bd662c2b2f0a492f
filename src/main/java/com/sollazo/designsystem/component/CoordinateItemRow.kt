/*
 * Renders one clickable text row of a lazy list for the string at a given index, and wires taps to
 * a CoordinateOptionClick that shares the caller's selection, dialog and picker state holders.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CoordinateItemRow(
    private val items: List<String>,
    private val onSelect: (String) -> Unit,
    private val color: Color,
    private val selectedName: MutableState<String?>,
    private val showDialog: MutableState<Boolean>,
    private val showPicker: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing throws if index is outside items, so the list's item count must match
        // items.size.
        val name = items[index]
        // Keyed on name and onSelect, so the same click object is reused across recompositions
        // until either of them changes.
        val onClick = remember(name, onSelect) {
            CoordinateOptionClick(
                name = name,
                onSelected = onSelect,
                selectedName = selectedName,
                showDialog = showDialog,
                showPicker = showPicker,
            )
        }
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 12.dp),
            color = color,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
