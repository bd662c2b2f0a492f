/*
 * Draws the mount at a given list index as a MountListItem. Each callback is bound to that mount,
 * so the row's handlers receive the mount itself rather than its index. The id handler receives
 * the mount's id, which may be null.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.presentation.components.MountListItem

private class MountItemContent(
    private val mounts: List<Equipment.Mount>,
    private val onMenuClick: ((Equipment.Mount) -> Unit)?,
    private val onEdit: (Equipment.Mount) -> Unit,
    private val onIdClick: (Long?) -> Unit,
    private val onDelete: (Equipment.Mount) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val mount = mounts[index]
        // Stays null when no menu handler was given, so MountListItem gets no menu click.
        // Otherwise it wraps the handler so that it is called with this mount.
        val menuClick = onMenuClick?.let { click -> { click(mount) } }
        MountListItem(
            onMenuClick = menuClick,
            mount = mount,
            onEdit = { onEdit(mount) },
            onIdClick = { onIdClick(mount.id) },
            onDelete = { onDelete(mount) },
        )
    }
}
