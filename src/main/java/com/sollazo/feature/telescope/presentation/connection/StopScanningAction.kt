/*
 * Zero-argument callback that simply delegates to the view model's stopScanning.
 */
package com.sollazo.feature.telescope.presentation.connection

internal class StopScanningAction(private val viewModel: TelescopeConnectionViewModel) : () -> Unit {
    override fun invoke() = viewModel.stopScanning()
}
