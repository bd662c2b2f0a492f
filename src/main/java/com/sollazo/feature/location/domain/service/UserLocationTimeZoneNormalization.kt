/*
 * The outcome of normalizing a location's time zone: a usable location, no data available, or a
 * rejected manual zone id.
 */
package com.sollazo.feature.location.domain.service

import com.sollazo.feature.location.domain.model.UserLocation

sealed interface UserLocationTimeZoneNormalization {
    data class Normalized(val location: UserLocation) : UserLocationTimeZoneNormalization
    data object Unavailable : UserLocationTimeZoneNormalization
    data class InvalidManualZone(val zoneId: String) : UserLocationTimeZoneNormalization
}
