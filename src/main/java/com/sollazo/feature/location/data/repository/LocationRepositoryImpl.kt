package com.sollazo.feature.location.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Singleton
class LocationRepositoryImpl
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) {
        companion object {
            private const val MAX_RECENT_LOCATIONS = 10
        }

        private fun getRecentLocations(): Flow<List<UserLocation>> = flow {
            // Checked when the flow is collected, not when it is built, so each collector fails
            // before any list is emitted.
            if (!isTimeZoneAvailable()) {
                throw TimeZoneUnavailableException()
            }

            // Emits again on every store change. The stored value is comma-separated ids: "3,,x,7"
            // yields 3 and 7. Only the first MAX_RECENT_LOCATIONS parsed ids are looked up.
            emitAll(
                context.dataStore.data.map { prefs ->
                    (prefs[recentLocationsKey] ?: "")
                        .split(",")
                        .filter { it.isNotBlank() }
                        .mapNotNull { it.toIntOrNull() }
                        .take(MAX_RECENT_LOCATIONS)
                        .mapNotNull { getCityById(it) }
                },
            )
        }

        private fun getSavedLocations(): Flow<List<UserLocation>> = flow {
            try {
                // first() takes one snapshot, so later edits to the store are not emitted, unlike
                // getRecentLocations.
                val savedIds =
                    context.dataStore.data.map { preferences ->
                        preferences[recentLocationsKey] ?: ""
                    }.first()

                // There is no cap here, unlike the recent list, so every parseable id is looked
                // up.
                val ids =
                    savedIds.split(",")
                        .filter { it.isNotBlank() }
                        .mapNotNull { it.toIntOrNull() }

                // A location that fails to load is skipped, the others are still emitted
                val locations =
                    ids.mapNotNull { id ->
                        try {
                            getCityById(id)
                        } catch (e: Exception) {
                            Timber.tag("LocationRepositoryImpl").e(e, "Failed to load saved location: $id")
                            null
                        }
                    }
                emit(locations)
            } catch (e: Exception) {
                Timber.tag("LocationRepositoryImpl").e(e, "Failed to get saved locations")
                emit(emptyList())
            }
        }

        // Lookup by ID is not implemented yet, so this always yields null
        private suspend fun getCityById(id: Int): UserLocation? {
            Timber.tag("LocationRepositoryImpl").w("Get city by ID not implemented")
            return null
        }

        private suspend fun invalidateAutomaticTimeZoneRepair() {
            // The removal runs under timeZoneRepairMutex so it cannot interleave with other
            // holders of that lock.
            timeZoneRepairMutex.withLock {
                context.dataStore.edit { it.remove(favoriteIdKey) }
            }
        }
    }
