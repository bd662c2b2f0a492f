/*
 * Runs as a producer body: it registers a callback for internet-capable networks, emits the
 * current status once and waits until the channel closes.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<NetworkStatusService.NetworkStatus>.observeNetworkStatusProducer(service: NetworkStatusService) {
    val networkCallback = ObserveNetworkStatusCallback(this, service)
    val request =
        NetworkRequest
            .Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
    service.connectivityManager.registerNetworkCallback(request, networkCallback)
    // Emits right away so collectors get a status even if no callback fires soon after
    // registration.
    trySend(service.currentStatus())
    // Keeps the producer alive until collection stops, then unregisters; without it the scope
    // would end and the callback would stay registered.
    awaitClose {
        service.connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
