/*
 * Turns a per-binoculars lookup into an index-based one: index i yields lookup(items[i]), and an
 * index outside items throws.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import com.sollazo.feature.equipment.domain.model.Equipment

fun EquipmentPickerBinocularsItemLookup(
    lookup: (Equipment.Binoculars) -> Any?,
    items: List<Equipment.Binoculars>,
): Function1<Int, Any?> = { index -> lookup(items[index]) }
