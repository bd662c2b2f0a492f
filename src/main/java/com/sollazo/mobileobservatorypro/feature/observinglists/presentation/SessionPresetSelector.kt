/*
 * Stores the chosen preset, switches the time range back into the plan, and then has the view
 * model recompute the session time range.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset

import kotlinx.coroutines.flow.update

internal class SessionPresetSelector(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : (ObservingSessionPreset) -> Unit {
    override fun invoke(preset: ObservingSessionPreset) {
        viewModel.uiState.update { state ->
            state.copy(
                sessionPreset = preset,
                includeTimeRangeInPlan = true,
            )
        }
        // Called after the update, so the state already holds the new preset.
        viewModel.recomputeSessionTimeRange()
    }
}
