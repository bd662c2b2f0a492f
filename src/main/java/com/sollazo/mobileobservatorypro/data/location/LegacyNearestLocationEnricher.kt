/*
 * Renames a GeoLocation after the nearest place that a location search finds around its
 * coordinates, using the given language.
 */
package com.sollazo.mobileobservatorypro.data.location

import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.mobileobservatorypro.GeoLocation
import java.util.concurrent.CancellationException

object LegacyNearestLocationEnricher {
    suspend fun enrich(
        locationSearchService: LocationSearchService,
        geoLocation: GeoLocation,
        languageTag: String,
    ): GeoLocation {
        val nearest = try {
            locationSearchService.searchNearbyLocations(
                latitude = geoLocation.latitudeDeg.toDouble(),
                longitude = geoLocation.longitudeDeg.toDouble(),
                languageTag = languageTag,
            )
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (throwable: Exception) {
            null
        }
        // The nearest place comes first. A missing or blank name keeps the existing one. The same
        // object is changed and returned.
        nearest?.firstOrNull()?.name
            ?.takeIf(String::isNotBlank)
            ?.let { locationName -> geoLocation.name = locationName }
        return geoLocation
    }
}
