/*
 * A direction callback that launches startFocus in the view model's scope, so non-suspending UI
 * code can start focusing in a given direction.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.lifecycle.viewModelScope
import com.sollazo.core.telescope.model.FocusDirection
import kotlinx.coroutines.launch

private class FocusStarter(
    private val viewModel: TelescopeControlViewModel,
) : (FocusDirection) -> Unit {
    override fun invoke(direction: FocusDirection) {
        viewModel.viewModelScope.launch {
            viewModel.startFocus(direction)
        }
    }
}
