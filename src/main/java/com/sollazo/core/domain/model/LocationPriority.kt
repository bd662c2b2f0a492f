package com.sollazo.core.domain.model

/**
 * Which location sources are asked, and in what order. Stored by name.
 */
enum class LocationPriority {
    WIFI_THEN_GPS,
    WIFI_ONLY,
    GPS_ONLY,
}
