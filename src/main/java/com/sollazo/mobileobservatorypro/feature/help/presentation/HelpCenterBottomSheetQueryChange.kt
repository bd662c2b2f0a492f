/*
 * String callback that writes each new query straight into the view model's queryState value.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterBottomSheetQueryChange(
    private val viewModel: HelpCenterViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.queryState.value = query
    }
}
