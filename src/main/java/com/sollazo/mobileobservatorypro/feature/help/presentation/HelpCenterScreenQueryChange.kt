/*
 * String callback that writes every query change directly into the view model's queryState value.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterScreenQueryChange(
    private val viewModel: HelpCenterViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.queryState.value = query
    }
}
