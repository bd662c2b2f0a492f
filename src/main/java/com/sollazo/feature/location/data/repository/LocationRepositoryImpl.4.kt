package com.sollazo.feature.location.data.repository

import android.content.Context
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.HorizonData
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Singleton
class LocationRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val preferences: MobileObservatoryPreferences,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer
) : LocationRepository {

    override suspend fun getHorizonDataByFavoriteId(id: Long): HorizonData? {
        return try {
            val entity = favoriteLocationDao.getById(id)
            val horizonJson = entity?.horizonData
            // Horizon data is only returned when both the JSON and its timestamp are present. A
            // missing version is read as 1.
            if (entity != null && horizonJson != null && entity.horizonComputedAt != null) {
                HorizonData(
                    horizonJson = horizonJson,
                    latitude = entity.latitude,
                    longitude = entity.longitude,
                    elevation = entity.elevation,
                    computedAt = entity.horizonComputedAt,
                    version = entity.horizonVersion ?: 1
                )
            } else null
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to get horizon data for favorite $id")
            null
        }
    }

    override suspend fun getRecentLocationHorizonData(latitude: Double, longitude: Double): HorizonData? {
        return try {
            // first() takes one snapshot of the store instead of observing later changes.
            val preferences = context.locationDataStore.data.first()
            // A missing key is read as an empty list, so there is no match and the result is null.
            val recentLocationsJson = preferences[LocationRepositoryImpl.recentLocationsKey] ?: "[]"
            val recentLocations = parseRecentLocationsWithHorizon(recentLocationsJson)
            val match = recentLocations.firstOrNull { 
                // Coordinates match when both differ by less than 0.001 degrees, which is roughly
                // 111 m of latitude. For example, 48.1375 matches 48.1380, but not 48.1385. The
                // first match in list order wins.
                kotlin.math.abs(it.location.latitude - latitude) < 0.001 && 
                kotlin.math.abs(it.location.longitude - longitude) < 0.001 
            }
            val horizonJson = match?.horizonJson
            val horizonComputedAt = match?.horizonComputedAt
            if (match != null && horizonJson != null && horizonComputedAt != null) {
                 HorizonData(
                    horizonJson = horizonJson,
                    latitude = match.location.latitude,
                    longitude = match.location.longitude,
                    elevation = match.location.elevation,
                    computedAt = horizonComputedAt,
                    version = match.horizonVersion ?: 1
                )
            } else null
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to get recent location horizon data")
            null
        }
    }

    override suspend fun updateFavoriteHorizon(id: Long, horizonJson: String, computedAt: Long, version: Int) {
        try {
            // Errors are logged and swallowed, so the caller is never told the update failed.
            favoriteLocationDao.updateHorizon(id, horizonJson, computedAt, version)
            Timber.tag("LocationRepositoryImpl").d("Updated horizon for favorite $id")
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to update horizon for favorite $id")
        }
    }

    override suspend fun clearFavoriteHorizon(id: Long) {
        try {
            favoriteLocationDao.clearHorizon(id)
            Timber.tag("LocationRepositoryImpl").d("Cleared horizon data for favorite $id")
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to clear horizon data for favorite $id")
        }
    }

    override suspend fun setAutoFetchLocationAtStartup(enabled: Boolean) {
        try {
            preferences.setAutoFetchLocationAtStartup(enabled)
            Timber.tag("LocationRepositoryImpl").d("Set auto-fetch location at startup: $enabled")
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to set auto-fetch location setting")
        }
    }

    /**
     * Returns true when the location ends up added. Returns false when it is removed or when
     * anything throws.
     */
    override suspend fun toggleFavorite(location: UserLocation): Boolean {
        return try {
            // A true result means the location is already a favorite, so it is removed.
            if (addFavoriteLocation(location)) {
                removeFromFavorites(location)
                Timber.tag("LocationRepositoryImpl").d("Toggled '${location.name}' - removed from favorites")
                false
            } else {
                addToFavorites(location)
                Timber.tag("LocationRepositoryImpl").d("Toggled '${location.name}' - added to favorites")
                true
            }
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to toggle favorite for '${location.name}'")
            false
        }
    }

    override fun observeHomeLocation(): Flow<UserLocation?> {
        return context.locationDataStore.data.map { preferences -> readHomeLocation(preferences) }
    }

    override suspend fun updateFavoriteOrders(locations: List<UserLocation>) {
        try {
            // The list index becomes the sort order. Entries with no exact coordinate match are
            // skipped, which leaves gaps in the numbering. If a call throws partway, the orders
            // already written stay in place.
            locations.forEachIndexed { index, location ->
                val entity = favoriteLocationDao.getByCoordinates(location.latitude, location.longitude)
                if (entity != null) {
                    favoriteLocationDao.updateSortOrder(entity.id, index)
                }
            }
            Timber.tag("LocationRepositoryImpl").d("Updated favorite orders for ${locations.size} locations")
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to update favorite orders")
        }
    }

    override fun getAutoDetermineSkyQualityForNewLocations(): Flow<Boolean> {
        return preferences.getAutoDetermineSkyQualityForNewLocations()
    }
}
