/*
 * String callback that passes each chosen suggestion to the view model's applySuggestion.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterBottomSheetSuggestion(
    private val viewModel: HelpCenterViewModel
) : Function1<String, Unit> {
    override fun invoke(suggestion: String) {
        viewModel.applySuggestion(suggestion)
    }
}
