/*
 * Builds a UserLocation from an observing list's plan fields and hands it to a normalizer supplied
 * by the caller.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.data.repository

import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListEntity

// Returns null when the plan location is incomplete or its time zone was set manually.
suspend fun normalizeLocation(
    entity: ObservingListEntity,
    normalize: suspend (UserLocation) -> UserLocation?
): UserLocation? {
    val latitude = entity.planLocationLatitude ?: return null
    val longitude = entity.planLocationLongitude ?: return null
    val timezoneId = entity.planLocationTimezoneId ?: return null
    // A missing or unrecognized mode string falls back to AUTOMATIC. For example, "Foo" makes
    // valueOf throw, runCatching turns that into null, and the result is AUTOMATIC.
    val timeZoneMode = entity.planLocationTimeZoneMode
        ?.let { runCatching { TimeZoneMode.valueOf(it) }.getOrNull() }
        ?: TimeZoneMode.AUTOMATIC
    if (timeZoneMode == TimeZoneMode.MANUAL) return null
    // id -1, elevation 0.0 and source UNKNOWN fill fields the plan does not store.
    val candidate = UserLocation(
        id = -1,
        name = entity.planLocationName.orEmpty(),
        latitude = latitude,
        longitude = longitude,
        elevation = 0.0,
        timezone = timezoneId,
        timeZoneMode = timeZoneMode,
        source = LocationSource.UNKNOWN
    )
    // A null result from the normalizer is passed through, and the repairer then skips that list.
    return normalize(candidate)
}
