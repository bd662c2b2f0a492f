/*
 * Exposes the time control view model's tooltip dismissal as a callable object that takes no
 * arguments.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

class DismissTooltipAction(
    private val model: TimeControlViewModel
) {
    operator fun invoke() {
        model.dismissTooltip()
    }
}
