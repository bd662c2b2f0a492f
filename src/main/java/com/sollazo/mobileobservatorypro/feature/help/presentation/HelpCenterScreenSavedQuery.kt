/*
 * Forwards each selected saved query string to the view model's applySavedQuery.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterScreenSavedQuery(
    private val viewModel: HelpCenterViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.applySavedQuery(query)
    }
}
