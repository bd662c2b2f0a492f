/*
 * Wraps the view model's showFirstTimeTooltip call as a () -> Unit object, so it can be passed as
 * a callback.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

internal class TimeControlShowTooltipAction(
    private val viewModel: TimeControlViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showFirstTimeTooltip()
    }
}
