/*
 * Closed set of initialization outcomes: two data classes carry a location, and three objects
 * signal why no location is available.
 */
package com.sollazo.feature.location.domain.usecase

import com.sollazo.feature.location.domain.model.UserLocation

sealed class LocationInitResult {
    data class SavedLocation(val location: UserLocation) : LocationInitResult()
    data class FetchedLocation(val location: UserLocation) : LocationInitResult()
    object PermissionNeeded : LocationInitResult()
    object FetchFailed : LocationInitResult()
    object TimeZoneUnavailable : LocationInitResult()
}
