/*
 * Wraps hideTimeSelectionDialog as a () -> Unit, so it can be passed wherever a plain callback is
 * expected.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

internal class HideTimeSelectionDialogAction(private val viewModel: SearchViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.hideTimeSelectionDialog()
    }
}
