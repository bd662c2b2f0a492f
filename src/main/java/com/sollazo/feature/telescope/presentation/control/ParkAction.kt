/*
 * A no-argument callback that launches park in the view model's scope, so non-suspending UI code
 * can trigger it.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class ParkAction(
    private val viewModel: TelescopeControlViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.park()
        }
    }
}
