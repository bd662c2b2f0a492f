/*
 * Turns a successful location fix into a GeoLocation for notification work. The fix is first
 * wrapped as a GPS UserLocation with id 0, timezone "UTC" and the caller's name. That UserLocation
 * is run through the time-zone normalizer, and its result is copied into a GeoLocation with Float
 * coordinates. The GeoLocation is then passed to LegacyNearestLocationEnricher with the search
 * service and language tag.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker

import com.sollazo.feature.location.domain.model.LocationResult
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalization
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.data.location.LegacyNearestLocationEnricher

internal object NotificationGeoLocationResolver {
    suspend fun resolve(
        searchService: LocationSearchService,
        timeZoneNormalizer: UserLocationTimeZoneNormalizer,
        location: LocationResult.Success,
        name: String,
        languageTag: String,
    ): GeoLocation {
        // Only a Normalized result goes on. Unavailable and InvalidManualZone both throw
        // IllegalStateException through error(), so the caller gets an exception instead of a
        // GeoLocation when the zone cannot be resolved.
        val normalizedLocation = when (
            val normalization = timeZoneNormalizer.normalize(
                UserLocation(
                    id = 0,
                    name = name,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    elevation = location.altitude ?: 0.0,
                    timezone = "UTC",
                    source = LocationSource.GPS,
                ),
            )
        ) {
            is UserLocationTimeZoneNormalization.Normalized -> normalization.location
            UserLocationTimeZoneNormalization.Unavailable ->
                error("Timezone resolver unavailable")
            is UserLocationTimeZoneNormalization.InvalidManualZone ->
                error("Unexpected invalid automatic timezone")
        }
        return GeoLocation(
            normalizedLocation.id,
            normalizedLocation.name,
            normalizedLocation.timezone,
            normalizedLocation.longitude.toFloat(),
            normalizedLocation.latitude.toFloat(),
        ).apply {
            // Elevation is the fix altitude, or 0.0 when the fix has none, narrowed from Double to
            // Float like the coordinates.
            elevation = normalizedLocation.elevation.toFloat()
            timeZoneMode = normalizedLocation.timeZoneMode
            timeZoneDataVersion = "2026b.29"
        }.let {
            // resolve returns what the enricher gives back, not the GeoLocation built just above.
            LegacyNearestLocationEnricher.enrich(
                searchService,
                it,
                languageTag,
            )
        }
    }
}
