/*
 * Rebuilds a UserLocation from the location fields stored in an observing plan's metadata and
 * passes it to the caller's normalize function. Returns null if any required field is missing or
 * if normalize returns null.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata

internal suspend fun ObservingPlanMetadata.toUserLocation(
    normalize: suspend (UserLocation) -> UserLocation?,
): UserLocation? {
    val latitude = locationLatitude ?: return null
    val longitude = locationLongitude ?: return null
    val name = locationName ?: return null
    val zoneId = locationTimezoneId ?: return null

    // The id is 0 and elevation is 0.0. A missing or unrecognised time zone mode name falls back
    // to AUTOMATIC rather than throwing.
    return normalize(
        UserLocation(
            0,
            name = name,
            latitude = latitude,
            longitude = longitude,
            elevation = 0.0,
            timezone = zoneId,
            timeZoneMode = locationTimeZoneMode?.let { runCatching { TimeZoneMode.valueOf(it) }.getOrNull() }
                ?: TimeZoneMode.AUTOMATIC,
        ),
    )
}
