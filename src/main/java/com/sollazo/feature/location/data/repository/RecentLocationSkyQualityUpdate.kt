/*
 * Replaces the sky quality selection of the recent location whose coordinates match the given
 * UserLocation, within the preferences passed to invoke. It follows the same parse, match and
 * rewrite steps as the horizon update, but logs nothing when no entry matches.
 */
package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.math.abs
import timber.log.Timber

internal class RecentLocationSkyQualityUpdate(
    private val repository: LocationRepositoryImpl,
    private val selection: SkyQualitySelection,
    private val location: UserLocation
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        val recentLocations = LocationRepositoryImpl.parseRecentLocationsWithHorizon(
            preferences[LocationRepositoryImpl.recentLocationsKey] ?: "[]"
        ).toMutableList()

        // Find the location with matching coordinates
        val index = recentLocations.indexOfFirst {
            // Matching uses coordinates only, so a stored entry with a different name but the same
            // position within 0.001 degrees is still updated.
            abs(it.location.latitude - location.latitude) < 0.001 &&
                abs(it.location.longitude - location.longitude) < 0.001
        }

        if (index >= 0) {
            val updated = recentLocations[index]
            // Only the nested skyQualitySelection changes; copy keeps the entry's horizon fields
            // and other location data as they were.
            recentLocations[index] = updated.copy(
                location = updated.location.copy(skyQualitySelection = selection)
            )
            preferences[LocationRepositoryImpl.recentLocationsKey] =
                LocationRepositoryImpl.joinRecentLocationsJson(recentLocations)
            Timber.tag("LocationRepositoryImpl").d("Updated sky quality for recent location '${location.name}'")
        }
    }
}
