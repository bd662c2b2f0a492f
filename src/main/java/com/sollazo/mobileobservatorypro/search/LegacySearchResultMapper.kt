/*
 * Converts a domain UserLocation into the legacy GeoLocation shown in the search list, narrowing
 * coordinates, elevation and distance to Float.
 */
package com.sollazo.mobileobservatorypro.search

import com.sollazo.feature.location.domain.model.LocationCatalogRecordType
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatorypro.GeoLocation

object LegacySearchResultMapper {
    fun toGeoLocation(
        location: UserLocation,
        observatoryPrefix: String,
    ): GeoLocation = GeoLocation(
        location.id,
        location.name,
        location.timezone,
        location.longitude.toFloat(),
        location.latitude.toFloat(),
    ).apply {
        elevation = location.elevation.toFloat()
        // A missing distance becomes 0f.
        distance = location.distance?.toFloat() ?: 0f
        country = location.country.orEmpty()
        timeZoneMode = location.timeZoneMode
        timeZoneDataVersion = "2026b.29"
        // Observatory records show the name, a middle dot and the prefix, so "X" with prefix "Obs"
        // gives "X · Obs"; other records show the name alone.
        searchDisplayName = (
            if (location.catalogRecordType == LocationCatalogRecordType.OBSERVATORY) {
                "${location.name} · $observatoryPrefix"
            } else {
                location.name
            }
        )
    }
}
