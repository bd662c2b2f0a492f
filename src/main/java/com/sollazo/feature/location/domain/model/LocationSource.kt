package com.sollazo.feature.location.domain.model

/**
 * Where the current location came from. Stored by name (enum name), as the location
 * preferences and the favourite-location rows keep it.
 */
enum class LocationSource {
    GPS,
    WIFI,
    MAP,
    DATABASE,
    UNKNOWN;

    companion object {
        /** The source stored under [name]; an unknown or empty name gives UNKNOWN. */
        @JvmStatic
        fun fromString(name: String?): LocationSource =
            entries.firstOrNull { it.name.equals(name?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
