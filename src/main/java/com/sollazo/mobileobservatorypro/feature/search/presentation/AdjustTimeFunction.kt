/*
 * Wraps the time control view model as a plain function value, so each call forwards the given
 * time adjustment to adjustTime.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

class AdjustTimeFunction(
    private val viewModel: TimeControlViewModel
) : (TimeAdjustment) -> Unit {

    override fun invoke(adjustment: TimeAdjustment) {
        viewModel.adjustTime(adjustment)
    }
}
