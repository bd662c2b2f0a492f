package com.sollazo.feature.telescope.domain.model

/**
 * What a Bluetooth device's name or class says it is (see mountKeywords and serialKeywords).
 */
enum class DeviceType {
    TELESCOPE_MOUNT,
    SERIAL_ADAPTER,
    UNKNOWN,
}
