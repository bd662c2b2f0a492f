package com.sollazo.feature.location.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.data.local.SkyQualitySelectionJsonCodec
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class LocationRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationSearchService: LocationSearchService,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val mobileObservatoryPreferences: MobileObservatoryPreferences,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer
) : LocationRepository {
    private companion object {
        private const val TAG = "LocationRepositoryImpl"
    }

    override suspend fun updateFavoriteSkyQuality(
        location: UserLocation,
        selection: SkyQualitySelection
    ) {
        // Any failure is logged and swallowed, so the caller cannot tell whether the update
        // happened.
        try {
            // Favorites are matched by proximity to the coordinates, not by an id, so a moved
            // location may match nothing and only log a warning.
            val entity = favoriteLocationDao.getByProximity(location.latitude, location.longitude)
            if (entity != null) {
                favoriteLocationDao.updateSkyQuality(
                    id = entity.id,
                    mode = selection.mode.name,
                    manualBortleClass = selection.manualBortleClass,
                    calibrationOffset = selection.calibrationOffset,
                    automaticEstimateJson = SkyQualitySelectionJsonCodec.encodeEstimate(
                        selection.automaticEstimate,
                    ),
                )
                Timber.tag(TAG).d("Updated sky quality for favorite '${location.name}'")
            } else {
                Timber.tag(TAG).w("Could not find favorite '${location.name}' to update sky quality")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update favorite sky quality")
        }
    }

    override suspend fun setRecentLocationsJson(json: String) {
        try {
            // A DataStore edit is applied atomically, so a failed restore leaves the previous
            // recent locations in place.
            context.dataStore.edit { it.setRecentLocationsJson(json) }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to restore recent locations from backup")
        }
    }

    override suspend fun clearAllRecentLocations() {
        try {
            context.dataStore.edit { it.clearAllRecentLocations() }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to clear all recent locations")
        }
    }

    override suspend fun getFavoriteIdByCoordinates(latitude: Double, longitude: Double): Long? {
        return try {
            // Null means both "no favorite near these coordinates" and "lookup failed".
            favoriteLocationDao.getByProximity(latitude, longitude)?.id
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get favorite ID for ($latitude, $longitude)")
            null
        }
    }

    /**
     * Unlike the other methods here, this one has no catch: a failed time zone repair, read or
     * normalization reaches the caller instead of being logged.
     */
    override suspend fun fetchCurrentLocation(): UserLocation? {
        // Stored time zones must be usable before the current location is returned
        if (!repairAutomaticTimeZones()) throw TimeZoneUnavailableException()
        val prefs = context.dataStore.data.first()
        // Returns null when no current location is stored; a stored one is only returned after its
        // time zone is normalized.
        return currentLocationFromPreferences(prefs)?.let { normalizeTimeZoneOrThrow(it) }
    }

    override suspend fun getLocationFromGeocoder(
        latitude: Double,
        longitude: Double,
        altitude: Double?
    ): UserLocation? =
        withContext(Dispatchers.IO) {
            return@withContext locationSearchService.reverseGeocode(latitude, longitude, altitude)
        }

    override suspend fun saveLocation(location: UserLocation) {
        try {
            context.dataStore.edit { it.saveLocation(location) }
            Timber.tag(TAG).d("Saved location: ${location.name}")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to save location")
        }
    }

    override suspend fun isFavorite(location: UserLocation): Boolean {
        return try {
            // False is also returned on failure, so it cannot be told apart from "not a favorite".
            favoriteLocationDao.isFavoriteByProximity(location.latitude, location.longitude)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to check if '${location.name}' is favorite")
            false
        }
    }

    override suspend fun updateRecentLocationSkyQuality(
        targetLocation: UserLocation,
        selection: SkyQualitySelection
    ) {
        try {
            context.dataStore.edit {
                it.updateRecentLocationSkyQuality(this, selection, targetLocation)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update recent location sky quality")
        }
    }
}
