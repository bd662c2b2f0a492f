/*
 * Builds a UserLocation from manually entered coordinates, taking its time-zone mode, horizon data
 * and sky-quality selection from the current UI state.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.presentation.model.LocationUiState
import java.util.Locale

object CoordinateEntryLocationFactory {

    fun createFromCoordinates(
        state: LocationUiState,
        name: String,
        latitude: Double,
        longitude: Double,
        elevation: Int,
        timezone: String,
        isSetAsHome: Boolean,
    ): UserLocation {
        val now = System.currentTimeMillis()
        // The id is the current epoch millis narrowed to Int and negated; the same timestamp
        // becomes lastSelected.
        return UserLocation(
            id = -now.toInt(),
            name = name.ifBlank {
                // A blank name becomes the coordinates at four decimals, in a US locale so the
                // separator is a dot, e.g. 48.13743, 11.57549 gives "48.1374°, 11.5755°".
                String.format(Locale.US, "%.4f°, %.4f°", latitude, longitude)
            },
            latitude = latitude,
            longitude = longitude,
            elevation = elevation.toDouble(),
            timezone = timezone,
            timeZoneMode = state.coordinateEntryTimeZoneMode,
            lastSelected = now,
            source = LocationSource.MAP,
            hasHorizonData = state.editLocationHorizonAngles != null,
            horizonComputedAt = state.editLocationHorizonComputedAt,
            skyQualitySelection = state.coordinateEntrySkyQualitySelection,
        )
    }
}
