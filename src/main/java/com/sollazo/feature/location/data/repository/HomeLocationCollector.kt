/*
 * Turns each preferences snapshot into the saved home location, or null, and normalizes its time
 * zone through the repository. Time-zone exceptions reach the collector, while any other failure
 * during reading or normalizing is logged and emitted as null, so the stream keeps going.
 */
package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.Preferences
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.InvalidManualTimeZoneException
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class HomeLocationCollector(
    private val collector: FlowCollector<UserLocation?>,
    private val repository: LocationRepositoryImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val location = try {
            value.homeLocationFromPreferences()
                ?.let { repository.normalizeTimeZoneOrThrow(it) }
        } catch (e: TimeZoneUnavailableException) {
            // These two catches sit before the general one so time-zone failures end the flow
            // rather than being swallowed as null.
            throw e
        } catch (e: InvalidManualTimeZoneException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to observe home location")
            null
        }

        // Emitting outside the try means a failure in the downstream collector is neither logged
        // here nor turned into null.
        collector.emit(location)
    }

    private fun Preferences.homeLocationFromPreferences(): UserLocation? {
        // Name, latitude and longitude are required. A missing value or a coordinate that does not
        // parse as a Double yields no home location.
        val name = this[LocationRepositoryImpl.homeLocationNameKey] ?: return null
        val lat = this[LocationRepositoryImpl.homeLocationLatKey]?.toDoubleOrNull() ?: return null
        val lon = this[LocationRepositoryImpl.homeLocationLonKey]?.toDoubleOrNull() ?: return null
        // Optional fields fall back to defaults: elevation 0.0, an empty horizon name, UTC, and
        // AUTOMATIC when the stored mode is absent or is not a TimeZoneMode name.
        val elevation = this[LocationRepositoryImpl.homeLocationElevationKey]?.toDoubleOrNull() ?: 0.0
        val horizon = this[LocationRepositoryImpl.favoriteHorizonKey].orEmpty()
        val timeZoneId = this[LocationRepositoryImpl.homeLocationTimeZoneKey] ?: "UTC"
        val timeZoneMode = this[LocationRepositoryImpl.homeLocationTimeZoneModeKey]
            ?.let { runCatching { TimeZoneMode.valueOf(it) }.getOrNull() }
            ?: TimeZoneMode.AUTOMATIC

        return UserLocation(
            id = -2,
            name = name,
            latitude = lat,
            longitude = lon,
            elevation = elevation,
            horizonFileName = horizon,
            timeZoneId = timeZoneId,
            timeZoneMode = timeZoneMode,
            isFavorite = false,
            source = LocationSource.DATABASE
        )
    }
}
