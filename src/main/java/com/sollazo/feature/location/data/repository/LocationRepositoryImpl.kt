/*
 * Stores the app's location state. The current location, the home location, a capped list of
 * recent locations and a horizon cache for the current location live in one preferences DataStore,
 * while favorites go through a DAO table. Methods that store a whole location first pass it
 * through the time-zone normalizer, so normalization failures reach callers, while storage
 * failures are logged and swallowed. fetchCurrentLocation, observeCurrentLocation and
 * getHomeLocation first run repairAutomaticTimeZones, which takes a mutex, re-resolves non-manual
 * time zones in all four stores and records a version marker so that later calls return at once.
 * The recent list is one JSON-like string that RecentLocationJsonSerializer writes and
 * parseRecentLocationsWithHorizon reads back newest first, with duplicates by coordinates removed.
 * Many lookups match places by coordinate closeness rather than by id.
 */
package com.sollazo.feature.location.data.repository

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.data.local.SkyQualitySelectionJsonCodec
import com.sollazo.feature.location.data.local.toFavoriteLocationEntity
import com.sollazo.feature.location.data.local.toUserLocation
import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.HorizonData
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.InvalidManualTimeZoneException
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalization
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The preferencesDataStore delegate keeps a single DataStore per process for this file name. Every
 * method below reads and edits it through context.locationDataStore, so the current, home, recent,
 * horizon and repair-marker keys share one file, and one edit block can change keys from several
 * of these groups atomically.
 */
private val Context.locationDataStore by preferencesDataStore(name = "location_data_store")

private const val TAG = "LocationRepositoryImpl"

/**
 * Implementation of [LocationRepository].
 *
 * - The current, home and recent locations are stored in DataStore, and rebuilt as UserLocation
 *   values with defaults for missing or unreadable fields.
 * - Favorites are stored through [FavoriteLocationDao].
 * - Locations are time-zone normalized via [UserLocationTimeZoneNormalizer] before being saved.
 * - Errors are logged and result in graceful degradation; time-zone normalization failures are
 *   passed on to the caller.
 */
