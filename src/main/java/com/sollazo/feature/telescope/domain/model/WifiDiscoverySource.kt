package com.sollazo.feature.telescope.domain.model

/**
 * Where a Wi-Fi endpoint came from: typed in, found by the subnet scan, or remembered.
 */
enum class WifiDiscoverySource {
    MANUAL,
    SUBNET_SCAN,
    RECENT,
}
