/*
 * Steps the sky view's guided tour back one step per call, keeping its visibility and step count.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.designsystem.component.GuidedTourState
import com.sollazo.feature.skyview.SkyViewViewModel
import kotlinx.coroutines.flow.update

internal class GoBackTourStepAction(
    private val viewModel: SkyViewViewModel
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.tourState.value
        // At step 0 the call does nothing, so the step never drops below zero.
        if (state.currentStep > 0) {
            viewModel.mutableTourState.update { GuidedTourState(it.isVisible, it.currentStep - 1, it.totalSteps) }
        }
    }
}
