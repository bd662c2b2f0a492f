/*
 * Adapts the view model's tooltip dismissal into a no-argument function that can be passed as a
 * callback.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

class DismissTooltipAction(
    private val receiver: TimeControlViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.dismissTooltip()
    }
}
