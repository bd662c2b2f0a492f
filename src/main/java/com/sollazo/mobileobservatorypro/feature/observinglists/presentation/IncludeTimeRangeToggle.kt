/*
 * Stores the given flag as includeTimeRangeInPlan in the view model's UI state;
 * SessionPresetSelector also forces this flag to true.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal class IncludeTimeRangeToggle(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : (Boolean) -> Unit {
    override fun invoke(includeTimeRangeInPlan: Boolean) {
        viewModel.uiState.update { state ->
            state.copy(includeTimeRangeInPlan = includeTimeRangeInPlan)
        }
    }
}
