/*
 * Clears the featured item by copying the UI state with featuredItem set to null.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update

internal class ClearFeaturedAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel._uiState.update { it.copy(featuredItem = null) }
    }
}
