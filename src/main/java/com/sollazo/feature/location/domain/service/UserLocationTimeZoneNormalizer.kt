/*
 * Checks or fills in a location's time zone. A manual zone is only validated, and the location
 * comes back unchanged. Otherwise the zone is looked up from the coordinates through
 * TimeZoneResolver and copied into the location.
 */
package com.sollazo.feature.location.domain.service

import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.TimeZoneResolution
import com.sollazo.feature.location.domain.model.UserLocation
import java.time.DateTimeException
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserLocationTimeZoneNormalizer @Inject constructor(
    private val timeZoneResolver: TimeZoneResolver,
) {
    suspend fun normalize(location: UserLocation): UserLocationTimeZoneNormalization {
        if (location.timeZoneMode == TimeZoneMode.MANUAL) {
            val zoneId = location.timezone
            // A zone such as "Mars/Base" is absent from the known ids, which gives
            // InvalidManualZone("Mars/Base").
            if (zoneId.isBlank() || zoneId !in ZoneId.getAvailableZoneIds()) {
                return UserLocationTimeZoneNormalization.InvalidManualZone(zoneId)
            }
            // Any DateTimeException from ZoneId.of maps to the same invalid result rather than
            // escaping to the caller.
            return try {
                ZoneId.of(zoneId)
                UserLocationTimeZoneNormalization.Normalized(location)
            } catch (_: DateTimeException) {
                UserLocationTimeZoneNormalization.InvalidManualZone(zoneId)
            }
        }

        return when (val resolution = timeZoneResolver.resolveTimeZone(location.latitude, location.longitude)) {
            is TimeZoneResolution.Resolved -> UserLocationTimeZoneNormalization.Normalized(
                location.copy(timezone = resolution.zoneId),
            )
            // When there is no civil zone, the result is still a usable location, with its
            // timezone set to "UTC"; only Unavailable yields no location.
            TimeZoneResolution.NoCivilZone -> UserLocationTimeZoneNormalization.Normalized(
                location.copy(timezone = "UTC"),
            )
            is TimeZoneResolution.Unavailable -> UserLocationTimeZoneNormalization.Unavailable
        }
    }
}
