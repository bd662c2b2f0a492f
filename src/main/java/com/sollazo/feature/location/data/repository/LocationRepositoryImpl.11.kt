package com.sollazo.feature.location.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * A single instance means every caller shares one mutex.
 */
@Singleton
class LocationRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationSearchService: LocationSearchService,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val preferences: MobileObservatoryPreferences,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer
) : LocationRepository {

    // Serializes edits of the location data store.
    private val mutex = Mutex()

    override suspend fun invalidateAutomaticTimeZoneRepair() {
        // Holding the lock through the whole edit keeps the check and the invalidation together
        // against other edits from this repository.
        mutex.withLock {
            context.getDataStore().edit { preferences ->
                if (invalidateAutomaticTimeZoneRepairIfNeeded(preferences)) {
                    Timber.d("Invalidated automatic time-zone repair")
                }
            }
        }
    }

    override suspend fun getAutoFetchLocationAtStartup(): Boolean {
        return try {
            // first() takes the current value once rather than observing later changes.
            preferences.getAutoFetchLocationAtStartup().first()
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to get auto-fetch location setting")
            // Any read failure falls back to true, so startup still fetches the location when the
            // stored setting can't be read.
            true
        }
    }

    // --- Data class for recent location with horizon ---

    data class RecentLocationWithHorizon(
        val location: UserLocation,
        val horizonJson: String? = null,
        val horizonComputedAt: Long? = null,
        val horizonVersion: Int? = null
    )
}
