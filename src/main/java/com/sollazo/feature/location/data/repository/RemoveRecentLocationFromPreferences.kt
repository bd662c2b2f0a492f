/*
 * Removes a location from the encoded recent-locations list held in a mutable preferences
 * snapshot. It decodes the list, drops the matching entries and writes the re-encoded list back.
 */
package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.feature.location.domain.model.UserLocation
import timber.log.Timber

internal fun LocationRepositoryImpl.removeRecentLocationFromPreferences(
    location: UserLocation,
    preferences: MutablePreferences
) {
    // A missing key counts as an empty list, so the key is written even when nothing is removed.
    val currentJson = preferences[LocationRepositoryImpl.recentLocationsKey] ?: "[]"
    val currentList = LocationRepositoryImpl.parseRecentLocations(currentJson).toMutableList()

    Timber.tag("LocationRepositoryImpl").d("Before removing '${location.name}': recent list has ${currentList.size} items")

    // Matching uses ==, so every equal entry is dropped, not only the first.
    currentList.removeAll { it == location }
    preferences[LocationRepositoryImpl.recentLocationsKey] =
        LocationRepositoryImpl.encodeRecentLocations(currentList)

    Timber.tag("LocationRepositoryImpl").d("Removed '${location.name}' from recent locations. New list: ${currentList.map { it.name }}")
}
