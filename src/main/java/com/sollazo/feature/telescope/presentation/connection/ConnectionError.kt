package com.sollazo.feature.telescope.presentation.connection

/**
 * Why a connection attempt failed, as the connection screen reports it.
 */
sealed class ConnectionError {
    data class ConnectionFailed(val deviceName: String) : ConnectionError()

    data class DeviceNotFound(val address: String) : ConnectionError()

    data object PermissionDenied : ConnectionError()

    data object InvalidWifiEndpoint : ConnectionError()
}
