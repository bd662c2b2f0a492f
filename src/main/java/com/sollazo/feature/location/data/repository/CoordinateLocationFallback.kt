/*
 * Builds a UserLocation for raw coordinates, preferring metadata, then geocoding, then a bare
 * location; every result gets id -1 and timezone UTC.
 */
package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation

internal suspend fun resolveCoordinateLocation(
    latitude: Double,
    longitude: Double,
    elevation: Double?,
    name: String,
    geocodingFallback: suspend () -> UserLocation?,
    metadataFallback: suspend () -> UserLocation?
): UserLocation {
    // geocodingFallback is called only when metadataFallback returns null.
    val enriched = metadataFallback() ?: geocodingFallback()
    return if (enriched != null) {
        // Keeps the enriched name and other fields but forces the caller's coordinates. A null
        // elevation keeps the enriched one, so null with an enriched 120.0 gives 120.0.
        enriched.copy(
            id = -1,
            latitude = latitude,
            longitude = longitude,
            elevation = elevation ?: enriched.elevation,
            timezone = "UTC",
            timeZoneMode = TimeZoneMode.SYSTEM
        )
    } else {
        // With no enrichment, a null elevation becomes 0.0.
        UserLocation(
            id = -1,
            name = name,
            latitude = latitude,
            longitude = longitude,
            elevation = elevation ?: 0.0,
            timezone = "UTC"
        )
    }
}
