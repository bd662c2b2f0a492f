package com.sollazo.core.domain.model

/**
 * How a location's sky quality is chosen: by hand, or looked up automatically for the location.
 * Stored by name.
 */
enum class SkyQualityMode {
    MANUAL,
    AUTOMATIC_LOCATION,
}
