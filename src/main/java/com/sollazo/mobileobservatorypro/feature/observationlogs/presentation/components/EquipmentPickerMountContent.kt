/*
 * Builds the per-index row content for a lazy list of mounts. Each index reads its item, labels it
 * with the brand and the name, and draws an EquipmentSelectionRow that uses describe() for the
 * detail and is marked selected when the item's id is in selectedIds.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * For example, brand "Zeta" and name "M3" give "Zeta M3", and a null brand gives "M3". An index
 * outside items throws. The click action is remembered until onSelect or item changes.
 */
fun EquipmentPickerMountContent(
    items: List<Equipment.Mount>,
    selectedIds: Set<Long?>,
    onSelect: (Long?) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    // The brand, when present, is put before the name.
    val brand = item.brand
    val label = if (brand != null) "$brand ${item.name}" else item.name
    EquipmentSelectionRow(
        label = label,
        detail = item.describe(),
        isSelected = item.id in selectedIds,
        onClick = remember(onSelect, item) { MountPickAction(onSelect, item) },
    )
}
