/*
 * Turns a false connection-state value into a lost-connection report, but only while Bluetooth is
 * the service's active transport.
 */
package com.sollazo.feature.telescope.data.service

import kotlinx.coroutines.flow.FlowCollector

internal class BluetoothConnectionLossCollector(
    private val service: TelescopeConnectionService
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value && service.transportConnection === service.bluetoothManager) {
            service.onConnectionLost()
        }
    }
}
