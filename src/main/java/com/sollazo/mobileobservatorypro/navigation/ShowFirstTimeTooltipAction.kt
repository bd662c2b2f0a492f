/*
 * Adapts the view model's first-time tooltip display into a no-argument function that can be
 * passed as a callback.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

class ShowFirstTimeTooltipAction(
    private val receiver: TimeControlViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.showFirstTimeTooltip()
    }
}
