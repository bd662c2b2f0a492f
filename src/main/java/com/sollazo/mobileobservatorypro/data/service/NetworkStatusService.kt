package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's connection as the downloads see it: connected or not, over which transport, and
 * whether it is metered.
 */
@Singleton
class NetworkStatusService @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    enum class NetworkType { WIFI, CELLULAR, ETHERNET, OTHER, NONE }

    data class NetworkStatus(
        val isConnected: Boolean,
        val connectionType: NetworkType,
        val isExpensive: Boolean,
    )

    val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The active network's status. */
    fun currentStatus(): NetworkStatus {
        val manager = connectivityManager
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            ?: return NetworkStatus(isConnected = false, connectionType = NetworkType.NONE, isExpensive = false)
        val type = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
        return NetworkStatus(
            isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            connectionType = type,
            isExpensive = manager.isActiveNetworkMetered,
        )
    }

    /** The active network's status when it is Wi-Fi; not connected otherwise. */
    fun currentStatusWifi(): NetworkStatus {
        val status = currentStatus()
        return if (status.connectionType == NetworkType.WIFI) {
            status
        } else {
            NetworkStatus(isConnected = false, connectionType = NetworkType.NONE, isExpensive = false)
        }
    }

    /** The status now, then again on every change of the networks, until the collector stops. */
    fun observeNetworkStatus(): Flow<NetworkStatus> = callbackFlow {
        observeNetworkStatusProducer(this@NetworkStatusService)
    }
}
