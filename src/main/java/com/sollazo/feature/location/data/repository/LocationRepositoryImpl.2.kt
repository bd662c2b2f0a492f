package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.edit
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.data.local.SkyQualitySelectionJsonCodec
import com.sollazo.feature.location.data.local.toFavoriteEntity
import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.math.abs
import timber.log.Timber

private suspend fun setRecentLocationsJson(json: String) {
    preferences.edit { prefs ->
        prefs[recentLocationsKey] = json
        // Runs in the same edit as the list write, so the new list and the removal of the stored
        // favorite id are committed together.
        prefs.remove(favoriteIdKey)
        Timber.tag("LocationRepositoryImpl").d("Restored recent locations from backup")
    }
}

private suspend fun updateCurrentLocationSkyQuality(selection: SkyQualitySelection) {
    preferences.edit { prefs ->
        LocationRepositoryImpl.writeSkyQualitySelection(prefs, selection)
    }
}

private suspend fun updateFavorite(location: UserLocation) {
    // This runs outside the try, so a failure in resolveLocation reaches the caller instead of
    // being logged and swallowed.
    val resolved = resolveLocation(location)
    try {
        // Find existing favorite by matching coordinates
        val existing = favoriteLocationDao.getByProximity(location.latitude, location.longitude)
        if (existing != null) {
            val selection = resolved.skyQuality
            // Keep sort order and horizon data of the stored favorite
            val updated = resolved.toFavoriteEntity(id = existing.id).copy(
                sortOrder = existing.sortOrder,
                horizonData = existing.horizonData,
                horizonComputedAt = existing.horizonComputedAt,
                horizonVersion = existing.horizonVersion,
                skyQualityMode = selection.mode.name,
                skyQualityBortleClass = selection.bortleClass,
                skyQualityConfidence = selection.confidence,
                skyQualitySamplesJson = SkyQualitySelectionJsonCodec.encode(selection.samples)
            )
            val rows = favoriteLocationDao.update(updated)
            if (rows > 0) {
                Timber.tag("LocationRepositoryImpl").d("Updated favorite '${location.name}'")
            } else {
                // Zero rows is logged and not retried.
                Timber.tag("LocationRepositoryImpl").w("Failed to update favorite '${location.name}' - no rows affected")
            }
        } else {
            addFavorite(location)
        }
    } catch (e: Exception) {
        Timber.tag("LocationRepositoryImpl").e(e, "Failed to update favorite '${location.name}'")
    }
}

private suspend fun updateRecentLocationByOriginalCoordinates(
    location: UserLocation,
    originalLatitude: Double,
    originalLongitude: Double,
) {
    preferences.edit { prefs ->
        val currentRaw = prefs[recentLocationsKey] ?: "[]"
        val recent = LocationRepositoryImpl.parseRecentLocationsWithHorizon(currentRaw).toMutableList()

        // Find location to update by matching original coordinates
        val idx = recent.indexOfFirst {
            // Match on both axes within 0.001 degrees (about 111 m of latitude), strict less-than;
            // only the first matching entry is updated.
            abs(it.location.latitude - originalLatitude) < 1e-3 &&
                abs(it.location.longitude - originalLongitude) < 1e-3
        }

        if (idx >= 0) {
            val oldLoc = recent[idx]
            // Preserve horizon data when updating name/lastSelected
            val updatedLocation = location.copy(
                lastSelected = System.currentTimeMillis(),
                hasHorizonData = oldLoc.horizonJson != null,
                horizonComputedAt = oldLoc.horizonComputedAt
            )
            recent[idx] = LocationRepositoryImpl.RecentLocationWithHorizon(
                location = updatedLocation,
                horizonJson = oldLoc.horizonJson,
                horizonComputedAt = oldLoc.horizonComputedAt,
                horizonVersion = oldLoc.horizonVersion
            )
            prefs[recentLocationsKey] = LocationRepositoryImpl.joinRecentLocationsJson(recent)
            Timber.tag("LocationRepositoryImpl").d("Updated recent location from ($originalLatitude, $originalLongitude) to '${location.name}', preserving horizon=${oldLoc.horizonJson != null}")
        } else {
            Timber.tag("LocationRepositoryImpl").d("No recent location found at ($originalLatitude, $originalLongitude) to update")
        }
    }
}
