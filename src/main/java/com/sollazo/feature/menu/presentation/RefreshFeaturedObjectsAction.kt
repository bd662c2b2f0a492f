/*
 * No-argument callback that forwards to the view model's featured-objects refresh.
 */
package com.sollazo.feature.menu.presentation

private class RefreshFeaturedObjectsAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshFeaturedObjects()
    }
}
