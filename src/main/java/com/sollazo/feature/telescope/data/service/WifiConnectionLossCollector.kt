/*
 * Turns a false connection-state value into a lost-connection report, for the Wi-Fi transport
 * only.
 */
package com.sollazo.feature.telescope.data.service

import kotlinx.coroutines.flow.FlowCollector

internal class WifiConnectionLossCollector(
    private val service: TelescopeConnectionService
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The reference check ignores drops from Wi-Fi when the service is using another
        // transport.
        if (!value && service.transportConnection === service.wifiManager) {
            service.onConnectionLost()
        }
    }
}
