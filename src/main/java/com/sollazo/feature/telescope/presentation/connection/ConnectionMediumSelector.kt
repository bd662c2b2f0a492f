/*
 * Switches the connection medium: scanning always stops first, and a connected telescope is
 * disconnected only when the medium actually changes, before the service's medium flow gets the
 * new value.
 */
package com.sollazo.feature.telescope.presentation.connection

import androidx.lifecycle.viewModelScope
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import kotlinx.coroutines.launch

internal class ConnectionMediumSelector(
    private val viewModel: TelescopeConnectionViewModel
) : (ConnectionMedium) -> Unit {
    override fun invoke(medium: ConnectionMedium) {
        viewModel.stopScanning()
        if (viewModel.connectionService.mediumFlow.value != medium) {
            val connectionState = viewModel.connectionService.connectionStateFlow.value
            // Disconnect runs only in the CONNECTED state; other states are left as they are.
            if (connectionState == TelescopeConnectionState.CONNECTED) {
                viewModel.connectionService.disconnect()
            }
            viewModel.connectionService.mediumFlow.value = medium
        }
        // The chosen medium is saved in the view model scope even when it was already selected.
        viewModel.viewModelScope.launch {
            viewModel.saveSelectedMediumUseCase(medium)
        }
    }
}
