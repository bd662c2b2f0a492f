/*
 * Draws the telescope at a given list index as a TelescopeListItem. Each callback is bound to that
 * telescope. The row is marked selected when its id equals the id of the selected telescope.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.presentation.components.TelescopeListItem

private class TelescopeItemContent(
    private val telescopes: List<Equipment.Telescope>,
    private val selected: Equipment.Telescope?,
    private val onClick: (Equipment.Telescope) -> Unit,
    private val onEdit: (Equipment.Telescope) -> Unit,
    private val onIdClick: (Long?) -> Unit,
    private val onDelete: (Equipment.Telescope) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val telescope = telescopes[index]
        // A null selection yields a null id, so the row is unselected unless the telescope's own
        // id is also null. Telescopes sharing the selected id are all marked selected.
        TelescopeListItem(
            telescope = telescope,
            isSelected = selected?.id == telescope.id,
            onClick = { onClick(telescope) },
            onEdit = { onEdit(telescope) },
            onIdClick = { onIdClick(telescope.id) },
            onDelete = { onDelete(telescope) },
        )
    }
}
