/*
 * Turns a help center suggestion into a single callable object: calling it with a query string
 * passes that string to the view model's applySuggestion.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel

class ApplySuggestionAction(
    private val viewModel: HelpCenterViewModel
) {
    operator fun invoke(query: String) {
        viewModel.applySuggestion(query)
    }
}
