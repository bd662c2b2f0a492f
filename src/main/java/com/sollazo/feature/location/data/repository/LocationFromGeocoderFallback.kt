/*
 * Turns raw coordinates into a UserLocation: out-of-range coordinates yield null; otherwise
 * resolveCoordinateLocation gets a localized placeholder name and two resolver lambdas, one for
 * the platform geocoder and one for the repository's closest-city lookup. Its result then goes
 * through the repository's time zone normalization.
 */
package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R
import timber.log.Timber
import java.util.Locale

/**
 * Creates locations from coordinates and updates the name/timezone.
 */
internal class LocationFromGeocoderFallback(
    private val latitude: Double,
    private val longitude: Double,
    private val altitude: Double?,
    private val repository: LocationRepositoryImpl
) {
    suspend operator fun invoke(): UserLocation? {
        // The ranges are inclusive, so latitude 90.0 passes, while latitude 90.5 or longitude
        // -181.0 returns null.
        if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
            Timber.tag("LocationRepositoryImpl").w("Invalid coordinates supplied")
            return null
        }

        // Read once so both resolvers receive the same locale.
        val locale = Locale.getDefault()
        val unknownLocationName =
            repository.context.getString(R.string.location_fallback_current_location)
        val location = resolveCoordinateLocation(
            latitude = latitude,
            longitude = longitude,
            altitude = altitude,
            unknownLocationName = unknownLocationName,
            resolveWithAndroidGeocoder = {
                repository.getAndroidGeocoderLocation(latitude, longitude, altitude, locale)
            },
            resolveWithClosestCity = {
                repository.getClosestCity(
                    latitude = latitude,
                    longitude = longitude,
                    languageTag = locale.toLanguageTag()
                )
            }
        )
        // Exceptions from normalization are not caught here.
        return repository.normalizeTimeZoneOrThrow(location)
    }
}
