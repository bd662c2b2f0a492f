/*
 * Renders the preset camera found at a given list index and reports a click on that entry to
 * onSelect.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.equipment.data.preset.PresetCamera

class PresetCameraItem(
    private val items: List<PresetCamera>,
    private val onSelect: (PresetCamera) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val camera = items[index]
        // The click lambda captures this entry, so onSelect receives the camera that was clicked.
        ShowCamera(camera, onClick = { onSelect(camera) })
    }
}
