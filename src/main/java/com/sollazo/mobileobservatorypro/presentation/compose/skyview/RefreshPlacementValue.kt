/*
 * Recomputes the current control's value from the selected row; if no row is selected, output
 * keeps its previous value.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.MutableState

suspend fun refreshPlacementValue(
    row: MutableState<DeepSkyPlacementRow?>,
    control: MutableState<PlacementControl>,
    output: MutableState<Float?>,
) {
    row.value?.let { output.value = controlValue(control.value, it) }
}
