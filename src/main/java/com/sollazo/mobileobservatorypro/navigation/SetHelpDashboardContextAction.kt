/*
 * Switches the help center view model to the dashboard context through setContext, with the first
 * argument passed empty.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel

class SetHelpDashboardContextAction(
    private val model: HelpCenterViewModel
) {
    suspend operator fun invoke() {
        model.setContext("", "dashboard")
    }
}
