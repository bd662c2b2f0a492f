/*
 * Callback that clears the current connection error by setting the view model's state to null.
 */
package com.sollazo.feature.telescope.presentation.connection

internal class ConnectionErrorClearer(
    private val viewModel: TelescopeConnectionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableConnectionError.value = null
    }
}
