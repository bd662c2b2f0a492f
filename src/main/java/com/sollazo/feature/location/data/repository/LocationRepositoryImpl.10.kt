package com.sollazo.feature.location.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.data.local.toFavoriteLocationEntity
import com.sollazo.feature.location.data.local.toUserLocation
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

@Singleton
class LocationRepositoryImpl(
    private val context: Context,
    private val locationSearchService: LocationSearchService,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val preferences: MobileObservatoryPreferences,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer,
) : LocationRepository {

    override suspend fun updateFavoriteByOriginalCoordinates(oldLatitude: Double, oldLongitude: Double, newLocation: UserLocation) {
        // Normalization runs outside the try, so a time zone failure reaches the caller, while any
        // later failure is only logged and swallowed.
        val newLocationWithTimeZone = normalizeTimeZoneOrThrow(newLocation)

        try {
            Timber.tag(TAG).d("updateFavoriteByOriginalCoordinates called: original=($oldLatitude, $oldLongitude), new='${newLocation.name}'")

            // Find the existing location at the original coordinates
            val existingEntity = favoriteLocationDao.getByProximity(
                latitude = oldLatitude,
                longitude = oldLongitude,
            )

            Timber.tag(TAG).d("Found existing entity: ${if (existingEntity != null) "id=${existingEntity.id}, name=${existingEntity.name}" else "NULL"}")

            if (existingEntity != null) {
                // An id of 0 is rejected, and the method returns without writing anything.
                if (existingEntity.id == 0L) {
                    Timber.tag(TAG).e("ERROR: existingEntity.id is 0 - cannot update!")
                    return
                }

                // Convert new location to entity, preserving the database ID and existing horizon data
                val updatedEntity = newLocationWithTimeZone.toFavoriteLocationEntity(existingEntity.id).copy(
                    sortOrder = existingEntity.sortOrder,
                    horizonData = existingEntity.horizonData,
                    horizonComputedAt = existingEntity.horizonComputedAt,
                    horizonVersion = existingEntity.horizonVersion,
                )

                Timber.tag(TAG).d("Calling DAO update with entity: id=${updatedEntity.id}, name=${updatedEntity.name}, lat=${updatedEntity.latitude}, lon=${updatedEntity.longitude}, hasHorizon=${updatedEntity.horizonData != null}")
                val rowsUpdated = favoriteLocationDao.update(updatedEntity)
                Timber.tag(TAG).d("DAO update completed: $rowsUpdated row(s) affected")

                // A zero row count is only logged; the caller is not told the update missed.
                if (rowsUpdated == 0) {
                    Timber.tag(TAG).e("ERROR: No rows were updated! Entity ID ${updatedEntity.id} not found in DB")
                }

                // Verify the update by reading back
                val verifyEntity = favoriteLocationDao.getById(existingEntity.id)
                Timber.tag(TAG).d("Verification after update: ${if (verifyEntity != null) "name=${verifyEntity.name}, lat=${verifyEntity.latitude}" else "NOT FOUND"}")
            } else {
                Timber.tag(TAG).w("No favorite found at original coordinates ($oldLatitude, $oldLongitude)")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update favorite by original coordinates")
        }
    }

    override suspend fun updateCurrentLocationSkyQuality(selection: SkyQualitySelection) {
        try {
            // All removals and writes in this block are applied together as one edit.
            context.locationDataStore.edit { prefs ->
                when (selection.mode) {
                    // The calibration is cleared first and then written back only if present, so
                    // the stored calibration always matches this selection. The same applies to
                    // the estimate and the snapshot id.
                    com.sollazo.core.domain.model.SkyQualityMode.MEASURED -> {
                        prefs.remove(currentSkyQualityCalibrationKey)
                        selection.contextLabel?.let { prefs[skyQualityKey] = it }
                            ?: prefs.remove(skyQualityKey)
                        selection.calibration?.let { prefs[currentSkyQualityCalibrationKey] = it }
                            ?: prefs.remove(currentSkyQualityCalibrationKey)
                        selection.estimate?.let { prefs[currentSkyQualityEstimateJsonKey] = Json.encodeToString(it) }
                            ?: prefs.remove(currentSkyQualityEstimateJsonKey)
                        selection.contextSnapshotId?.let { prefs[currentSkyQualityContextSnapshotIdKey] = it }
                            ?: prefs.remove(currentSkyQualityContextSnapshotIdKey)
                    }
                    // Here the estimate JSON and the snapshot id are left as they were, so values
                    // from an earlier measurement survive.
                    com.sollazo.core.domain.model.SkyQualityMode.ESTIMATED -> {
                        prefs.remove(currentSkyQualityCalibrationKey)
                        selection.contextLabel?.let { prefs[skyQualityKey] = it }
                            ?: prefs.remove(skyQualityKey)
                    }
                    // Manual mode drops every measured detail and keeps only the label.
                    com.sollazo.core.domain.model.SkyQualityMode.MANUAL -> {
                        prefs.remove(currentSkyQualityCalibrationKey)
                        prefs.remove(currentSkyQualityEstimateJsonKey)
                        prefs.remove(currentSkyQualityContextSnapshotIdKey)
                        selection.contextLabel?.let { prefs[skyQualityKey] = it }
                            ?: prefs.remove(skyQualityKey)
                    }
                }
            }
            Timber.tag(TAG).d("Updated current location sky quality: ${selection.mode}")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to update current location sky quality")
        }
    }

    override fun observeCurrentLocation(): Flow<UserLocation?> = flow {
        val timeZoneRepairSucceeded = repairAutomaticTimeZones()
        // Repair runs once per collection, before any preferences are read. If it fails, every
        // later emission is null rather than an error, even when a location is stored.
        context.locationDataStore.data.collectLatest { prefs ->
            emit(
                if (timeZoneRepairSucceeded) {
                    // A stored location without a time zone id is emitted as null, the same as no
                    // location.
                    currentLocationFromPreferences(prefs)
                        ?.takeIf { it.timeZoneId != null }
                } else {
                    null
                },
            )
        }
    }.distinctUntilChanged()

    override fun observeAutoFetchLocationAtStartup(): Flow<Boolean> = preferences.autoFetchLocationAtStartup

    override suspend fun unwrapLocation(location: UserLocation): UserLocation = normalizeTimeZoneOrThrow(location)

    /**
     * Favorites without a time zone id are left out of the list without any log.
     */
    override fun getFavoriteLocations(): Flow<List<UserLocation>> =
        favoriteLocationDao.getAllFavorites().map { entities ->
            entities.mapNotNull { entity ->
                entity.toUserLocation().takeIf { it.timeZoneId != null }
            }
        }

    /**
     * Unlike the observing flows, which fall back to null or an empty list, a failed repair throws
     * here.
     */
    override suspend fun getHomeLocation(): UserLocation? {
        if (!repairAutomaticTimeZones()) {
            throw TimeZoneUnavailableException()
        }
        val preferences = context.locationDataStore.data.first()
        return homeLocationFromPreferences(preferences)?.let { location ->
            normalizeTimeZoneOrThrow(location)
        }
    }

    override fun getSavedLocations(): Flow<List<UserLocation>> = flow {
        val timeZoneRepairSucceeded = repairAutomaticTimeZones()
        // collectLatest means a newer preferences value cancels an emission still pending for an
        // older one. There is no distinctUntilChanged here, so equal lists can be emitted again.
        preferences.locations.collectLatest { locations ->
            emit(
                if (timeZoneRepairSucceeded) {
                    locations.filter { location -> location.timeZoneId != null }
                } else {
                    emptyList()
                },
            )
        }
    }

    override suspend fun setCurrentLocation(location: UserLocation) {
        // As above, a time zone failure for the new location propagates, and nothing is written.
        val locationWithTimeZone = normalizeTimeZoneOrThrow(location)
        try {
            // Get current location before updating; a manual time zone is kept as is,
            // otherwise the time zone is normalized and a failure drops the old location
            val oldLocation = context.locationDataStore.data.first().let { prefs ->
                currentLocationFromPreferences(prefs)?.let { previousLocation ->
                    if (previousLocation.timeZoneMode == TimeZoneMode.MANUAL) {
                        previousLocation
                    } else {
                        runCatching { normalizeTimeZoneOrThrow(previousLocation) }.getOrNull()
                    }
                }
            }
            // One timestamp serves both as the fallback id of the new current location and as the
            // recent-list time of the old one.
            val currentTimestamp = System.currentTimeMillis()

            // Absent values are written as an empty string or zero, so every key below holds a
            // value after this edit.
            context.locationDataStore.edit { prefs ->
                prefs[currentLocationIdKey] = locationWithTimeZone.timestamp ?: currentTimestamp
                prefs[currentLocationKey] = locationWithTimeZone.name
                prefs[cityNameKey] = locationWithTimeZone.cityName ?: ""
                prefs[countryCodeKey] = locationWithTimeZone.countryCode ?: ""
                prefs[countryNameKey] = locationWithTimeZone.countryName ?: ""
                // Country falls back from name to code to "": code "FR" with no name stores "FR".
                prefs[currentLocationCountryKey] = locationWithTimeZone.countryName ?: locationWithTimeZone.countryCode ?: ""
                prefs[altitudeKey] = locationWithTimeZone.altitude ?: 0.0
                prefs[currentLocationLatitudeKey] = locationWithTimeZone.latitude
                prefs[currentLocationLongitudeKey] = locationWithTimeZone.longitude
                prefs[currentLocationElevationKey] = locationWithTimeZone.elevation ?: 0.0
                prefs[currentLocationTimeZoneIdKey] = locationWithTimeZone.timeZoneId ?: ""
                prefs[currentLocationTimeZoneOffsetMinutesKey] = locationWithTimeZone.timeZoneOffsetMinutes ?: 0
                prefs[currentLocationTimeZoneModeKey] = locationWithTimeZone.timeZoneMode.name
                // A manual mode with no skyQuality stores "" and still clears the measured
                // details.
                if (locationWithTimeZone.skyQualityMode == com.sollazo.core.domain.model.SkyQualityMode.MANUAL || locationWithTimeZone.skyQuality != null) {
                    prefs[skyQualityKey] = locationWithTimeZone.skyQuality.orEmpty()
                    prefs.remove(currentSkyQualityCalibrationKey)
                    prefs.remove(currentSkyQualityEstimateJsonKey)
                    prefs.remove(currentSkyQualityContextSnapshotIdKey)
                } else {
                    // Any other mode without a value removes all sky quality keys.
                    prefs.remove(skyQualityKey)
                    prefs.remove(currentSkyQualityCalibrationKey)
                    prefs.remove(currentSkyQualityEstimateJsonKey)
                    prefs.remove(currentSkyQualityContextSnapshotIdKey)
                }
            }

            // Add old location to recent locations if it exists
            if (oldLocation != null) {
                // The old location keeps its own data but is stamped with the time of the switch.
                val oldLocationWithTimestamp = oldLocation.copy(timestamp = currentTimestamp)
                // This runs after the edit is committed. If it fails, the new current location
                // stays set and the old one is lost from recents; the error is only logged.
                addToRecentLocations(oldLocationWithTimestamp)
                Timber.tag(TAG).d("Set current location: ${locationWithTimeZone.name}, added old location '${oldLocation.name}' to recent")
            } else {
                Timber.tag(TAG).d("Set current location: ${locationWithTimeZone.name} (no previous location to add)")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to set current location")
        }
    }

    override suspend fun clearAllFavorites() {
        try {
            // A failed delete is logged and swallowed, so callers cannot tell whether favorites
            // remain.
            favoriteLocationDao.deleteAll()
            Timber.tag(TAG).d("Cleared all favorite locations")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to clear all favorites")
        }
    }

}

private const val TAG = "LocationRepositoryImpl"
