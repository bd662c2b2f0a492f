/*
 * Forwards each selected suggestion string to the view model's applySuggestion.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterScreenSuggestion(
    private val viewModel: HelpCenterViewModel
) : Function1<String, Unit> {
    override fun invoke(suggestion: String) {
        viewModel.applySuggestion(suggestion)
    }
}
