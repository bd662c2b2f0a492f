/*
 * Updates the stored horizon fields of one recent location within the preferences passed to
 * invoke. It parses the recent-locations JSON string, treating a missing value as an empty list,
 * and finds the first entry whose coordinates match. It then copies the constructor's values into
 * that entry and writes the re-joined list back under the same key.
 */
package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.math.abs
import timber.log.Timber

internal class RecentLocationHorizonUpdate(
    private val repository: LocationRepositoryImpl,
    private val locationName: String,
    private val timestampMillis: Long,
    private val horizonLevel: Int,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        val recentLocations = LocationRepositoryImpl.parseRecentLocationsWithHorizon(
            preferences[LocationRepositoryImpl.recentLocationsKey] ?: "[]"
        ).toMutableList()

        // Find the location with matching coordinates
        val index = recentLocations.indexOfFirst {
            // A match needs both coordinate differences to be under 0.001 degrees; for example, a
            // stored latitude of 45.1234 against 45.1240 differs by 0.0006 and matches.
            abs(it.location.latitude - latitude) < 0.001 && abs(it.location.longitude - longitude) < 0.001
        }

        // When no entry matches, the preferences are left unchanged and only a debug line is
        // logged.
        if (index >= 0) {
            recentLocations[index] = recentLocations[index].copy(
                horizonJson = locationName,
                horizonComputedAt = timestampMillis,
                horizonVersion = horizonLevel
            )
            // The list is a parsed copy, so the updated entry is kept only if it is serialized
            // back into the preferences here.
            preferences[LocationRepositoryImpl.recentLocationsKey] =
                LocationRepositoryImpl.joinRecentLocationsJson(recentLocations)
            Timber.tag("LocationRepositoryImpl").d("Updated horizon for recent location at ($latitude, $longitude)")
        } else {
            Timber.tag("LocationRepositoryImpl")
                .d("No recent location found at ($latitude, $longitude) to update horizon")
        }
    }
}
