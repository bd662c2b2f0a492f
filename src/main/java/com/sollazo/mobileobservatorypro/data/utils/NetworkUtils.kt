/*
 * Answers connectivity questions through the system ConnectivityManager, which is looked up from
 * the application context on first use. Both checks inspect only the currently active network's
 * capabilities. A missing network, missing capabilities or any thrown exception gives false.
 */
package com.sollazo.mobileobservatorypro.data.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Utility class for network connectivity operations
 */
@Singleton
class NetworkUtils @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Uses the application context, so this singleton holds no Activity.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Check if the device has internet connectivity
     */
    fun isInternetAvailable(): Boolean {
        return try {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // VALIDATED means the system confirmed real internet access, so a captive-portal
            // network that only claims INTERNET gives false.
            val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

            hasInternet && isValidated
        } catch (e: Exception) {
            // For example, a SecurityException when the network-state permission is missing ends
            // here as "no internet".
            Timber.tag("NetworkUtils").e(e, "Error checking network connectivity")
            false
        }
    }

    /**
     * Check if the device is connected to WiFi
     */
    fun isWifiConnected(): Boolean {
        return try {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            
            // Reports only the active network's transport, so Wi-Fi that is connected but not the
            // active network gives false.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } catch (e: Exception) {
            Timber.tag("NetworkUtils").e(e, "Error checking WiFi connectivity")
            false
        }
    }
}
