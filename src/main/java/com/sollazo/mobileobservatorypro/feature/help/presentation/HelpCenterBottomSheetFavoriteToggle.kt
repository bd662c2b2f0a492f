/*
 * Zero-argument callback that forwards each invocation to the view model's toggleFavoriteQuery.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterBottomSheetFavoriteToggle(
    private val viewModel: HelpCenterViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleFavoriteQuery()
    }
}
