/*
 * Applies a pending tab choice to the view model, and clears it only once the selected tab
 * matches.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun selectTabFromState(
    viewModel: AstroCalculatorsViewModel,
    pendingTabSelectionState: MutableState<CalculatorTab?>,
    selectedTabState: State<CalculatorTab?>
) {
    val selectedTab = pendingTabSelectionState.value ?: return
    if (selectedTabState.value == selectedTab) {
        pendingTabSelectionState.value = null
        return
    }
    // The pending value stays set, so a later call clears it once selectedTabState catches up.
    viewModel.selectTab(selectedTab)
}
