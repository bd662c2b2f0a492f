/*
 * Selects the row at the current index, or null when the index is out of range.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun updateSelectedPlacementRow(
    rows: List<DeepSkyPlacementRow>,
    index: MutableIntState,
    selected: MutableState<DeepSkyPlacementRow?>,
) {
    // getOrNull means index 3 in a three-row list, or -1, yields null rather than throwing.
    selected.value = rows.getOrNull(index.intValue)
}
