package com.sollazo.feature.location.data.repository

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.HorizonData
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Singleton
class LocationRepositoryImpl @Inject constructor(
    private val context: Context,
    private val locationSearchService: LocationSearchService,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer
) : LocationRepository {

    companion object {

        lateinit var currentLocationNameKey: Preferences.Key<String>
        lateinit var currentLatitudeKey: Preferences.Key<Double>
        lateinit var currentLocationLonKey: Preferences.Key<Double>
        lateinit var currentLocationElevationKey: Preferences.Key<Double>
        lateinit var currentLocationCountryKey: Preferences.Key<String>

        lateinit var autoFetchLocationKey: Preferences.Key<Boolean>

        lateinit var skyQualityKey: Preferences.Key<String>

        lateinit var altitudeKey: Preferences.Key<Double>

        lateinit var currentLocationKey: Preferences.Key<String>
        lateinit var recentLocationsKey: Preferences.Key<String>

        // Данные горизонта
        lateinit var currentHorizonData: Preferences.Key<String>

        // Координаты для привязки горизонта к локации
        lateinit var currentHorizonLatKey: Preferences.Key<String>
        lateinit var currentHorizonLonKey: Preferences.Key<String>

        // Высота точки, для которой вычислен горизонт
        lateinit var currentElevation: Preferences.Key<String>

        // Время вычисления горизонта (timestamp в мс)
        lateinit var currentHorizonComputedAt: Preferences.Key<Long>
        lateinit var currentHorizonVersion: Preferences.Key<Int>
    }

    // ==================== Методы для работы с горизонтом ====================
    override suspend fun getHorizonDataByCoordinates(latitude: Double, longitude: Double): HorizonData? {
        // Any exception from the DAO, DataStore or parsing is logged and turned into null, so
        // callers see a failed read the same way as a location with no horizon.
        return try {
            // Сначала ищем в избранном
            val favorite = favoriteLocationDao.getByProximity(latitude, longitude)
            val horizonJson = favorite?.horizonData
            val horizonComputedAt = favorite?.horizonComputedAt

            // A favorite counts only if it has both horizon data and a computed time; a missing
            // version is read as 1.
            if (favorite != null && horizonJson != null && horizonComputedAt != null) {
                Timber.tag("LocationRepositoryImpl")
                    .d("Loaded horizon from favorites for ($latitude, $longitude)")
                return HorizonData(
                    rawHorizonPoints = horizonJson,
                    latitude = favorite.latitude,
                    longitude = favorite.longitude,
                    elevation = favorite.elevation,
                    computedAt = horizonComputedAt,
                    version = favorite.horizonVersion ?: 1
                )
            }

            // Затем в кэше текущей локации
            val prefs = locationDataStore(context).data.first()
            val currentHorizon = prefs[currentHorizonData]
            val currentLat = prefs[currentHorizonLatKey]?.toDoubleOrNull()
            val currentLon = prefs[currentHorizonLonKey]?.toDoubleOrNull()
            val currentElev = prefs[currentElevation]?.toDoubleOrNull()
            val currentComputedAt = prefs[currentHorizonComputedAt]
            val currentVersion = prefs[currentHorizonVersion]

            // A tolerance of 0.001 degrees is about 111 m of latitude, so a nearby point reuses
            // the cached horizon. It is wider than the 0.0001 (about 11 m) used when updating
            // recent entries.
            if (
                currentHorizon != null &&
                currentLat != null &&
                currentLon != null &&
                kotlin.math.abs(currentLat - latitude) < 0.001 &&
                kotlin.math.abs(currentLon - longitude) < 0.001
            ) {
                Timber.tag("LocationRepositoryImpl")
                    .d("Loaded horizon from current location cache for ($latitude, $longitude)")
                // A missing computed time falls back to the current time, so the entry reads as
                // freshly computed.
                return HorizonData(
                    rawHorizonPoints = currentHorizon,
                    latitude = currentLat,
                    longitude = currentLon,
                    elevation = currentElev ?: 0.0,
                    computedAt = currentComputedAt ?: System.currentTimeMillis(),
                    version = currentVersion ?: 1
                )
            }

            // Затем в последних локациях
            val recentJson = prefs[recentLocationsKey] ?: "[]"
            val recent = parseRecentLocationsWithHorizon(recentJson)
            // Only the first matching entry in stored order is used, and only if it carries
            // horizon JSON.
            val recentLocation = recent.find { item ->
                item.horizonJson != null &&
                    kotlin.math.abs(item.location.latitude - latitude) < 0.001 &&
                    kotlin.math.abs(item.location.longitude - longitude) < 0.001
            }

            val recentHorizonJson = recentLocation?.horizonJson
            if (recentLocation != null && recentHorizonJson != null) {
                Timber.tag("LocationRepositoryImpl")
                    .d("Loaded horizon from recent locations for ($latitude, $longitude)")
                return HorizonData(
                    rawHorizonPoints = recentHorizonJson,
                    latitude = recentLocation.location.latitude,
                    longitude = recentLocation.location.longitude,
                    elevation = recentLocation.location.elevation,
                    computedAt = recentLocation.horizonComputedAt ?: System.currentTimeMillis(),
                    version = recentLocation.horizonVersion ?: 1
                )
            }

            Timber.tag("LocationRepositoryImpl")
                .d("No horizon data found for ($latitude, $longitude)")
            null
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl")
                .e(e, "Failed to get horizon data for ($latitude, $longitude)")
            null
        }
    }

    override suspend fun clearCurrentLocationHorizonData() {
        try {
            // The stored elevation key is not removed here.
            locationDataStore(context).edit { prefs ->
                prefs.remove(currentHorizonData)
                prefs.remove(currentHorizonLatKey)
                prefs.remove(currentHorizonLonKey)
                prefs.remove(currentHorizonComputedAt)
                prefs.remove(currentHorizonVersion)
            }
            Timber.tag("LocationRepositoryImpl")
                .d("Cleared current location horizon data")
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl")
                .e(e, "Failed to clear current location horizon data")
        }
    }

    override suspend fun updateRecentLocationByOriginalCoordinates(originalLatitude: Double, originalLongitude: Double,location: UserLocation) {
        // Kept outside the try, so a time zone normalization failure reaches the caller, while
        // storage failures below are only logged.
        val normalizedLocation = normalizeTimeZoneOrThrow(location)
        try {
            // The list is read and rewritten inside one edit block, so DataStore applies the
            // read-modify-write as a single update.
            locationDataStore(context).edit { prefs ->
                val json = prefs[recentLocationsKey] ?: "[]"
                val list = parseRecentLocationsWithHorizon(json)
                // Every entry within 0.0001 degrees of the original coordinates is replaced, not
                // just the first. If none match, the list is written back unchanged and nothing is
                // added.
                val updatedList = list.map { item ->
                    if (
                        kotlin.math.abs(item.location.latitude - originalLatitude) < 0.0001 &&
                        kotlin.math.abs(item.location.longitude - originalLongitude) < 0.0001
                    ) {
                        item.copy(location = normalizedLocation)
                    } else {
                        item
                    }
                }
                prefs[recentLocationsKey] = encodeRecentLocationsWithHorizon(updatedList)
            }
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl")
                .e(e, "Failed to update recent location")
        }
    }

    override suspend fun updateRecentLocationHorizon(latitude: Double, longitude: Double,
                                        horizonJson: String,
                                        computedAt: Long,
                                        version: Int) {
        try {
            locationDataStore(context).edit { prefs ->
                val json = prefs[recentLocationsKey] ?: "[]"
                val list = parseRecentLocationsWithHorizon(json)
                // With no entry near the given point, no new recent location is created; the
                // horizon is simply not stored here.
                val updatedList = list.map { item ->
                    if (kotlin.math.abs(item.location.latitude - latitude) < 0.0001 &&
                        kotlin.math.abs(item.location.longitude - longitude) < 0.0001) {
                        item.copy(
                            horizonJson = horizonJson,
                            horizonComputedAt = computedAt,
                            horizonVersion = version
                        )
                    } else {
                        item
                    }
                }
                prefs[recentLocationsKey] = encodeRecentLocationsWithHorizon(updatedList)
            }
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl")
                .e(e, "Failed to update recent location horizon")
        }
    }

    override suspend fun setCurrentLocationHorizonData(horizonJson: String, latitude: Double, longitude: Double,
                                                   elevation: Double,
                                                   computedAt: Long,
                                                   version: Int) {
        try {
            locationDataStore(context).edit { prefs ->
                // Сохраняем данные горизонта
                prefs[currentHorizonData] = horizonJson
                // Сохраняем координаты для привязки
                prefs[currentHorizonLatKey] = latitude.toString()
                prefs[currentHorizonLonKey] = longitude.toString()
                prefs[currentElevation] = elevation.toString()
                prefs[currentHorizonComputedAt] = computedAt
                prefs[currentHorizonVersion] = version
            }
            Timber.tag("LocationRepositoryImpl")
                .d("Saved horizon data for current location ($latitude, $longitude)")
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl")
                .e(e, "Failed to save current location horizon data")
        }
    }

    /**
     * The list is re-parsed on every DataStore emission, including changes to unrelated keys.
     * distinctUntilChanged drops results that compare equal to the previous list.
     */
    override fun getRecentLocations(): Flow<List<UserLocation>> = flow {
        emitAll(
            locationDataStore(context).data
                .map { prefs ->
                    val json = prefs[recentLocationsKey]
                    // An absent key is treated as an empty JSON array.
                    parseRecentLocations(json ?: "[]")
                }
        )
    }.distinctUntilChanged()
}
