package com.sollazo.feature.location.data.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.data.local.toFavoriteLocationEntity
import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.InvalidManualTimeZoneException
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalization
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

/**
 * Implementation of [LocationRepository].
 *
 * - Recent locations and the home location are stored in DataStore.
 * - Favorites are stored through [FavoriteLocationDao].
 * - Locations are time-zone normalized via [UserLocationTimeZoneNormalizer] before being saved.
 * - Errors are logged and result in graceful degradation; time-zone normalization failures are
 *   passed on to the caller.
 */
@Singleton
class LocationRepositoryImpl
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val locationSearchService: LocationSearchService,
        private val favoriteLocationDao: FavoriteLocationDao,
        private val preferences: MobileObservatoryPreferences,
        private val timeZoneNormalizer: UserLocationTimeZoneNormalizer,
        private val mutex: Mutex,
    ) : LocationRepository {
        companion object {
            private const val TAG = "LocationRepositoryImpl"
            /**
             * These key names are what is persisted on disk; renaming one loses the stored value.
             */
            private val HOME_COUNTRY_CODE_KEY = stringPreferencesKey("home_country_code")
            private val HOME_SKY_QUALITY_KEY = stringPreferencesKey("home_sky_quality")
            private val AUTO_DETERMINE_SKY_QUALITY_KEY =
                booleanPreferencesKey("auto_determine_sky_quality")
            private val HOME_LOCATION_KEY = stringPreferencesKey("home_location")
            private val RECENT_LOCATIONS_KEY = stringPreferencesKey("recent_locations")
        }

        // Volatile so that a flag set on one thread is seen by callers of hasHomeLocation on other
        // threads.
        @Volatile
        private var cacheLoaded = false

        // Reports only the in-memory flag that clearLocations sets. It is not persisted, so it is
        // false again in every new process until clearLocations runs.
        override fun hasHomeLocation(): Boolean = cacheLoaded

        override suspend fun getRecentLocationsJson(): String {
            return try {
                val preferences = context.locationDataStore.data.first()
                // A missing key and a read failure both yield an empty JSON array, so backups
                // always get valid JSON.
                preferences[RECENT_LOCATIONS_KEY] ?: "[]"
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to get recent locations JSON for backup")
                "[]"
            }
        }

        override fun clearLocations() {
            cacheLoaded = true
            Timber.tag(TAG).d("Marked location as checked on startup")
        }

        override suspend fun getPreferredLocationTimeZoneId(): String? {
            return try {
                // Unreadable home JSON is treated as no home location, so this returns null
                // instead of failing.
                val currentLocation =
                    context.locationDataStore.data.first()[HOME_LOCATION_KEY]?.let { json ->
                        try {
                            locationJsonCodec.decodeFromString<UserLocationDto>(json).toDomain()
                        } catch (_: Exception) {
                            null
                        }
                    }
                // Returns null when there is no home location or the normalizer yields no zone ID.
                currentLocation?.let { timeZoneNormalizer.normalize(it).timeZoneIdOrNull() }
            } catch (e: Exception) {
                Timber.e(e, "Failed to get preferred location time-zone ID")
                null
            }
        }

        /**
         * Normalizes the time zone of [location] and adds it to the favorites table after the
         * current highest sort order. Time-zone normalization failures are passed on to the caller.
         *
         * @param location The location to add to favorites
         */
        private suspend fun addToFavorites(location: UserLocation) {
            // Runs outside the try so that normalization failures reach the caller. Database
            // failures below are only logged.
            val savedLocation = normalizeTimeZoneOrThrow(location)
            try {
                // The new favorite goes last; if the highest sort order is 4, it is stored with 5.
                val maxOrder = favoriteLocationDao.getMaxSortOrder()
                val newEntity =
                    savedLocation.toFavoriteLocationEntity(
                        sortOrder = maxOrder + 1,
                    )
                favoriteLocationDao.insert(newEntity)
                Timber.tag(TAG).d(
                    "Added '${location.name}' to favorites with sortOrder=${maxOrder + 1}",
                )
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to add '${location.name}' to favorites")
            }
        }

        private suspend fun normalizeSearchResult(
            success: LocationSearchResult.Success,
        ): LocationSearchResult =
            try {
                success.copy(
                    locations = normalizeLocationsOrThrow(success.locations),
                )
            } catch (_: TimeZoneUnavailableException) {
                // Any location whose time zone cannot be resolved turns the whole search result
                // into Unavailable, not just that entry. InvalidManualTimeZoneException is not
                // caught here and reaches the caller.
                LocationSearchResult.Unavailable(
                    reason = LocationServiceUnavailableReason.SERVICE_UNAVAILABLE,
                )
            }

        private suspend fun normalizeTimeZoneOrThrow(location: UserLocation): UserLocation {
            return when (val normalization = timeZoneNormalizer.normalize(location)) {
                is UserLocationTimeZoneNormalization.Normalized -> normalization.location
                UserLocationTimeZoneNormalization.Unavailable ->
                    throw TimeZoneUnavailableException()
                is UserLocationTimeZoneNormalization.InvalidManualZone ->
                    throw InvalidManualTimeZoneException(normalization.zoneId)
            }
        }

        override suspend fun removeRecentLocation(location: UserLocation) {
            try {
                // edit runs the read, filter and write as one transaction, so concurrent edits to
                // the recent list are not lost.
                context.locationDataStore.edit { preferences ->
                    val currentJson = preferences[RECENT_LOCATIONS_KEY] ?: "[]"
                    val currentList = currentJson.decodeRecentLocations()

                    // Remove by coordinates if possible, or ID
                    val updatedList =
                        currentList.filterNot {
                            (it.id != 0L && it.id == location.id) ||
                                (
                                    abs(it.latitude - location.latitude) < 0.0001 &&
                                        abs(it.longitude - location.longitude) < 0.0001
                                )
                        }

                    preferences[RECENT_LOCATIONS_KEY] =
                        updatedList.encodeRecentLocations()
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to remove from recent locations")
            }
        }

        override suspend fun getAutoDetermineSkyQualityForNewLocations(): Boolean {
            return try {
                preferences.autoDetermineSkyQualityForNewLocations.first()
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to get automatic sky-quality default setting")
                // Falls back to enabled when the setting cannot be read.
                true
            }
        }

        override suspend fun setAutoDetermineSkyQualityForNewLocations(enabled: Boolean) {
            try {
                preferences.setAutoDetermineSkyQualityForNewLocations(enabled)
                Timber.tag(TAG).d("Set automatic sky-quality default for new locations: $enabled")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to set automatic sky-quality default setting")
            }
        }

        override suspend fun resetHomeLocation() {
            try {
                context.locationDataStore.edit { preferences ->
                    preferences.remove(HOME_COUNTRY_CODE_KEY)
                    preferences.remove(HOME_SKY_QUALITY_KEY)
                    preferences.remove(HOME_LOCATION_KEY)
                }
                Timber.d("Reset all home location preferences")
            } catch (e: Exception) {
                Timber.e(e, "Failed to reset home location")
            }
        }

        override suspend fun setHomeLocation(location: UserLocation?) {
            // Time-zone normalization failures are passed on to the caller.
            val normalizedLocation = location?.let { normalizeTimeZoneOrThrow(it) }
            try {
                context.locationDataStore.edit { preferences ->
                    if (normalizedLocation != null) {
                        // A missing country code is stored as an empty string rather than removing
                        // the key.
                        preferences[HOME_COUNTRY_CODE_KEY] =
                            normalizedLocation.countryCode?.lowercase()
                                ?: ""
                        // With no sky quality, any previously stored home sky quality is kept.
                        if (normalizedLocation.skyQuality != null) {
                            preferences[HOME_SKY_QUALITY_KEY] = normalizedLocation.skyQuality.name
                        }
                        preferences[HOME_LOCATION_KEY] =
                            locationJsonCodec.encodeToString(normalizedLocation.toDto())
                    } else {
                        // Clearing with null removes only the location JSON; country code and sky
                        // quality stay. resetHomeLocation removes all three.
                        preferences.remove(HOME_LOCATION_KEY)
                    }
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to set home location")
            }
        }

        private suspend fun removeFromFavorites(location: UserLocation) {
            try {
                val existing =
                    favoriteLocationDao.getByProximity(
                        location.latitude,
                        location.longitude,
                    )
                if (existing != null) {
                    favoriteLocationDao.delete(existing)
                    Timber.tag(TAG).d("Removed '${location.name}' from favorites")
                } else {
                    Timber.tag(TAG).w("Could not find '${location.name}' in favorites to remove")
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to remove '${location.name}' from favorites")
            }
        }

        // Emits the decoded list again on every DataStore change, including changes to unrelated
        // keys.
        override val recentLocations: Flow<List<UserLocation>> =
            context.locationDataStore.data.map { preferences ->
                val json = preferences[RECENT_LOCATIONS_KEY] ?: "[]"
                json.decodeRecentLocations()
            }
    }
