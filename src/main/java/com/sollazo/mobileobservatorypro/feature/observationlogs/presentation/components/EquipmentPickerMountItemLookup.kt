/*
 * Turns a per-mount lookup into an index-based one: index i yields lookup(items[i]), and an
 * out-of-range index throws.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import com.sollazo.feature.equipment.domain.model.Equipment

fun EquipmentPickerMountItemLookup(
    lookup: (Equipment.Mount) -> Any?,
    items: List<Equipment.Mount>,
): Function1<Int, Any?> = { index -> lookup(items[index]) }
