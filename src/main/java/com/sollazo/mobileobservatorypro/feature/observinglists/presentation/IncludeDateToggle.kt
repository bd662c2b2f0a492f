/*
 * Stores the given flag as includeDateInPlan in the view model's UI state, touching no other
 * field.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal class IncludeDateToggle(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : (Boolean) -> Unit {
    override fun invoke(includeDateInPlan: Boolean) {
        viewModel.uiState.update { state ->
            state.copy(includeDateInPlan = includeDateInPlan)
        }
    }
}
