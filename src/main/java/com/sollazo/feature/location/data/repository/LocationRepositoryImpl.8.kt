package com.sollazo.feature.location.data.repository

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.data.local.toUserLocation
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val locationSearchService: LocationSearchService,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val preferences: MobileObservatoryPreferences,
) : LocationRepository {
    private val timeZoneNormalizer = UserLocationTimeZoneNormalizer(locationSearchService)
    /**
     * Serializes repair calls so two callers cannot normalize and write the same locations at
     * once.
     */
    private val mutex = Mutex()

    /**
     * Re-resolves the time zones of the current, home, recent and favorite locations whose
     * time zone is not set manually, once per repair version.
     * Returns false when the repair failed.
     */
    override suspend fun repairAutomaticTimeZones(): Boolean = mutex.withLock {
        val preferences = context.locationDataStore.data.first()
        // Returns early once the stored marker equals TIMEZONE_REPAIR_VERSION, so changing that
        // constant makes the repair run once more.
        if (preferences[completedTimeZoneRepairVersionKey] == TIMEZONE_REPAIR_VERSION) return true

        // Every location is normalized before anything is written, so a single failed lookup
        // aborts the whole repair with no partial writes.
        return try {
            val repairedCurrent = currentLocationFromPreferences(preferences)?.let { location ->
                if (location.timeZoneMode != TimeZoneMode.MANUAL) normalizeTimeZoneOrThrow(location) else location
            }
            val repairedHome = homeLocationFromPreferences(preferences)?.let { location ->
                if (location.timeZoneMode != TimeZoneMode.MANUAL) normalizeTimeZoneOrThrow(location) else location
            }

            // A missing recent-locations entry is parsed as an empty list.
            val repairedRecentLocations = parseRecentLocationsWithHorizon(preferences[recentLocationsKey] ?: "[]")
                .map { recent ->
                    val source = recent.location
                    val repairedLocation =
                        if (source.timeZoneMode != TimeZoneMode.MANUAL) normalizeTimeZoneOrThrow(source) else source
                    recent.copy(location = repairedLocation)
                }

            // Locations with MANUAL time zones pass through unchanged; only favorites whose zone
            // or mode actually changed become updates.
            val repairedFavoriteUpdates = favoriteLocationDao.getAllFavoritesList().mapNotNull { favorite ->
                val source = favorite.toUserLocation()
                val repairedLocation =
                    if (source.timeZoneMode != TimeZoneMode.MANUAL) normalizeTimeZoneOrThrow(source) else source
                if (
                    source.timezone != repairedLocation.timezone ||
                    source.timeZoneMode != repairedLocation.timeZoneMode
                ) {
                    Triple(favorite.id, repairedLocation.timezone, repairedLocation.timeZoneMode.name)
                } else {
                    null
                }
            }

            // Favorites are written before the DataStore edit, so if that edit fails the marker
            // stays unset and the whole repair runs again on the next call.
            repairedFavoriteUpdates.forEach { (id, timeZoneId, timeZoneMode) ->
                favoriteLocationDao.updateTimeZone(id = id, timezone = timeZoneId, timezoneMode = timeZoneMode)
            }

            context.locationDataStore.edit { editablePreferences ->
                writeRepairedLocations(
                    preferences = editablePreferences,
                    repairedCurrent = repairedCurrent,
                    repairedHome = repairedHome,
                    sourcePreferences = editablePreferences,
                    repairedRecentLocations = repairedRecentLocations,
                )
                // The marker is set in the same edit as the repaired locations, so both are stored
                // together or neither is.
                editablePreferences[completedTimeZoneRepairVersionKey] = TIMEZONE_REPAIR_VERSION
            }
            true
        } catch (error: TimeZoneUnavailableException) {
            Timber.tag("LocationRepositoryImpl").e(error, "Timezone repair unavailable")
            false
        } catch (error: Exception) {
            Timber.tag("LocationRepositoryImpl").e(error, "Timezone repair failed")
            false
        }
    }

    companion object {
        private const val TIMEZONE_REPAIR_VERSION = "2026b.29"

        private val currentLocationKey = stringPreferencesKey("current_location")
        private val autoFetchKey = booleanPreferencesKey("auto_fetch_location")
        private val recentLocationsKey = stringPreferencesKey("recent_locations")
        private val currentLocationNameKey = stringPreferencesKey("current_location_name")
        private val cityNameKey = stringPreferencesKey("cityname")
        private val autoTimeZoneKey = booleanPreferencesKey("auto_time_zone_enabled")
        private val completedTimeZoneRepairVersionKey = stringPreferencesKey("completed_timezone_repair_version")
    }
}
