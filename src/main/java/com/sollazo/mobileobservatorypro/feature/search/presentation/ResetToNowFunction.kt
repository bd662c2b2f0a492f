/*
 * Exposes the time control view model's resetToNow as a no-argument function value for use as a
 * callback.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

class ResetToNowFunction(
    private val viewModel: TimeControlViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.resetToNow()
    }
}
