/*
 * Exposes the time control view model's toggleTimeAdvancement as a no-argument function value that
 * can be passed as a callback.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

class ToggleTimeAdvancementFunction(
    private val viewModel: TimeControlViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.toggleTimeAdvancement()
    }
}
