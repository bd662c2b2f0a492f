/*
 * A no-argument callback that launches stopFocus in the view model's scope, so non-suspending code
 * can call it.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class FocusStopper(
    private val viewModel: TelescopeControlViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.stopFocus()
        }
    }
}
