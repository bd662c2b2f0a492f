/*
 * Pushes network status into a coroutine producer channel. Available, lost and capability-change
 * events all ignore their arguments and recompute the full status from the service.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

internal class ObserveNetworkStatusCallback(
    private val scope: ProducerScope<NetworkStatusService.NetworkStatus>,
    private val service: NetworkStatusService,
) : ConnectivityManager.NetworkCallback() {
    /**
     * trySend never suspends, as this callback method can't; a send the channel refuses is dropped
     * and its result ignored.
     */
    override fun onAvailable(network: Network) {
        scope.trySend(service.currentStatus())
    }

    override fun onLost(network: Network) {
        scope.trySend(service.currentStatus())
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        scope.trySend(service.currentStatus())
    }
}
