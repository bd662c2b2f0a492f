/*
 * Cancels any running connect job, clears the reference, then asks the connection service to
 * disconnect.
 */
package com.sollazo.feature.telescope.presentation.connection

internal class ConnectJobCanceller(private val viewModel: TelescopeConnectionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.connectJob?.cancel()
        viewModel.connectJob = null
        viewModel.connectionService.disconnect()
    }
}
