/*
 * Writes the given text verbatim as planTitle in the view model's UI state, with no length or
 * blank check.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal class PlanTitleUpdater(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : (String) -> Unit {
    override fun invoke(planTitle: String) {
        viewModel.uiState.update { state ->
            state.copy(planTitle = planTitle)
        }
    }
}
