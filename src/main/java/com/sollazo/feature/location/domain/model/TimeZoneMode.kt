package com.sollazo.feature.location.domain.model

/**
 * Whether a location's time zone follows its coordinates or was set by the user. Stored by name.
 */
enum class TimeZoneMode {
    AUTOMATIC,
    MANUAL,
}
