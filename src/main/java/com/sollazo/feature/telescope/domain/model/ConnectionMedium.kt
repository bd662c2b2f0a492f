package com.sollazo.feature.telescope.domain.model

/**
 * How the app reaches the mount: a Bluetooth serial link or a Wi-Fi (TCP) endpoint.
 * The name is what TelescopePreferencesRepositoryImpl stores.
 */
enum class ConnectionMedium {
    BLUETOOTH,
    WIFI,
}
