/*
 * Zero-argument callback that just starts Bluetooth scanning on the view model.
 */
package com.sollazo.feature.telescope.presentation.connection

internal class BluetoothScanStarter(private val viewModel: TelescopeConnectionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startBluetoothScanning()
    }
}