@Singleton
class LocationRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationSearchService: LocationSearchService,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val preferences: MobileObservatoryPreferences,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer,
) : LocationRepository {

    companion object {
        /**
         * Upper bound on the stored recent list. After inserting, addToRecentLocations keeps only
         * this many entries, so 30 stored entries plus one new place give 31 and the last one is
         * dropped.
         */
        private const val MAX_RECENT_LOCATIONS = 30
        /**
         * Compared for equality with the value under completedTimeZoneRepairVersionKey.
         * repairAutomaticTimeZones does no work when they match, so giving this constant a
         * different value makes the repair run once more.
         */
        private const val TIMEZONE_REPAIR_VERSION = "2026b.29"

        // Keys for Global App State
        private val currentLocationIdKey = intPreferencesKey("current_location_id")
        /**
         * readCurrentLocation requires this name key, the id key and the latitude and longitude
         * keys. If any of the four is missing or unreadable, the current location reads as null,
         * which is how clearSelectedLocation clears it.
         */
        private val currentLocationNameKey = stringPreferencesKey("current_location_name")
        private val currentLocationLatKey = stringPreferencesKey("current_location_lat")
        private val currentLocationLonKey = stringPreferencesKey("current_location_lon")
        private val currentLocationElevationKey = stringPreferencesKey("current_location_elevation")
        private val currentLocationCountryKey = stringPreferencesKey("current_location_country")
        /**
         * The zone id and its mode are stored under separate keys. A mode string that is not a
         * TimeZoneMode name reads back as AUTOMATIC, which makes the location subject to repair.
         */
        private val currentLocationTimeZoneKey = stringPreferencesKey("current_location_timezone")
        private val currentLocationTimeZoneModeKey = stringPreferencesKey("current_location_timezone_mode")
        /**
         * setCurrentLocation writes the same timestamp here that it gives the previous location as
         * its recent-list lastSelected.
         */
        private val currentLocationTimestampKey = longPreferencesKey("current_location_timestamp")
        /**
         * When this key is missing, readCurrentLocation reports LocationSource.DATABASE.
         */
        private val currentLocationSourceKey = stringPreferencesKey("current_location_source")
        /**
         * The four sky-quality keys are written only through writeSkyQualitySelection, which
         * removes the optional Bortle and estimate keys when their values are null.
         */
        private val currentSkyQualityModeKey = stringPreferencesKey("current_sky_quality_mode")
        private val currentSkyQualityManualBortleKey = intPreferencesKey("current_sky_quality_manual_bortle")
        private val currentSkyQualityCalibrationKey = intPreferencesKey("current_sky_quality_calibration")
        private val currentSkyQualityEstimateJsonKey =
            stringPreferencesKey("current_sky_quality_estimate_json")
        /**
         * The whole recent list lives in this one string key, in the format
         * RecentLocationJsonSerializer produces. Every reader treats a missing key as "[]".
         */
        private val recentLocationsKey = stringPreferencesKey("recent_locations")

        // Home/Main Location Keys
        private val homeLocationNameKey = stringPreferencesKey("home_location_name")
        /**
         * Home has no id, timestamp, source, sky-quality or horizon keys. readHomeLocation fills
         * these with fixed values and requires only name, latitude and longitude.
         */
        private val homeLocationLatKey = stringPreferencesKey("home_location_lat")
        private val homeLocationLonKey = stringPreferencesKey("home_location_lon")
        private val homeLocationElevationKey = stringPreferencesKey("home_location_elevation")
        private val homeLocationCountryKey = stringPreferencesKey("home_location_country")
        private val homeLocationTimeZoneKey = stringPreferencesKey("home_location_timezone")
        private val homeLocationTimeZoneModeKey = stringPreferencesKey("home_location_timezone_mode")

        /**
         * Holds the repair version that last completed. invalidateAutomaticTimeZoneRepair and
         * setRecentLocationsJson remove it so that the next repair runs in full.
         */
        private val completedTimeZoneRepairVersionKey = stringPreferencesKey("completed_timezone_repair_version")

        // Horizon computed for the current location
        private val currentHorizonJsonKey = stringPreferencesKey("current_horizon_json")
        /**
         * The horizon's own coordinates are kept next to it. Readers compare them with the stored
         * current location and ignore the horizon when the two are more than about 0.001 degrees
         * apart.
         */
        private val currentHorizonLatKey = stringPreferencesKey("current_horizon_lat")
        private val currentHorizonLonKey = stringPreferencesKey("current_horizon_lon")
        private val currentHorizonElevationKey = stringPreferencesKey("current_horizon_elevation")
        private val currentHorizonComputedAtKey = longPreferencesKey("current_horizon_computed_at")
        /**
         * Optional. getCurrentLocationHorizonData reads a missing version as 1.
         */
        private val currentHorizonVersionKey = intPreferencesKey("current_horizon_version")
    }

    @Volatile
    private var cacheLoaded: Boolean = false

    /**
     * Serializes repairAutomaticTimeZones and invalidateAutomaticTimeZoneRepair. A kotlinx Mutex
     * is not reentrant, so code that holds it must not call either method again, or it suspends
     * forever.
     */
    private val mutex = Mutex()

    // ==================== Current location ====================

    override suspend fun fetchCurrentLocation(): UserLocation? {
        // Stored time zones must be usable before the current location is returned
        if (!repairAutomaticTimeZones()) throw TimeZoneUnavailableException()
        // Once the repair has succeeded, a single snapshot is read and the current location is
        // normalized again. A TimeZoneUnavailableException or InvalidManualTimeZoneException from
        // the normalizer reaches the caller, and a missing current location returns null without
        // normalizing.
        val prefs = context.locationDataStore.data.first()
        return readCurrentLocation(prefs)?.let { normalizeTimeZoneOrThrow(it) }
    }

    /**
     * Same result and same exceptions as fetchCurrentLocation.
     */
    override suspend fun getSelectedLocation(): UserLocation? = fetchCurrentLocation()

    /**
     * The repair runs once when a collector starts, not on each DataStore change. If it failed,
     * every emission of that collection is null, even after later changes. Unlike
     * fetchCurrentLocation, emitted locations are not normalized again. distinctUntilChanged drops
     * emissions equal to the previous one, such as those caused by recent-list edits that leave
     * the current-location fields as they were.
     */
    override fun observeCurrentLocation(): Flow<UserLocation?> = flow {
        val timeZoneRepairSucceeded = repairAutomaticTimeZones()
        context.locationDataStore.data.collect { prefs ->
            emit(if (timeZoneRepairSucceeded) readCurrentLocation(prefs) else null)
        }
    }.distinctUntilChanged()

    /**
     * Makes [location] the current location; the previous current location moves to the front of
     * the recent list.
     */
    suspend fun setCurrentLocation(location: UserLocation) {
        // A time zone failure for the new location propagates, and nothing is written.
        val locationWithTimeZone = normalizeTimeZoneOrThrow(location)
        // The try covers reading the previous location and all writes. Any failure there is logged
        // and swallowed, so the caller cannot tell from this method whether the new location was
        // stored.
        try {
            // Get current location before updating; a manual time zone is kept as is,
            // otherwise the time zone is normalized and a failure drops the old location
            val oldLocation = readCurrentLocation(context.locationDataStore.data.first())?.let { previousLocation ->
                if (previousLocation.timeZoneMode == TimeZoneMode.MANUAL) {
                    previousLocation
                } else {
                    runCatching { normalizeTimeZoneOrThrow(previousLocation) }.getOrNull()
                }
            }
            // One timestamp serves both as the time of the new current location and as the
            // recent-list time of the old one.
            val currentTimestamp = System.currentTimeMillis()

            // Every key is written in one edit, so readers never see part of an old location
            // mixed with part of the new one.
            context.locationDataStore.edit { prefs ->
                prefs[currentLocationIdKey] = locationWithTimeZone.id
                // A null country is stored as an empty string, and readCurrentLocation returns it
                // as that empty string, not as null.
                prefs[currentLocationNameKey] = locationWithTimeZone.name
                prefs[currentLocationLatKey] = locationWithTimeZone.latitude.toString()
                prefs[currentLocationLonKey] = locationWithTimeZone.longitude.toString()
                prefs[currentLocationElevationKey] = locationWithTimeZone.elevation.toString()
                prefs[currentLocationCountryKey] = locationWithTimeZone.country ?: ""
                prefs[currentLocationTimeZoneKey] = locationWithTimeZone.timezone
                prefs[currentLocationTimeZoneModeKey] = locationWithTimeZone.timeZoneMode.name
                prefs[currentLocationTimestampKey] = currentTimestamp
                prefs[currentLocationSourceKey] = locationWithTimeZone.source.name
                // Sky quality is written in the same edit, so the new location's selection
                // replaces the previous one's and the optional keys are removed when the new
                // selection lacks them.
                writeSkyQualitySelection(prefs, locationWithTimeZone.skyQualitySelection)
            }

            // Add old location to recent locations if it exists and is another place
            if (oldLocation != null && !isSameLocation(oldLocation, locationWithTimeZone)) {
                // The previous location goes to the recent list with lastSelected equal to the new
                // current timestamp, so the next parse sorts it first. Re-selecting a point within
                // 0.001 degrees of the current one adds nothing, because isSameLocation is true
                // for it.
                addToRecentLocations(oldLocation.copy(lastSelected = currentTimestamp, isCurrent = false))
                Timber.tag(TAG).d("Set current location: ${locationWithTimeZone.name}, added old location '${oldLocation.name}' to recent")
            } else {
                Timber.tag(TAG).d("Set current location: ${locationWithTimeZone.name} (no previous location to add)")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to set current location")
        }
    }

    /**
     * Same behaviour as setCurrentLocation, including its swallowed storage failures.
     */
    override suspend fun selectLocationWithPersistence(location: UserLocation) = setCurrentLocation(location)

    override suspend fun selectLocation(id: Long) {
        // getLocationById looks only in the favorites table. An id that matches no favorite leaves
        // the current location unchanged and raises no error.
        getLocationById(id)?.let { setCurrentLocation(it) }
    }

    override suspend fun setSelectedToDefault() {
        // Does nothing when no home location is stored. Otherwise getHomeLocation first runs the
        // repair and can throw TimeZoneUnavailableException before anything is set.
        getHomeLocation()?.let { setCurrentLocation(it) }
    }

    override suspend fun clearSelectedLocation() {
        // Only the four keys that readCurrentLocation requires are removed. Current-location reads
        // now return null, and getCurrentLocationHorizonData returns null because it can no longer
        // read the saved coordinates. The other current-location, sky-quality and horizon keys
        // stay stored.
        context.locationDataStore.edit { prefs ->
            prefs.remove(currentLocationIdKey)
            prefs.remove(currentLocationNameKey)
            prefs.remove(currentLocationLatKey)
            prefs.remove(currentLocationLonKey)
        }
    }

    /** Resolves and stores the place at these coordinates as the current location. */
    override suspend fun saveLocationWithAltitude(latitude: Double, longitude: Double, altitude: Double?): UserLocation? {
        // The search service gets the default locale as a BCP 47 language tag, while the Android
        // geocoder fallback gets the Locale object itself.
        val languageTag = Locale.getDefault().toLanguageTag()
        // The Android geocoder is tried only when getClosestCity returns null. getClosestCity
        // rethrows time-zone exceptions, so those end this method before any fallback runs.
        val resolved = getClosestCity(latitude, longitude, languageTag)
            ?: getAndroidGeocoderLocation(latitude, longitude, altitude, Locale.getDefault())
            ?: return null
        // The resolved place keeps its name and other fields but takes the requested coordinates.
        // Elevation comes from altitude when given and otherwise from the place. For example, a
        // request for (10.0, 20.0, null) whose nearest city lies at (10.2, 20.1) with 350 m gives
        // a location at (10.0, 20.0) with elevation 350.
        val location = normalizeTimeZoneOrThrow(
            resolved.copy(
                latitude = latitude,
                longitude = longitude,
                elevation = altitude ?: resolved.elevation,
            ),
        )
        // setCurrentLocation normalizes again and swallows storage failures, so the location is
        // returned even if the write failed.
        setCurrentLocation(location)
        return location
    }

    override suspend fun updateCoordinates(latitude: Double, longitude: Double) {
        // Same as saveLocationWithAltitude without an altitude, so elevation comes from the
        // resolved place. The returned location is discarded.
        saveLocationWithAltitude(latitude, longitude, null)
    }

    override suspend fun performRelocation(latitude: Double, longitude: Double, elevation: Double?) {
        // The returned location is discarded, and time-zone exceptions propagate.
        saveLocationWithAltitude(latitude, longitude, elevation)
    }

    /**
     * Any exception from setCurrentLocation, including the time-zone failures it lets through, is
     * logged here and not rethrown. The success message is logged even when setCurrentLocation
     * swallowed a storage failure.
     */
    suspend fun saveLocation(location: UserLocation) {
        try {
            setCurrentLocation(location)
            Timber.tag(TAG).d("Saved location: ${location.name}")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to save location")
        }
    }

    /**
     * Despite the name, this calls the search service's nearby lookup through getClosestCity on
     * Dispatchers.IO, not the Android Geocoder. Nothing is stored, and altitude replaces the found
     * elevation only when it is non-null.
     */
    suspend fun getLocationFromGeocoder(
        latitude: Double,
        longitude: Double,
        altitude: Double?,
    ): UserLocation? =
        withContext(Dispatchers.IO) {
            return@withContext getClosestCity(latitude, longitude, Locale.getDefault().toLanguageTag())
                ?.let { it.copy(elevation = altitude ?: it.elevation) }
        }

    // ==================== Home location ====================

    override fun observeHomeLocation(): Flow<UserLocation?> {
        // Unlike getHomeLocation, this runs no repair or normalization and has no
        // distinctUntilChanged. Every DataStore change, even to unrelated keys, emits the home
        // location again.
        return context.locationDataStore.data.map { preferences -> readHomeLocation(preferences) }
    }

    override suspend fun getHomeLocation(): UserLocation? {
        // The repair must succeed first. Otherwise TimeZoneUnavailableException is thrown, even
        // when no home location is stored.
        if (!repairAutomaticTimeZones()) {
            throw TimeZoneUnavailableException()
        }
        val preferences = context.locationDataStore.data.first()
        // Returns the normalized copy of the stored home location. Nothing is written back here.
        return readHomeLocation(preferences)?.let { location ->
            normalizeTimeZoneOrThrow(location)
        }
    }

    /**
     * Same as setHomeLocationOrClear with a non-null location.
     */
    override suspend fun setHomeLocation(location: UserLocation) = setHomeLocationOrClear(location)

    /**
     * A null location clears the stored home.
     */
    override suspend fun updateLocation(location: UserLocation?) = setHomeLocationOrClear(location)

    /** A null location clears the stored home location. */
    suspend fun setHomeLocationOrClear(location: UserLocation?) {
        // Time-zone normalization failures are passed on to the caller.
        val homeLocation = location?.let { normalizeTimeZoneOrThrow(it) }
        try {
            // All seven home keys are written, or all seven removed, in one edit. Because
            // readHomeLocation requires name, latitude and longitude, a cleared home reads as
            // null.
            context.locationDataStore.edit { preferences ->
                if (homeLocation != null) {
                    preferences[homeLocationNameKey] = homeLocation.name
                    preferences[homeLocationLatKey] = homeLocation.latitude.toString()
                    preferences[homeLocationLonKey] = homeLocation.longitude.toString()
                    preferences[homeLocationElevationKey] = homeLocation.elevation.toString()
                    // A null country is stored as an empty string, and readHomeLocation returns it
                    // as that empty string.
                    preferences[homeLocationCountryKey] = homeLocation.country ?: ""
                    preferences[homeLocationTimeZoneKey] = homeLocation.timezone
                    preferences[homeLocationTimeZoneModeKey] = homeLocation.timeZoneMode.name
                    Timber.tag(TAG).d("Set home location: ${homeLocation.name}")
                } else {
                    preferences.remove(homeLocationNameKey)
                    preferences.remove(homeLocationLatKey)
                    preferences.remove(homeLocationLonKey)
                    preferences.remove(homeLocationElevationKey)
                    preferences.remove(homeLocationCountryKey)
                    preferences.remove(homeLocationTimeZoneKey)
                    preferences.remove(homeLocationTimeZoneModeKey)
                    Timber.tag(TAG).d("Cleared home location")
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to set home location")
        }
    }

    /**
     * Clears the home keys. Nothing is normalized, so only storage failures can occur, and those
     * are logged.
     */
    suspend fun resetHomeLocation() = setHomeLocationOrClear(null)

    /**
     * Returns the in-memory flag that clearLocations sets, not whether home keys are stored. It is
     * false after each process start until clearLocations runs.
     */
    override fun hasHomeLocation(): Boolean = cacheLoaded

    override fun clearLocations() {
        // Only sets the flag. Nothing is removed from the DataStore or from the favorites table.
        cacheLoaded = true
        Timber.tag(TAG).d("Marked location as checked on startup")
    }

    // ==================== Recent locations ====================

    fun getRecentLocations(): Flow<List<UserLocation>> =
        context.locationDataStore.data
            .map { prefs ->
                parseRecentLocations(prefs[recentLocationsKey] ?: "[]")
            }.distinctUntilChanged()

    /**
     * Both this method and getLocations return the parsed recent list, not favorites.
     */
    override fun observeLocationList(): Flow<List<UserLocation>> = getRecentLocations()

    override fun getLocations(): Flow<List<UserLocation>> = getRecentLocations()

    /**
     * Same behaviour as addToRecentLocations, including the time-zone exceptions it lets through.
     */
    override suspend fun addLocation(location: UserLocation) = addToRecentLocations(location)

    suspend fun addToRecentLocations(location: UserLocation) {
        // Normalization runs before the try, so its exceptions reach the caller and nothing is
        // written. Failures inside the edit are logged and swallowed.
        val locationToAdd = normalizeTimeZoneOrThrow(location)
        try {
            context.locationDataStore.edit { preferences ->
                val currentList =
                    parseRecentLocationsWithHorizon(preferences[recentLocationsKey] ?: "[]").toMutableList()
                Timber.tag(TAG).d("Before adding '${location.name}': recent list has ${currentList.size} items")
                // Remove existing entry for same location; its horizon stays with the new entry.
                val previous = currentList.firstOrNull { isSameLocation(it.location, location) }
                currentList.removeAll { isSameLocation(it.location, location) }
                // The new entry goes to index 0 with its lastSelected kept, or set to now if null.
                // Every parse re-sorts by lastSelected, so the entry stays first only while its
                // timestamp is the newest.
                currentList.add(
                    0,
                    RecentLocationWithHorizon(
                        locationToAdd.copy(lastSelected = locationToAdd.lastSelected ?: System.currentTimeMillis()),
                        previous?.horizonJson,
                        previous?.horizonComputedAt,
                        previous?.horizonVersion,
                    ),
                )
                // The cap applies to this inserted order, so the entries that lose out are the
                // ones at the end of the sorted list.
                val finalList = currentList.take(MAX_RECENT_LOCATIONS)
                preferences[recentLocationsKey] = serializeRecentLocationsWithHorizon(finalList)
                Timber.tag(TAG).d("Added '${location.name}' to recent locations. New list: ${finalList.map { it.location.name }}")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to add to recent locations")
        }
    }

    override suspend fun deleteLocation(location: UserLocation) = removeRecentLocation(location)

    /**
     * An entry is dropped when the ids match (an id of 0 never matches by id) or when both
     * coordinates differ by less than 0.0001 degrees, a tighter tolerance than isSameLocation. A
     * target at (45.00005, 7.00005) removes an entry at (45.0, 7.0), but a target at (45.0005,
     * 7.0) does not unless the ids match.
     */
    suspend fun removeRecentLocation(location: UserLocation) {
        try {
            context.locationDataStore.edit { preferences ->
                val currentList = parseRecentLocationsWithHorizon(preferences[recentLocationsKey] ?: "[]")
                // Remove by coordinates if possible, or ID
                val updatedList =
                    currentList.filterNot {
                        (it.location.id != 0 && it.location.id == location.id) ||
                            (
                                abs(it.location.latitude - location.latitude) < 0.0001 &&
                                    abs(it.location.longitude - location.longitude) < 0.0001
                                )
                    }
                // Writing back re-serializes the parsed list, so entries the parser skipped or
                // merged as duplicates also disappear from storage. The same holds for every edit
                // here that parses and rewrites the list.
                preferences[recentLocationsKey] = serializeRecentLocationsWithHorizon(updatedList)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to remove from recent locations")
        }
    }

    override suspend fun clearAllRecentLocations() {
        try {
            // Removes only the list key. Favorites, the current location and the repair marker are
            // untouched.
            context.locationDataStore.edit { it.remove(recentLocationsKey) }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to clear all recent locations")
        }
    }

    override suspend fun getRecentLocationsJson(): String {
        return try {
            // Returns the raw stored string for backup. It falls back to "[]" when the key is
            // absent or the read fails.
            context.locationDataStore.data.first()[recentLocationsKey] ?: "[]"
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get recent locations JSON for backup")
            "[]"
        }
    }

    override suspend fun setRecentLocationsJson(json: String) {
        try {
            // The string is stored exactly as given. On read, the parser skips entries that lack
            // id, name, lat or lon, and turns any thrown parsing error into an empty list.
            context.locationDataStore.edit { prefs ->
                prefs[recentLocationsKey] = json
                // Runs in the same edit as the list write, so the restored list is repaired again
                // on the next read.
                prefs.remove(completedTimeZoneRepairVersionKey)
                Timber.tag(TAG).d("Restored recent locations from backup")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to restore recent locations from backup")
        }
    }

    override suspend fun resolveLocationAt(lat: Double, lng: Double, location: UserLocation) =
        updateRecentLocationByOriginalCoordinates(lat, lng, location)

    /**
     * Matching uses 1e-3 with a strict less-than, like isSameLocation. Only the first match in the
     * stored order is replaced, and a missing match is only logged.
     */
    suspend fun updateRecentLocationByOriginalCoordinates(
        originalLatitude: Double,
        originalLongitude: Double,
        location: UserLocation,
    ) {
        // Normalization runs before the edit, so its failures reach the caller and nothing is
        // written.
        val normalizedLocation = normalizeTimeZoneOrThrow(location)
        try {
            context.locationDataStore.edit { prefs ->
                val recent = parseRecentLocationsWithHorizon(prefs[recentLocationsKey] ?: "[]").toMutableList()
                // Find location to update by matching original coordinates
                val idx = recent.indexOfFirst {
                    abs(it.location.latitude - originalLatitude) < 1e-3 &&
                        abs(it.location.longitude - originalLongitude) < 1e-3
                }
                if (idx >= 0) {
                    val oldLoc = recent[idx]
                    // Preserve horizon data when updating name/lastSelected
                    recent[idx] = oldLoc.copy(
                        location = normalizedLocation.copy(
                            lastSelected = System.currentTimeMillis(),
                            hasHorizonData = oldLoc.horizonJson != null,
                            horizonComputedAt = oldLoc.horizonComputedAt,
                        ),
                    )
                    prefs[recentLocationsKey] = serializeRecentLocationsWithHorizon(recent)
                    Timber.tag(TAG).d("Updated recent location from ($originalLatitude, $originalLongitude) to '${location.name}', preserving horizon=${oldLoc.horizonJson != null}")
                } else {
                    Timber.tag(TAG).d("No recent location found at ($originalLatitude, $originalLongitude) to update")
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update recent location")
        }
    }

    // ==================== Favorites ====================

    override fun getFavoriteLocations(): Flow<List<UserLocation>> =
        favoriteLocationDao.getAllFavorites().map { entities ->
            entities.map { it.toUserLocation() }.filter { it.timezone.isNotBlank() }
        }

    /**
     * Unlike getFavoriteLocations, this is a one-shot read in DAO order, and favorites with a
     * blank time zone are included.
     */
    override suspend fun loadFavoriteLocations(): List<UserLocation> =
        favoriteLocationDao.getAllFavoritesList().map { it.toUserLocation() }

    /**
     * Returns favorites only, not recent, home or current locations.
     */
    override suspend fun getAllLocations(): List<UserLocation> = loadFavoriteLocations()

    override suspend fun getLocationById(id: Long): UserLocation? =
        // Persisted favorites are exposed with negative ids (see toUserLocation).
        favoriteLocationDao.getById(abs(id))?.toUserLocation()

    /**
     * Compares names exactly and case-sensitively. The first favorite in DAO list order wins, and
     * favorites with a blank time zone can match.
     */
    override suspend fun getLocationByName(name: String): UserLocation? =
        loadFavoriteLocations().firstOrNull { it.name == name }

    /**
     * Matching is left to the DAO's proximity query. DAO failures propagate here, unlike in
     * getFavoriteIdByCoordinates.
     */
    override suspend fun findLocationByCoordinates(latitude: Double, longitude: Double): UserLocation? =
        favoriteLocationDao.getByProximity(latitude, longitude)?.toUserLocation()

    override suspend fun getFavoriteIdByCoordinates(latitude: Double, longitude: Double): Long? {
        return try {
            // A DAO failure returns null, the same result as having no favorite nearby.
            favoriteLocationDao.getByProximity(latitude, longitude)?.id
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get favorite ID for ($latitude, $longitude)")
            null
        }
    }

    suspend fun isFavorite(location: UserLocation): Boolean {
        return try {
            // A DAO failure reads as false, so toggleFavorite then takes the add branch.
            favoriteLocationDao.isFavoriteByProximity(location.latitude, location.longitude)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to check if '${location.name}' is favorite")
            false
        }
    }

    override suspend fun addFavoriteLocation(location: UserLocation) = addToFavorites(location)

    /**
     * Normalizes the time zone of [location] and adds it to the favorites table after the
     * current highest sort order. Time-zone normalization failures are passed on to the caller.
     */
    suspend fun addToFavorites(location: UserLocation) {
        val savedLocation = normalizeTimeZoneOrThrow(location)
        try {
            // getMaxSortOrder returns null for an empty table, so the first favorite gets
            // sortOrder 0. With a current maximum of 4, the new favorite gets 5.
            val maxOrder = favoriteLocationDao.getMaxSortOrder() ?: -1
            favoriteLocationDao.insert(savedLocation.toFavoriteLocationEntity(sortOrder = maxOrder + 1))
            Timber.tag(TAG).d("Added '${location.name}' to favorites with sortOrder=${maxOrder + 1}")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to add '${location.name}' to favorites")
        }
    }

    override suspend fun removeFromFavorites(location: UserLocation) {
        try {
            // Only the single favorite that the proximity query returns is deleted. Any other
            // nearby favorites remain.
            val existing = favoriteLocationDao.getByProximity(location.latitude, location.longitude)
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

    suspend fun toggleFavorite(location: UserLocation): Boolean {
        // isFavorite and removeFromFavorites catch their own failures, and addToFavorites catches
        // DAO failures. This catch therefore receives the time-zone exceptions that addToFavorites
        // throws, and returns false for them. A DAO failure swallowed inside a branch still yields
        // that branch's result.
        return try {
            // A true result means the location is already a favorite, so it is removed.
            if (isFavorite(location)) {
                removeFromFavorites(location)
                Timber.tag(TAG).d("Toggled '${location.name}' - removed from favorites")
                false
            } else {
                addToFavorites(location)
                Timber.tag(TAG).d("Toggled '${location.name}' - added to favorites")
                true
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to toggle favorite for '${location.name}'")
            false
        }
    }

    suspend fun updateFavorite(location: UserLocation) {
        // This runs outside the try, so a failure in normalization reaches the caller instead of
        // being logged and swallowed.
        val resolved = normalizeTimeZoneOrThrow(location)
        try {
            // Find existing favorite by matching coordinates
            val existing = favoriteLocationDao.getByProximity(location.latitude, location.longitude)
            if (existing != null) {
                // Keep sort order and horizon data of the stored favorite
                val updated = resolved.toFavoriteLocationEntity(id = existing.id, sortOrder = existing.sortOrder).copy(
                    horizonData = existing.horizonData,
                    horizonComputedAt = existing.horizonComputedAt,
                    horizonVersion = existing.horizonVersion,
                )
                // Room's update returns the number of rows changed. Zero means no row had the
                // stored id any more.
                val rows = favoriteLocationDao.update(updated)
                if (rows > 0) {
                    Timber.tag(TAG).d("Updated favorite '${location.name}'")
                } else {
                    Timber.tag(TAG).w("Failed to update favorite '${location.name}' - no rows affected")
                }
            } else {
                // With no favorite nearby, the location is added as a new favorite with the next
                // sort order. addToFavorites normalizes the original argument again.
                addToFavorites(location)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update favorite '${location.name}'")
        }
    }

    override suspend fun moveLocation(latitude: Double, longitude: Double, location: UserLocation) =
        updateFavoriteByOriginalCoordinates(latitude, longitude, location)

    suspend fun updateFavoriteByOriginalCoordinates(oldLatitude: Double, oldLongitude: Double, newLocation: UserLocation) {
        // Normalization runs first, so its failures propagate. The favorite found at the old
        // coordinates is overwritten under the same id with the new location's fields, coordinates
        // included. The DAO's row count is ignored.
        val newLocationWithTimeZone = normalizeTimeZoneOrThrow(newLocation)
        try {
            val existing = favoriteLocationDao.getByProximity(oldLatitude, oldLongitude)
            if (existing != null) {
                // Sort order, time added and horizon stay with the favorite.
                favoriteLocationDao.update(
                    newLocationWithTimeZone.toFavoriteLocationEntity(id = existing.id, sortOrder = existing.sortOrder).copy(
                        addedAt = existing.addedAt,
                        horizonData = existing.horizonData,
                        horizonComputedAt = existing.horizonComputedAt,
                        horizonVersion = existing.horizonVersion,
                    ),
                )
                Timber.tag(TAG).d("Updated favorite at ($oldLatitude, $oldLongitude) to '${newLocation.name}'")
            } else {
                Timber.tag(TAG).w("No favorite at ($oldLatitude, $oldLongitude) to update")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update favorite by original coordinates")
        }
    }

    override suspend fun replaceFavoriteLocations(favoritesSnapshot: List<UserLocation>) =
        updateFavoriteOrders(favoritesSnapshot)

    suspend fun updateFavoriteOrders(locations: List<UserLocation>) {
        try {
            // Each position in the list becomes the sort order of the favorite at exactly those
            // coordinates: the lookup uses getByCoordinates, not proximity. [C, A, B] gives C=0,
            // A=1 and B=2. A location with no stored favorite is skipped, leaving a gap. A failure
            // stops the loop, and orders already written stay.
            locations.forEachIndexed { index, location ->
                val entity = favoriteLocationDao.getByCoordinates(location.latitude, location.longitude)
                if (entity != null) {
                    favoriteLocationDao.updateSortOrder(entity.id, index)
                }
            }
            Timber.tag(TAG).d("Updated favorite orders for ${locations.size} locations")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update favorite orders")
        }
    }

    override suspend fun clearAllFavorites() {
        try {
            // Empties the favorites table, horizons included. The DataStore is not touched.
            favoriteLocationDao.deleteAll()
            Timber.tag(TAG).d("Cleared all favorite locations")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to clear all favorites")
        }
    }

    // ==================== Horizon ====================

    override suspend fun updateFavoriteHorizon(id: Long, horizonJson: String, computedAt: Long, version: Int) {
        try {
            // The id goes to the DAO as given. Unlike getLocationById, no abs() is applied.
            favoriteLocationDao.updateHorizon(id, horizonJson, computedAt, version)
            Timber.tag(TAG).d("Updated horizon for favorite $id")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update horizon for favorite $id")
        }
    }

    suspend fun clearFavoriteHorizon(id: Long) {
        try {
            // Affects only the favorites table. Recent entries and the current-location horizon
            // cache keep their horizons.
            favoriteLocationDao.clearHorizon(id)
            Timber.tag(TAG).d("Cleared horizon data for favorite $id")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to clear horizon data for favorite $id")
        }
    }

    override suspend fun getHorizonDataByFavoriteId(id: Long): HorizonData? {
        return try {
            // Uses the id as given. Horizon data exists only when both the JSON and computedAt are
            // stored, and a missing version reads as 1.
            val entity = favoriteLocationDao.getById(id)
            val horizonJson = entity?.horizonData
            val computedAt = entity?.horizonComputedAt
            if (entity != null && horizonJson != null && computedAt != null) {
                HorizonData(
                    horizonJson = horizonJson,
                    latitude = entity.latitude,
                    longitude = entity.longitude,
                    elevation = entity.elevation,
                    computedAt = computedAt,
                    version = entity.horizonVersion ?: 1,
                )
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get horizon data for favorite $id")
            null
        }
    }

    /**
     * Looks in the favorites first, then in the current location's cache, then in the recent
     * locations. Any exception is logged and turned into null, so callers see a failed read the
     * same way as a location with no horizon.
     */
    suspend fun getHorizonDataByCoordinates(latitude: Double, longitude: Double): HorizonData? {
        return try {
            val favorite = favoriteLocationDao.getByProximity(latitude, longitude)
            // A favorite without a stored horizon does not end the search. Lookup moves on to the
            // current cache.
            val favoriteHorizon = favorite?.let { getHorizonDataByFavoriteId(it.id) }
            if (favoriteHorizon != null) {
                Timber.tag(TAG).d("Loaded horizon from favorites for ($latitude, $longitude)")
                return favoriteHorizon
            }
            val currentHorizon = getCurrentLocationHorizonData()
            // getCurrentLocationHorizonData has already checked the cache against the stored
            // current location. This check also requires it to lie within 0.001 degrees of the
            // requested point on both axes.
            if (currentHorizon != null &&
                abs(currentHorizon.latitude - latitude) < 0.001 &&
                abs(currentHorizon.longitude - longitude) < 0.001
            ) {
                Timber.tag(TAG).d("Loaded horizon from current location cache for ($latitude, $longitude)")
                return currentHorizon
            }
            // The recent lookup catches its own errors and returns null for them.
            getRecentLocationHorizonData(latitude, longitude)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get horizon data for ($latitude, $longitude)")
            null
        }
    }

    override suspend fun getRecentLocationHorizonData(latitude: Double, longitude: Double): HorizonData? {
        return try {
            val recentLocationsJson = context.locationDataStore.data.first()[recentLocationsKey] ?: "[]"
            // Coordinates match when both differ by less than 0.001 degrees, which is roughly
            // 111 m of latitude. The first match in list order wins.
            val match = parseRecentLocationsWithHorizon(recentLocationsJson).firstOrNull {
                abs(it.location.latitude - latitude) < 0.001 && abs(it.location.longitude - longitude) < 0.001
            }
            val horizonJson = match?.horizonJson
            val horizonComputedAt = match?.horizonComputedAt
            // As with favorites, both the JSON and computedAt must be present, and a missing
            // version reads as 1.
            if (match != null && horizonJson != null && horizonComputedAt != null) {
                HorizonData(
                    horizonJson = horizonJson,
                    latitude = match.location.latitude,
                    longitude = match.location.longitude,
                    elevation = match.location.elevation,
                    computedAt = horizonComputedAt,
                    version = match.horizonVersion ?: 1,
                )
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get recent location horizon data")
            null
        }
    }

    override suspend fun updateRecentLocationHorizon(
        latitude: Double,
        longitude: Double,
        horizonJson: String,
        computedAt: Long,
        version: Int,
    ) {
        // Every entry within 0.0001 degrees on both axes gets the horizon, not only the first. The
        // entries' hasHorizonData flag is not written here, because the parser recomputes it from
        // horizonJson on every read. A point that matches no entry leaves the list unchanged.
        try {
            context.locationDataStore.edit { prefs ->
                val list = parseRecentLocationsWithHorizon(prefs[recentLocationsKey] ?: "[]")
                val updatedList = list.map { item ->
                    if (abs(item.location.latitude - latitude) < 0.0001 &&
                        abs(item.location.longitude - longitude) < 0.0001
                    ) {
                        item.copy(horizonJson = horizonJson, horizonComputedAt = computedAt, horizonVersion = version)
                    } else {
                        item
                    }
                }
                prefs[recentLocationsKey] = serializeRecentLocationsWithHorizon(updatedList)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update recent location horizon")
        }
    }

    override suspend fun getCurrentLocationHorizonData(): HorizonData? =
        try {
            val preferences = context.locationDataStore.data.first()
            // The return-null statements inside this try leave the whole function. JSON, latitude,
            // longitude and computedAt are required, while elevation defaults to 0.0 and version
            // to 1.
            val horizonJson = preferences[currentHorizonJsonKey] ?: return null
            val latitude = preferences[currentHorizonLatKey]?.toDoubleOrNull() ?: return null
            val longitude = preferences[currentHorizonLonKey]?.toDoubleOrNull() ?: return null
            val elevation = preferences[currentHorizonElevationKey]?.toDoubleOrNull() ?: 0.0
            val computedAt = preferences[currentHorizonComputedAtKey] ?: return null
            val version = preferences[currentHorizonVersionKey] ?: 1
            // The saved current coordinates come from the same snapshot. For example, a horizon at
            // (52.5200, 13.4050) passes for a current location at (52.5205, 13.4050), but is
            // ignored at (52.5220, 13.4050), since 0.002 is greater than 0.001.
            val savedLatitude = preferences[currentLocationLatKey]?.toDoubleOrNull()
            val savedLongitude = preferences[currentLocationLonKey]?.toDoubleOrNull()
            if (savedLatitude == null || savedLongitude == null) {
                Timber.tag(TAG).d("No current location set, cannot validate horizon cache")
                null
            } else if (abs(latitude - savedLatitude) > 0.001 || abs(longitude - savedLongitude) > 0.001) {
                // Threshold of 0.001 degrees ≈ 111 meters at equator
                Timber.tag(TAG).d("Cached horizon location doesn't match current location, ignoring")
                null
            } else {
                HorizonData(
                    horizonJson = horizonJson,
                    latitude = latitude,
                    longitude = longitude,
                    elevation = elevation,
                    computedAt = computedAt,
                    version = version,
                )
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get current location horizon data")
            null
        }

    override suspend fun setCurrentLocationHorizonData(
        horizonJson: String,
        latitude: Double,
        longitude: Double,
        elevation: Double,
        computedAt: Long,
        version: Int,
    ) {
        try {
            // Nothing compares these coordinates with the stored current location at write time.
            // getCurrentLocationHorizonData and readCurrentLocation check them on every read.
            context.locationDataStore.edit { prefs ->
                prefs[currentHorizonJsonKey] = horizonJson
                // The coordinates bind the horizon to the location it was computed for
                prefs[currentHorizonLatKey] = latitude.toString()
                prefs[currentHorizonLonKey] = longitude.toString()
                prefs[currentHorizonElevationKey] = elevation.toString()
                prefs[currentHorizonComputedAtKey] = computedAt
                prefs[currentHorizonVersionKey] = version
            }
            Timber.tag(TAG).d("Saved horizon data for current location ($latitude, $longitude)")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to save current location horizon data")
        }
    }

    suspend fun clearCurrentLocationHorizonData() {
        try {
            // Removing the JSON key alone is enough for both current-location readers to treat the
            // horizon as absent.
            context.locationDataStore.edit { prefs ->
                prefs.remove(currentHorizonJsonKey)
                prefs.remove(currentHorizonLatKey)
                prefs.remove(currentHorizonLonKey)
                prefs.remove(currentHorizonComputedAtKey)
                prefs.remove(currentHorizonVersionKey)
            }
            Timber.tag(TAG).d("Cleared current location horizon data")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to clear current location horizon data")
        }
    }

    // ==================== Sky quality ====================

    override suspend fun setSkyQualitySelection(selection: SkyQualitySelection) = updateCurrentLocationSkyQuality(selection)

    suspend fun updateCurrentLocationSkyQuality(selection: SkyQualitySelection) {
        try {
            // Only the sky-quality keys change. Whatever current location is stored at that moment
            // gets the selection, without any check of which place it is.
            context.locationDataStore.edit { prefs -> writeSkyQualitySelection(prefs, selection) }
            Timber.tag(TAG).d("Updated current location sky quality: ${selection.mode}")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update current location sky quality")
        }
    }

    override suspend fun updateSkyQualitySelection(location: UserLocation, selection: SkyQualitySelection) {
        // The favorite is updated first, then the recent list. Each step swallows its own errors,
        // so a favorite failure does not stop the recent update. The current location is not
        // changed here.
        updateFavoriteSkyQuality(location, selection)
        updateRecentLocationSkyQuality(location, selection)
    }

    override suspend fun replaceSkyQualitySelection(location: UserLocation, selection: SkyQualitySelection): UserLocation? {
        updateSkyQualitySelection(location, selection)
        // The current keys are updated only when the stored current location lies within 0.001
        // degrees of location. The returned copy carries the selection whether or not any store
        // was written.
        val current = readCurrentLocation(context.locationDataStore.data.first())
        if (current != null && isSameLocation(current, location)) {
            updateCurrentLocationSkyQuality(selection)
        }
        return location.copy(skyQualitySelection = selection)
    }

    suspend fun updateFavoriteSkyQuality(location: UserLocation, selection: SkyQualitySelection) {
        try {
            val entity = favoriteLocationDao.getByProximity(location.latitude, location.longitude)
            if (entity != null) {
                // encodeEstimate receives the estimate, which may be null. Its result goes to the
                // DAO as the estimate column together with the mode name, Bortle class and offset.
                favoriteLocationDao.updateSkyQuality(
                    id = entity.id,
                    mode = selection.mode.name,
                    manualBortleClass = selection.manualBortleClass,
                    calibrationOffset = selection.calibrationOffset,
                    estimateJson = SkyQualitySelectionJsonCodec.encodeEstimate(selection.automaticEstimate),
                )
                Timber.tag(TAG).d("Updated sky quality for favorite '${location.name}'")
            } else {
                Timber.tag(TAG).w("Could not find favorite '${location.name}' to update sky quality")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update favorite sky quality")
        }
    }

    suspend fun updateRecentLocationSkyQuality(targetLocation: UserLocation, selection: SkyQualitySelection) {
        try {
            // Every recent entry within 0.001 degrees of the target gets the selection. Horizon
            // fields and all other location fields are kept.
            context.locationDataStore.edit { prefs ->
                val list = parseRecentLocationsWithHorizon(prefs[recentLocationsKey] ?: "[]")
                val updated = list.map { item ->
                    if (isSameLocation(item.location, targetLocation)) {
                        item.copy(location = item.location.copy(skyQualitySelection = selection))
                    } else {
                        item
                    }
                }
                prefs[recentLocationsKey] = serializeRecentLocationsWithHorizon(updated)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update recent location sky quality")
        }
    }

    // ==================== Settings ====================

    override fun observeAutoDetermineSkyQualityForNewLocations(): Flow<Boolean> =
        preferences.autoDetermineSkyQualityForNewLocations

    override fun observeAutoFetchLocationAtStartup(): Flow<Boolean> = preferences.autoFetchLocationAtStartup

    suspend fun getAutoDetermineSkyQualityForNewLocations(): Boolean {
        return try {
            // On a read failure this reports true.
            preferences.autoDetermineSkyQualityForNewLocations.first()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get automatic sky-quality default setting")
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

    suspend fun getAutoFetchLocationAtStartup(): Boolean {
        return try {
            // On a read failure this reports true.
            preferences.autoFetchLocationAtStartup.first()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get auto-fetch location setting")
            true
        }
    }

    override suspend fun setAutoFetchLocationAtStartup(enabled: Boolean) {
        try {
            preferences.setAutoFetchLocationAtStartup(enabled)
            Timber.tag(TAG).d("Set auto-fetch location at startup: $enabled")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to set auto-fetch location setting")
        }
    }

    // ==================== Search and time zones ====================

    override suspend fun searchCitiesByName(
        query: String,
        languageTag: String,
        countryCode: String?,
        limit: Int,
    ): LocationSearchResult =
        try {
            // The service's results are normalized one by one, in order.
            val locations = locationSearchService.searchLocations(
                query = query,
                languageTag = languageTag,
                countryCode = countryCode,
                limit = limit,
            )
            // Any location whose time zone cannot be resolved turns the whole search result into
            // Unavailable, not just that entry. InvalidManualTimeZoneException reaches the caller.
            LocationSearchResult.Success(locations = normalizeLocationsOrThrow(locations), catalogVersion = "")
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown first, so a cancelled search is not reported as a result.
            // Exceptions other than these three types propagate to the caller.
            throw cancellation
        } catch (_: TimeZoneUnavailableException) {
            LocationSearchResult.Unavailable(LocationServiceUnavailableReason.SERVICE_UNAVAILABLE)
        } catch (_: IOException) {
            // An IOException from the service is reported as OFFLINE rather than as an error.
            LocationSearchResult.Unavailable(LocationServiceUnavailableReason.OFFLINE)
        }

    suspend fun getClosestCity(latitude: Double, longitude: Double, locale: String): UserLocation? =
        try {
            // Only the first nearby result is used, and it is normalized. An empty result returns
            // null.
            val location =
                locationSearchService.searchNearbyLocations(
                    latitude = latitude,
                    longitude = longitude,
                    languageTag = locale,
                ).firstOrNull() ?: return null
            normalizeTimeZoneOrThrow(location)
        } catch (cancellation: CancellationException) {
            // The two time-zone exceptions are rethrown, so saveLocationWithAltitude ends instead
            // of falling back. Any other failure below returns null, which does lead to the
            // Android geocoder fallback.
            throw cancellation
        } catch (timeZoneUnavailable: TimeZoneUnavailableException) {
            throw timeZoneUnavailable
        } catch (invalidTimeZone: InvalidManualTimeZoneException) {
            throw invalidTimeZone
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get closest city")
            null
        }

    suspend fun getAndroidGeocoderLocation(
        latitude: Double,
        longitude: Double,
        elevation: Double?,
        locale: Locale,
    ): UserLocation? =
        if (!Geocoder.isPresent()) {
            // When no Geocoder backend is present, null is returned without any request.
            null
        } else {
            try {
                // The first of up to five addresses with a non-blank locality supplies the name.
                // If none has one, null is returned, so requireNotNull below cannot throw.
                val address =
                    getFromLocationCompat(Geocoder(context, locale), latitude, longitude)
                        ?.firstOrNull { !it.locality.isNullOrBlank() }
                        ?: return null
                // The id is -1; the zone comes from the normalizer (automatic mode).
                normalizeTimeZoneOrThrow(
                    UserLocation(
                        id = -1,
                        name = requireNotNull(address.locality),
                        latitude = latitude,
                        longitude = longitude,
                        elevation = elevation ?: 0.0,
                        country = address.countryName,
                        timezone = "UTC",
                        countryCode = address.countryCode,
                    ),
                )
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (_: IllegalArgumentException) {
                // Geocoder throws IllegalArgumentException for a latitude outside -90..90 or a
                // longitude outside -180..180.
                Timber.tag(TAG).w("Geocoder rejected coordinates")
                null
            } catch (error: IOException) {
                Timber.tag(TAG).e(error, "Geocoder unavailable")
                null
            } catch (error: TimeZoneUnavailableException) {
                // TimeZoneUnavailableException propagates. InvalidManualTimeZoneException is not
                // singled out, so it reaches the generic branch and yields null.
                throw error
            } catch (error: Exception) {
                Timber.tag(TAG).e(error, "Failed to geocode location")
                null
            }
        }

    /**
     * From API 33 the listener overload is used, and onError resumes with null instead of
     * throwing. Below 33 the deprecated synchronous overload runs, and its IOException reaches
     * getAndroidGeocoderLocation. Both paths ask for at most five results.
     */
    @Suppress("DEPRECATION")
    private suspend fun getFromLocationCompat(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double,
    ): List<Address>? =
        if (Build.VERSION.SDK_INT >= 33) {
            // The continuation resumes once, from whichever listener callback fires.
            suspendCancellableCoroutine { continuation ->
                geocoder.getFromLocation(latitude, longitude, 5, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resume(null)
                    }
                })
            }
        } else {
            geocoder.getFromLocation(latitude, longitude, 5)
        }

    /**
     * Returns the normalized copy. Exceptions are the same as from normalizeTimeZoneOrThrow.
     */
    override suspend fun unwrapLocation(location: UserLocation): UserLocation = normalizeTimeZoneOrThrow(location)

    /**
     * Stops at the first failing location, and its exception replaces the whole list. With ten
     * results and the fourth unavailable, the caller gets TimeZoneUnavailableException and no
     * partial list.
     */
    suspend fun normalizeLocationsOrThrow(locations: List<UserLocation>): List<UserLocation> =
        locations.map { location -> normalizeTimeZoneOrThrow(location) }

    /**
     * Turns the normalizer's outcomes into a location or an exception. The when has no else
     * branch, so a new outcome type would have to be handled here before this compiles.
     */
    private suspend fun normalizeTimeZoneOrThrow(location: UserLocation): UserLocation {
        return when (val normalization = timeZoneNormalizer.normalize(location)) {
            is UserLocationTimeZoneNormalization.Normalized -> normalization.location
            UserLocationTimeZoneNormalization.Unavailable -> throw TimeZoneUnavailableException()
            is UserLocationTimeZoneNormalization.InvalidManualZone ->
                throw InvalidManualTimeZoneException(normalization.zoneId)
        }
    }

    /**
     * Runs the repair and ignores its Boolean result.
     */
    override suspend fun loadSavedLocations() {
        repairAutomaticTimeZones()
    }

    override suspend fun refreshLocations() {
        // Invalidation must come first, or the stored marker would make the repair return at once.
        // Each call takes the mutex separately, so another repair may run between them and store
        // the marker. In that case this repair returns true without redoing the work.
        invalidateAutomaticTimeZoneRepair()
        repairAutomaticTimeZones()
    }

    /**
     * Returns the auto-fetch-at-startup setting, true on a read failure, and refreshes nothing.
     */
    override suspend fun refreshSkyQualities(): Boolean = getAutoFetchLocationAtStartup()

    override suspend fun addCatalogEntry(code: String, name: String, countryCode: String, rank: Int) {
        // Only logs. Nothing is stored.
        Timber.tag(TAG).d("Catalog entry $code ($name, $countryCode, rank $rank) is not stored locally")
    }

    suspend fun invalidateAutomaticTimeZoneRepair() {
        // The removal runs under the mutex so it cannot interleave with a running repair.
        mutex.withLock {
            // After this removal, the next repairAutomaticTimeZones call runs in full.
            context.locationDataStore.edit { it.remove(completedTimeZoneRepairVersionKey) }
        }
        Timber.tag(TAG).d("Invalidated automatic time-zone repair")
    }

    suspend fun getPreferredLocationTimeZoneId(): String? {
        return try {
            // Returns null when there is no home location or the normalizer yields no zone.
            val home = readHomeLocation(context.locationDataStore.data.first()) ?: return null
            normalizeTimeZoneOrThrow(home).timezone
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get preferred location time-zone ID")
            null
        }
    }

    /**
     * Re-resolves the time zones of the current, home, recent and favorite locations whose
     * time zone is not set manually, once per repair version.
     * Returns false when the repair failed.
     */
    suspend fun repairAutomaticTimeZones(): Boolean = mutex.withLock {
        // The marker check and all repairs below use this one snapshot. When the marker matches,
        // true is returned and the favorites table is not touched.
        val preferences = context.locationDataStore.data.first()
        if (preferences[completedTimeZoneRepairVersionKey] == TIMEZONE_REPAIR_VERSION) return true

        return try {
            // Manual zones are kept as stored, and every other mode goes through the normalizer.
            // All normalization for the current, home, recent and favorite locations runs before
            // any write. A failure for any one of them leaves every store unchanged and returns
            // false.
            val repairedCurrent = readCurrentLocation(preferences)?.let { location ->
                if (location.timeZoneMode != TimeZoneMode.MANUAL) normalizeTimeZoneOrThrow(location) else location
            }
            val repairedHome = readHomeLocation(preferences)?.let { location ->
                if (location.timeZoneMode != TimeZoneMode.MANUAL) normalizeTimeZoneOrThrow(location) else location
            }

            val repairedRecentLocations = parseRecentLocationsWithHorizon(preferences[recentLocationsKey] ?: "[]")
                .map { recent ->
                    val source = recent.location
                    val repairedLocation =
                        if (source.timeZoneMode != TimeZoneMode.MANUAL) normalizeTimeZoneOrThrow(source) else source
                    recent.copy(location = repairedLocation)
                }

            // Only favorites whose zone id or mode changed produce an (id, zone, mode name)
            // triple. Unchanged favorites cause no DAO write.
            val repairedFavoriteUpdates = favoriteLocationDao.getAllFavoritesList().mapNotNull { favorite ->
                val source = favorite.toUserLocation()
                val repairedLocation =
                    if (source.timeZoneMode != TimeZoneMode.MANUAL) normalizeTimeZoneOrThrow(source) else source
                if (source.timezone != repairedLocation.timezone || source.timeZoneMode != repairedLocation.timeZoneMode) {
                    Triple(favorite.id, repairedLocation.timezone, repairedLocation.timeZoneMode.name)
                } else {
                    null
                }
            }

            // Favorites are written through the DAO before the DataStore edit. If the edit then
            // fails, those updates remain but the marker is not stored, so the next call repeats
            // the whole repair.
            repairedFavoriteUpdates.forEach { (id, timeZoneId, timeZoneMode) ->
                favoriteLocationDao.updateTimeZone(id = id, timezone = timeZoneId, mode = timeZoneMode)
            }

            // All writes happen in one edit, so a failure inside the block leaves every key
            // unchanged; the marker is stored together with the repaired locations.
            context.locationDataStore.edit { prefs ->
                repairedCurrent?.let { location ->
                    val stored = readCurrentLocation(prefs)
                    // Inside the edit the current location is re-read from the transaction's own
                    // preferences. The repaired zone is written only if that location still lies
                    // within 0.001 degrees of the snapshot. A location stored meanwhile by
                    // setCurrentLocation, which does not take this mutex, therefore never receives
                    // another place's zone.
                    if (stored != null && isSameLocation(stored, location)) {
                        prefs[currentLocationTimeZoneKey] = location.timezone
                        prefs[currentLocationTimeZoneModeKey] = location.timeZoneMode.name
                    }
                }
                repairedHome?.let { location ->
                    val stored = readHomeLocation(prefs)
                    // Home follows the same rule: the repaired zone is written only if the stored
                    // home is still at the snapshot's place.
                    if (stored != null && isSameLocation(stored, location)) {
                        prefs[homeLocationTimeZoneKey] = location.timezone
                        prefs[homeLocationTimeZoneModeKey] = location.timeZoneMode.name
                    }
                }
                // The list is re-parsed from its latest stored value. Only timezone and
                // timeZoneMode are copied from the repaired snapshot entry at the same place, so
                // entries added or changed since the snapshot keep their other fields, and entries
                // with no counterpart stay as they were.
                prefs[recentLocationsKey]?.let { json ->
                    prefs[recentLocationsKey] = serializeRecentLocationsWithHorizon(
                        parseRecentLocationsWithHorizon(json).map { recent ->
                            repairedRecentLocations.firstOrNull { isSameLocation(it.location, recent.location) }
                                ?.let { repaired ->
                                    recent.copy(
                                        location = recent.location.copy(
                                            timezone = repaired.location.timezone,
                                            timeZoneMode = repaired.location.timeZoneMode,
                                        ),
                                    )
                                } ?: recent
                        },
                    )
                }
                // Stored in the same edit as the repaired keys, so the marker never marks a repair
                // whose DataStore writes were lost.
                prefs[completedTimeZoneRepairVersionKey] = TIMEZONE_REPAIR_VERSION
            }
            true
        } catch (error: TimeZoneUnavailableException) {
            Timber.tag(TAG).e(error, "Timezone repair unavailable")
            // The marker stays unset, so the next call tries the repair again.
            false
        } catch (error: Exception) {
            Timber.tag(TAG).e(error, "Timezone repair failed")
            // Any other failure, such as an InvalidManualTimeZoneException or a DAO error, also
            // leaves the marker unset and returns false.
            false
        }
    }

    // ==================== Stored forms ====================

    private fun isSameLocation(a: UserLocation, b: UserLocation): Boolean =
        abs(a.latitude - b.latitude) < 0.001 && abs(a.longitude - b.longitude) < 0.001

    /**
     * Drops the horizon fields and keeps the parsed order and the removal of duplicates.
     */
    private fun parseRecentLocations(json: String): List<UserLocation> =
        parseRecentLocationsWithHorizon(json).map { it.location }

    private fun parseRecentLocationsWithHorizon(json: String): List<RecentLocationWithHorizon> {
        // Only the exact string "[]" takes this path. Anything else, even with whitespace, goes
        // through the parser.
        if (json == "[]") {
            return emptyList()
        }
        return try {
            val parsed = ArrayList<RecentLocationWithHorizon>()
            // Entries are flat objects whose keys and values are all quoted strings.
            for (entry in json.trim().removePrefix("[").removeSuffix("]").split("},{")) {
                // Example: the entry {"id":"3","name":"Oslo"} loses its braces and splits on ","
                // into "id":"3 and name":"Oslo". Each piece then splits once on ":" into key and
                // value, and the leftover outer quotes are removed, giving id=3 and name=Oslo.
                val fields = entry.trim().removePrefix("{").removeSuffix("}").split("\",\"")
                    .associate { field ->
                        val parts = field.split("\":\"", limit = 2)
                        // A piece without the ":" separator maps to an empty key, which no lookup
                        // below uses. With associate, a repeated key keeps its last value.
                        if (parts.size == 2) {
                            parts[0].removePrefix("\"") to parts[1].removeSuffix("\"")
                        } else {
                            "" to ""
                        }
                    }
                // An entry without a readable id, name, lat or lon is skipped instead of failing
                // the whole list. The remaining fields fall back to defaults.
                val id = fields["id"]?.toIntOrNull() ?: continue
                // Only the \" escape that the serializer writes is undone.
                val name = fields["name"]?.replace("\\\"", "\"") ?: continue
                val latitude = fields["lat"]?.toDoubleOrNull() ?: continue
                val longitude = fields["lon"]?.toDoubleOrNull() ?: continue
                val elevation = fields["elevation"]?.toDoubleOrNull() ?: 0.0
                // A missing zone becomes "UTC", with mode AUTOMATIC unless timeZoneMode says
                // otherwise. The next repair then re-resolves it.
                val timeZone = fields["timezone"] ?: "UTC"
                val timeZoneMode = timeZoneModeOf(fields["timeZoneMode"])
                // An empty country becomes null here, unlike in the current and home readers,
                // which return an empty string.
                val country = fields["country"]?.takeIf { it.isNotEmpty() }
                // The serializer writes an empty value for a null lastSelected, and toLongOrNull
                // turns that back into null.
                val lastSelected = fields["lastSelected"]?.toLongOrNull()
                // toBooleanStrictOrNull accepts only "true" or "false". Anything else falls back
                // to true.
                val autoGenerateName = fields["autoGenerateName"]?.toBooleanStrictOrNull() ?: true
                // hasHorizonData is derived from this value on every parse, so edits that change
                // only horizonJson keep the flag consistent.
                val horizonJson = fields["horizonJson"]?.takeIf { it.isNotEmpty() }?.replace("\\\"", "\"")
                val horizonComputedAt = fields["horizonComputedAt"]?.toLongOrNull()
                val horizonVersion = fields["horizonVersion"]?.toIntOrNull()
                val estimateJson = fields["skyQualityEstimateJson"]?.takeIf { it.isNotEmpty() }
                    ?.replace("\\\"", "\"")
                // Missing sky-quality fields fall back through skyQualitySelectionFrom: MANUAL
                // mode, offset 0 and no estimate.
                val skyQuality = skyQualitySelectionFrom(
                    fields["skyQualityMode"],
                    fields["skyQualityManualBortleClass"]?.toIntOrNull(),
                    fields["skyQualityCalibrationOffset"]?.toIntOrNull(),
                    estimateJson,
                )
                parsed.add(
                    RecentLocationWithHorizon(
                        UserLocation(
                            id = id,
                            name = name,
                            latitude = latitude,
                            longitude = longitude,
                            elevation = elevation,
                            country = country,
                            timezone = timeZone,
                            timeZoneMode = timeZoneMode,
                            lastSelected = lastSelected,
                            autoGenerateName = autoGenerateName,
                            hasHorizonData = horizonJson != null,
                            horizonComputedAt = horizonComputedAt,
                            skyQualitySelection = skyQuality,
                        ),
                        horizonJson,
                        horizonComputedAt,
                        horizonVersion,
                    ),
                )
            }
            // Newest first; only one entry per coordinate cell of roughly 0.001°.
            val seen = LinkedHashSet<String>()
            // sortedByDescending puts entries with a null lastSelected last, because nulls compare
            // lowest, and the filter keeps the first, newest entry in each cell. The cell key
            // truncates toward zero after multiplying by 1000: latitude 48.8569 and 48.8561 both
            // give 48856 and share a cell, 48.8571 gives 48857, and longitude -0.1278 gives -127.
            parsed.sortedByDescending { it.location.lastSelected }.filter {
                seen.add("${(it.location.latitude * 1000.0).toLong()}_${(it.location.longitude * 1000.0).toLong()}")
            }
        } catch (e: Exception) {
            // Missing fields never reach this catch because of the continue checks. Any other
            // exception turns the whole list into an empty one.
            Timber.tag(TAG).e(e, "Failed to parse recent locations")
            emptyList()
        }
    }

    /**
     * Reads one snapshot and does no repair or normalization. Id, name, latitude and longitude are
     * required. Elevation defaults to 0.0, country to an empty string, zone to "UTC" and mode to
     * AUTOMATIC.
     */
    private fun readCurrentLocation(prefs: Preferences): UserLocation? {
        val id = prefs[currentLocationIdKey] ?: return null
        val name = prefs[currentLocationNameKey] ?: return null
        val latitude = prefs[currentLocationLatKey]?.toDoubleOrNull() ?: return null
        val longitude = prefs[currentLocationLonKey]?.toDoubleOrNull() ?: return null
        val horizonLatitude = prefs[currentHorizonLatKey]?.toDoubleOrNull()
        val horizonLongitude = prefs[currentHorizonLonKey]?.toDoubleOrNull()
        // The stored horizon only belongs to this location if it was computed at nearly the same coordinates.
        val hasHorizon = prefs[currentHorizonJsonKey] != null &&
            horizonLatitude != null && horizonLongitude != null &&
            abs(horizonLatitude - latitude) < 0.001 &&
            abs(horizonLongitude - longitude) < 0.001
        val sourceName = prefs[currentLocationSourceKey]
        // A stored source name goes through LocationSource.fromString, and a missing key gives
        // DATABASE.
        val source = if (sourceName != null) LocationSource.fromString(sourceName) else LocationSource.DATABASE
        // isCurrent is set to true, and lastSelected is the stored timestamp or null.
        // horizonComputedAt is reported only when the stored horizon matches these coordinates.
        return UserLocation(
            id = id,
            name = name,
            latitude = latitude,
            longitude = longitude,
            elevation = prefs[currentLocationElevationKey]?.toDoubleOrNull() ?: 0.0,
            country = prefs[currentLocationCountryKey] ?: "",
            timezone = prefs[currentLocationTimeZoneKey] ?: "UTC",
            timeZoneMode = timeZoneModeOf(prefs[currentLocationTimeZoneModeKey]),
            isCurrent = true,
            lastSelected = prefs[currentLocationTimestampKey],
            source = source,
            hasHorizonData = hasHorizon,
            horizonComputedAt = if (hasHorizon) prefs[currentHorizonComputedAtKey] else null,
            skyQualitySelection = skyQualitySelectionFrom(
                prefs[currentSkyQualityModeKey],
                prefs[currentSkyQualityManualBortleKey],
                prefs[currentSkyQualityCalibrationKey],
                prefs[currentSkyQualityEstimateJsonKey],
            ),
        )
    }

    private fun readHomeLocation(prefs: Preferences): UserLocation? {
        val name = prefs[homeLocationNameKey] ?: return null
        val latitude = prefs[homeLocationLatKey]?.toDoubleOrNull() ?: return null
        val longitude = prefs[homeLocationLonKey]?.toDoubleOrNull() ?: return null
        // The id is -2 and the source is DATABASE for every home read. Timestamp, horizon and sky
        // quality are not stored for home, so they keep UserLocation's defaults.
        return UserLocation(
            id = -2,
            name = name,
            latitude = latitude,
            longitude = longitude,
            elevation = prefs[homeLocationElevationKey]?.toDoubleOrNull() ?: 0.0,
            country = prefs[homeLocationCountryKey] ?: "",
            timezone = prefs[homeLocationTimeZoneKey] ?: "UTC",
            timeZoneMode = timeZoneModeOf(prefs[homeLocationTimeZoneModeKey]),
            source = LocationSource.DATABASE,
        )
    }

    /**
     * Entries are joined with commas inside brackets, which produces the "},{" boundaries the
     * parser splits on. An empty list serializes to "[]", matching the parser's shortcut.
     */
    private fun serializeRecentLocationsWithHorizon(items: List<RecentLocationWithHorizon>): String =
        items.joinToString(",", "[", "]", transform = RecentLocationJsonSerializer())

    private fun skyQualitySelectionFrom(
        mode: String?,
        manualBortleClass: Int?,
        calibrationOffset: Int?,
        estimateJson: String?,
    ): SkyQualitySelection {
        // A missing or unknown mode name reads as MANUAL instead of throwing. The manual Bortle
        // class stays null when absent, and a missing calibration offset reads as 0.
        val safeMode = runCatching {
            SkyQualityMode.valueOf(mode ?: SkyQualityMode.MANUAL.name)
        }.getOrDefault(SkyQualityMode.MANUAL)

        return SkyQualitySelection(
            mode = safeMode,
            manualBortleClass = manualBortleClass,
            automaticEstimate = SkyQualitySelectionJsonCodec.decodeEstimate(estimateJson),
            calibrationOffset = calibrationOffset ?: 0,
        )
    }

    /**
     * A null or unrecognized mode name reads as AUTOMATIC, which makes repairAutomaticTimeZones
     * re-resolve that location.
     */
    private fun timeZoneModeOf(value: String?): TimeZoneMode =
        value?.let {
            runCatching { TimeZoneMode.valueOf(it) }.getOrNull()
        } ?: TimeZoneMode.AUTOMATIC

    private fun writeSkyQualitySelection(
        prefs: MutablePreferences,
        skyQuality: SkyQualitySelection,
    ) {
        prefs[currentSkyQualityModeKey] = skyQuality.mode.name
        // Inside let, the assignment's value is Unit, which is non-null, so the remove branch
        // after ?: runs only when the Bortle class is null. The estimate below follows the same
        // pattern with the encoded string.
        skyQuality.manualBortleClass?.let { prefs[currentSkyQualityManualBortleKey] = it }
            ?: prefs.remove(currentSkyQualityManualBortleKey)
        // The calibration offset is non-null in the selection, so it is always written.
        prefs[currentSkyQualityCalibrationKey] = skyQuality.calibrationOffset
        SkyQualitySelectionJsonCodec.encodeEstimate(skyQuality.automaticEstimate)?.let {
            prefs[currentSkyQualityEstimateJsonKey] = it
        } ?: prefs.remove(currentSkyQualityEstimateJsonKey)
    }

    // --- Data class for recent location with horizon ---

    data class RecentLocationWithHorizon(
        val location: UserLocation,
        val horizonJson: String? = null,
        val horizonComputedAt: Long? = null,
        val horizonVersion: Int? = null,
    )
}

/**
 * Implements the function type so that an instance can be passed straight to joinToString as its
 * transform.
 */
private class RecentLocationJsonSerializer : (LocationRepositoryImpl.RecentLocationWithHorizon) -> CharSequence {
    /**
     * Only quotes are escaped, and the parser undoes only that escape, for the name and the two
     * nested JSON fields.
     */
    private fun escape(value: String): String = value.replace("\"", "\\\"")

    /**
     * Every value, numbers and booleans included, is written as a quoted string, because the
     * parser splits on quote-comma-quote. Each field ends with a comma except
     * skyQualityCalibrationOffset, which is written last so that the object closes right after it.
     * Horizon, Bortle and estimate fields are left out when null, and the parser reads their
     * absence as null.
     */
    override fun invoke(item: LocationRepositoryImpl.RecentLocationWithHorizon): CharSequence {
        val loc = item.location
        val country = loc.country ?: ""
        val sb = StringBuilder()
        sb.append("{")
        sb.append("\"id\":\"${loc.id}\",")
        sb.append("\"name\":\"${escape(loc.name)}\",")
        sb.append("\"lat\":\"${loc.latitude}\",")
        sb.append("\"lon\":\"${loc.longitude}\",")
        sb.append("\"elevation\":\"${loc.elevation}\",")
        sb.append("\"timezone\":\"${loc.timezone}\",")
        sb.append("\"timeZoneMode\":\"${loc.timeZoneMode.name}\",")
        sb.append("\"country\":\"$country\",")
        // A null timestamp is written as an empty value, which the parser reads back as null.
        sb.append("\"lastSelected\":\"${loc.lastSelected ?: ""}\",")
        sb.append("\"autoGenerateName\":\"${loc.autoGenerateName}\",")
        item.horizonJson?.let { json -> sb.append("\"horizonJson\":\"${escape(json)}\",") }
        item.horizonComputedAt?.let { ts -> sb.append("\"horizonComputedAt\":\"$ts\",") }
        item.horizonVersion?.let { version -> sb.append("\"horizonVersion\":\"$version\",") }
        val selection = loc.skyQualitySelection
        sb.append("\"skyQualityMode\":\"${selection.mode.name}\",")
        selection.manualBortleClass?.let { sb.append("\"skyQualityManualBortleClass\":\"$it\",") }
        // If the codec returns null for a present estimate, orEmpty writes an empty value, and the
        // parser drops empty estimate values, so the result reads back as no estimate.
        selection.automaticEstimate?.let { estimate ->
            sb.append("\"skyQualityEstimateJson\":\"${escape(SkyQualitySelectionJsonCodec.encodeEstimate(estimate).orEmpty())}\",")
        }
        sb.append("\"skyQualityCalibrationOffset\":\"${selection.calibrationOffset}\"")
        sb.append("}")
        return sb.toString()
    }
}
