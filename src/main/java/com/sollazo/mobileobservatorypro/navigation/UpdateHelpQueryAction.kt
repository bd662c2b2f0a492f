/*
 * Writes the query text straight into the help center view model's queryState, without going
 * through any view model method.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel

class UpdateHelpQueryAction(
    private val viewModel: HelpCenterViewModel
) {
    operator fun invoke(query: String) {
        viewModel.queryState.value = query
    }
}
