/*
 * Bridges the mutable GeoLocation to the domain time-zone normalizer. normalize copies the
 * location into a UserLocation. Only a Normalized result writes the zone id, the mode and a fixed
 * data-version string back, and returns true. Unavailable and InvalidManualZone leave the location
 * untouched and return false.
 */
package com.sollazo.mobileobservatorypro.data.location

import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalization
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.mobileobservatorypro.GeoLocation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LegacyGeoLocationTimeZoneNormalizer @Inject constructor(
    private val normalizer: UserLocationTimeZoneNormalizer,
) {
    /**
     * The Boolean returned here becomes isTimeZoneResolutionAvailable in GeoLocationNameUpdater,
     * which skips the name lookups when it is false.
     */
    suspend fun normalize(geoLocation: GeoLocation): Boolean {
        val location = UserLocation(
            id = geoLocation.id,
            name = geoLocation.name,
            latitude = geoLocation.latitudeDeg.toDouble(),
            longitude = geoLocation.longitudeDeg.toDouble(),
            elevation = geoLocation.elevation.toDouble(),
            country = geoLocation.country,
            timezone = geoLocation.timezoneID.orEmpty(),
            timeZoneMode = geoLocation.timeZoneMode,
            source = LocationSource.UNKNOWN,
        )

        when (val result = normalizer.normalize(location)) {
            is UserLocationTimeZoneNormalization.Normalized -> {
                geoLocation.timezoneID = result.location.timezone
                geoLocation.timeZoneMode = result.location.timeZoneMode
                geoLocation.timeZoneDataVersion = "2026b.29"
                return true
            }
            UserLocationTimeZoneNormalization.Unavailable,
            is UserLocationTimeZoneNormalization.InvalidManualZone,
            -> return false
        }
    }
}
