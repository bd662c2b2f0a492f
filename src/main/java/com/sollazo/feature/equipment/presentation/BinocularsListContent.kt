/*
 * Renders the row at a given index of a binoculars list, turning each stored callback into a
 * no-argument lambda bound to that row's item before passing it to BinocularsListItem.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.presentation.components.BinocularsListItem

class BinocularsListContent(
    val items: List<Equipment.Binoculars>,
    val onClick: ((Equipment.Binoculars) -> Unit)?,
    val onEdit: (Equipment.Binoculars) -> Unit,
    val onDelete: (Long?) -> Unit,
    val onRemove: (Equipment.Binoculars) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val binoculars = items[index]
        BinocularsListItem(
            binoculars = binoculars,
            onClick = onClick?.let { { it(binoculars) } },
            onEdit = { onEdit(binoculars) },
            onDelete = { onDelete(binoculars.id) },
            onRemove = { onRemove(binoculars) }
        )
    }
}
