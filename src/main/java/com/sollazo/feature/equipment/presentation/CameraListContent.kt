/*
 * Renders the camera row at a given index, binding each stored callback to that row's camera and
 * marking the row selected when its id matches selectedCamera's.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.presentation.components.CameraListItem

class CameraListContent(
    val items: List<Equipment.Camera>,
    val selectedCamera: Equipment.Camera?,
    val onClick: (Equipment.Camera) -> Unit,
    val onEdit: (Equipment.Camera) -> Unit,
    val onDelete: (Long?) -> Unit,
    val onRemove: (Equipment.Camera) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val camera = items[index]
        // isSelected is false when selectedCamera is null; otherwise only ids are compared, so two
        // cameras whose ids are both null also count as a match.
        CameraListItem(
            camera = camera,
            isSelected = selectedCamera != null && selectedCamera.id == camera.id,
            onClick = { onClick(camera) },
            onEdit = { onEdit(camera) },
            onDelete = { onDelete(camera.id) },
            onRemove = { onRemove(camera) }
        )
    }
}
