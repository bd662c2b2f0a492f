/*
 * Pairs an equipment type with the resource ids for its tab's title and icon.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.EquipmentType

internal data class EquipmentTab(
    val type: EquipmentType,
    val titleResId: Int,
    val iconResId: Int
)
