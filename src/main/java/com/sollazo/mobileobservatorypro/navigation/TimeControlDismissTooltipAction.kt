/*
 * Wraps the view model's dismissTooltip call as a () -> Unit object, so it can be passed as a
 * callback.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

internal class TimeControlDismissTooltipAction(
    private val viewModel: TimeControlViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissTooltip()
    }
}
