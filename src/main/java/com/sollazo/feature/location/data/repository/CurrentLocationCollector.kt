/*
 * Turns each preferences snapshot into the current location, or null when none is stored,
 * normalizing its time zone through the repository before passing it downstream.
 */
package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.Preferences
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentLocationCollector(
    private val collector: FlowCollector<UserLocation?>,
    private val repository: LocationRepositoryImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Nothing here catches normalization errors, so any exception ends the collection.
        val location = LocationRepositoryImpl.currentLocationFromPreferences(value)
            ?.let { repository.normalizeTimeZoneOrThrow(it) }
        collector.emit(location)
    }
}
