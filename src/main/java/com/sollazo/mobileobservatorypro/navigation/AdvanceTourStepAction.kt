/*
 * Advances the sky view's guided tour one step per call, and ends the tour on the last step.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.designsystem.component.GuidedTourState
import com.sollazo.feature.skyview.SkyViewViewModel
import kotlinx.coroutines.flow.update

internal class AdvanceTourStepAction(private val viewModel: SkyViewViewModel) : () -> Unit {

    override fun invoke() {
        val state = viewModel.tourState.value
        // With totalSteps 5, step 3 becomes 4, while step 4 calls completeTour.
        if (state.currentStep < state.totalSteps - 1) {
            viewModel.mutableTourState.update { GuidedTourState(it.isVisible, it.currentStep + 1, it.totalSteps) }
        } else {
            viewModel.completeTour()
        }
    }
}
