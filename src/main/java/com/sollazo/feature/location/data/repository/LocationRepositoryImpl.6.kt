package com.sollazo.feature.location.data.repository

import android.content.Context
import android.location.Geocoder
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.HorizonData
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.InvalidManualTimeZoneException
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import timber.log.Timber

/**
 * The delegate keeps one DataStore per process for this file name; a second instance opened on the
 * same file would conflict with it.
 */
private val Context.locationDataStore by preferencesDataStore(name = "location_data_store")

@Singleton
class LocationRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val prefs: MobileObservatoryPreferences,
    private val locationSearchService: LocationSearchService,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer,
) : LocationRepository {
    override suspend fun getCurrentLocationHorizonData(): HorizonData? =
        try {
            // Any failure while reading or parsing is logged and turned into null, so callers
            // treat it as a cache miss.
            val preferences = context.locationDataStore.data.first()
            val horizonJson =
                preferences[currentHorizonData]
                    ?: return null
            val latitude =
                preferences[currentHorizonLatKey]?.toDoubleOrNull()
                    ?: return null
            val longitude =
                preferences[currentHorizonLonKey]?.toDoubleOrNull()
                    ?: return null
            // A missing or unparsable horizon elevation falls back to 0.0 instead of rejecting the
            // cache, and a missing version falls back to 1.
            val elevation = preferences[currentElevation]?.toDoubleOrNull() ?: 0.0
            val computedAt =
                preferences[currentHorizonComputedAt]
                    ?: return null
            val version = preferences[currentHorizonVersion] ?: 1

            // Both saved coordinates are stored as strings; a value that does not parse counts as
            // missing and makes the cache unusable.
            val savedLatitude = preferences[currentLatitudeKey]?.toDoubleOrNull()
            val savedLongitude = preferences[currentLocationLonKey]?.toDoubleOrNull()

            if (savedLatitude != null && savedLongitude != null) {
                // Threshold of 0.001 degrees ≈ 111 meters at equator
                val LOCATION_THRESHOLD = 0.001
                // Longitude degrees shrink with latitude, so at 60° the same 0.001 limit covers
                // only about 56 m east to west.
                if (kotlin.math.abs(latitude - savedLatitude) > LOCATION_THRESHOLD ||
                    kotlin.math.abs(longitude - savedLongitude) > LOCATION_THRESHOLD
                ) {
                    Timber.tag("LocationRepositoryImpl").d("Cached horizon location doesn't match current location, ignoring")
                    return null
                }
            } else {
                Timber.tag("LocationRepositoryImpl").d("No current location set, cannot validate horizon cache")
                return null
            }

            HorizonData(
                horizonJson = horizonJson,
                latitude = latitude,
                longitude = longitude,
                elevation = elevation,
                cachedAt = computedAt,
                version = version,
            )
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to get current location horizon data")
            null
        }

    override suspend fun searchCitiesByName(
        city: String,
        region: String,
        country: String,
        searchLimit: Int,
    ): LocationSearchResult =
        when (
            val result = locationSearchService.searchLocations(
                name = city,
                admin1 = region,
                country = country,
                validationQuery = null,
                searchLimit = searchLimit,
            )
        ) {
            is LocationSearchResult.Success -> normalizeSearchResult(result)
            is LocationSearchResult.Partial -> normalizeSearchResult(result)
            is LocationSearchResult.Unavailable -> result
        }

    suspend fun addToRecentLocations(location: UserLocation) {
        // Normalizing before the try lets time zone exceptions reach the caller, while storage
        // failures below are only logged.
        val normalizedTimeZoneLocation = normalizeTimeZoneOrThrow(location)
        try {
            context.locationDataStore.edit { preferences ->
                val current = preferences[com.sollazo.feature.location.data.repository.LocationRepositoryImpl.Companion.recentLocationsKey] ?: emptySet()

                // Remove existing entry for same location (within threshold)
                val filtered =
                    current
                        .mapNotNull { jsonString ->
                            runCatching {
                                // An entry that fails to parse or lacks "lat"/"lon" yields null
                                // here, so malformed entries are dropped from the stored set on
                                // every add.
                                val obj = JSONObject(jsonString)
                                val existingLat = obj.getDouble("lat")
                                val existingLon = obj.getDouble("lon")

                                // Don't include if it's the same location we're adding
                                if (!isSameLocation(
                                        existingLat,
                                        existingLon,
                                        location.latitude,
                                        location.longitude,
                                    )
                                ) {
                                    jsonString
                                } else {
                                    null
                                }
                            }.getOrNull()
                        }.toSet()

                // Add new location at the beginning, keep at most 3 in total
                val locationJson =
                    JSONObject().apply {
                        // The name comes from the location as passed in; coordinates, elevation,
                        // country and zone come from the normalized copy.
                        put("name", location.name)
                        put("lat", normalizedTimeZoneLocation.latitude)
                        put("lon", normalizedTimeZoneLocation.longitude)
                        put("elevation", normalizedTimeZoneLocation.elevation ?: 0.0)
                        put("country", normalizedTimeZoneLocation.countryName ?: "")
                        put("timezone", normalizedTimeZoneLocation.timeZoneId)
                        put("timestamp", System.currentTimeMillis())
                    }

                // This holds at most three entries: the new one plus two of the remaining ones,
                // taken in the set's iteration order rather than by "timestamp".
                val updated =
                    buildSet {
                        add(locationJson.toString())
                        addAll(filtered.take(2))
                    }

                preferences[com.sollazo.feature.location.data.repository.LocationRepositoryImpl.Companion.recentLocationsKey] = updated
            }
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to add to recent locations")
        }
    }

    suspend fun getAndroidGeocoderLocation(
        latitude: Double,
        longitude: Double,
        elevation: Double?,
        locale: Locale,
    ): UserLocation? =
        if (!Geocoder.isPresent()) {
            null
        } else {
            try {
                val geocoder = Geocoder(context, locale)
                val address =
                    geocoder
                        .getFromLocationCompat(latitude, longitude)
                        ?.firstOrNull { !it.locality.isNullOrBlank() }
                        ?: return null

                // The id is -1 and the zone is fixed to UTC; this result does not go through the
                // time zone normalizer.
                UserLocation(
                    id = -1,
                    name = requireNotNull(address.locality),
                    latitude = latitude,
                    longitude = longitude,
                    elevation = elevation ?: 0.0,
                    countryName = address.countryName,
                    timeZoneId = "UTC",
                    countryCode = address.countryCode,
                )
            } catch (cancellation: CancellationException) {
                // Rethrown so coroutine cancellation is not swallowed by the generic catch and
                // turned into null.
                throw cancellation
            } catch (_: IllegalArgumentException) {
                Timber.tag("LocationRepositoryImpl").w("Geocoder rejected coordinates")
                null
            } catch (error: IOException) {
                Timber.tag("LocationRepositoryImpl").e(error, "Geocoder unavailable")
                null
            } catch (error: Exception) {
                Timber.tag("LocationRepositoryImpl").e(error, "Failed to geocode location")
                null
            }
        }

    suspend fun getClosestCity(
        latitude: Double,
        longitude: Double,
        locale: String,
    ): UserLocation? =
        try {
            val location =
                locationSearchService.searchNearbyLocations(
                    latitude = latitude,
                    longitude = longitude,
                    locale = locale,
                ) ?: return null

            // Time zone errors from here are rethrown below, so callers can tell them apart from a
            // null meaning no nearby city.
            normalizeTimeZoneOrThrow(location)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (timeZoneUnavailable: TimeZoneUnavailableException) {
            throw timeZoneUnavailable
        } catch (invalidTimeZone: InvalidManualTimeZoneException) {
            throw invalidTimeZone
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to get closest city")
            null
        }

    // This stops at the first location whose zone cannot be normalized, so no partial list is ever
    // returned.
    suspend fun normalizeLocationsOrThrow(locations: List<UserLocation>): List<UserLocation> =
        locations.map { location -> normalizeTimeZoneOrThrow(location) }

    suspend fun normalizeSearchResult(partial: LocationSearchResult.Partial): LocationSearchResult =
        try {
            LocationSearchResult.Partial(
                locations = normalizeLocationsOrThrow(partial.locations),
                reason = partial.reason,
            )
        } catch (_: TimeZoneUnavailableException) {
            LocationSearchResult.Unavailable(
                LocationServiceUnavailableReason.SERVICE_UNAVAILABLE,
            )
        }

    // Key names are persisted on disk, so renaming one leaves existing stored values unreadable.
    companion object {
        val currentLocationKey = stringPreferencesKey("current_location")
        val currentLocationLonKey = stringPreferencesKey("current_location_lon")
        val currentLatitudeKey = stringPreferencesKey("current_location_lat")
        val currentLocationElevationKey = floatPreferencesKey("current_location_elevation")
        val currentHorizonData = stringPreferencesKey("current_horizon_data")
        val currentHorizonLatKey = stringPreferencesKey("current_horizon_lat")
        val currentHorizonLonKey = stringPreferencesKey("current_horizon_lon")
        /**
         * Horizon elevation is stored as a string key, while the current location elevation above
         * uses a float key.
         */
        val currentElevation = stringPreferencesKey("current_horizon_elevation")
        val currentHorizonComputedAt = longPreferencesKey("current_horizon_computed_at")
        val currentHorizonVersion = intPreferencesKey("current_horizon_version")
        val recentLocationsKey = stringSetPreferencesKey("recent_locations")
    }
}
