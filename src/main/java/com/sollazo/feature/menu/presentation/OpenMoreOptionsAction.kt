/*
 * Click handler that logs the click and sets showMoreOptions in the view model's menu state,
 * leaving all other fields as they were.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

private class OpenMoreOptionsAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        Timber.tag("ObservatoryDashboardViewModel").d("More options clicked")
        viewModel.uiState
            .update {
                it.copy(showMoreOptions = true)
            }
    }
}
