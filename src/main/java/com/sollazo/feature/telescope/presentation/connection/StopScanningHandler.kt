/*
 * Zero-argument callback whose only work is calling stopScanning on the view model.
 */
package com.sollazo.feature.telescope.presentation.connection

internal class StopScanningHandler(
    private val viewModel: TelescopeConnectionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.stopScanning()
    }
}
