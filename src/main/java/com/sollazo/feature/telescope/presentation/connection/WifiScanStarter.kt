/*
 * Zero-argument callback that starts Wi-Fi scanning through the view model.
 */
package com.sollazo.feature.telescope.presentation.connection

internal class WifiScanStarter(
    private val viewModel: TelescopeConnectionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.startWifiScanning()
    }
}
