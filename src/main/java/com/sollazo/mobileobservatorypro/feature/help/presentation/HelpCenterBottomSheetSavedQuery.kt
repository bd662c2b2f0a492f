/*
 * String callback that passes each chosen saved query to the view model's applySavedQuery.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterBottomSheetSavedQuery(
    private val viewModel: HelpCenterViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.applySavedQuery(query)
    }
}
