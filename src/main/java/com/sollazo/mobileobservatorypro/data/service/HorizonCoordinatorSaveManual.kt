package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.location.domain.model.UserLocation
import timber.log.Timber

/**
 * Saves a manually-edited horizon for a location. Stores the data with the edited flag set to
 * true.
 *
 * @param location The location whose horizon is being edited
 * @param altitudes Updated altitude values for each azimuth direction
 */
internal suspend fun HorizonCoordinator.saveManualHorizonBody(location: UserLocation, altitudes: FloatArray) {
    try {
            // generatedAt is in epoch seconds, e.g. 1_700_000_123_456 ms becomes 1_700_000_123.
            val horizon =
                    TopographicHorizon(
                            latitude = location.latitude,
                            longitude = location.longitude,
                            elevation = location.elevation,
                            minAltitudes = altitudes,
                            generatedAt = System.currentTimeMillis() / 1000,
                            azimuthSteps = 1
                    )

            // Clear old 3D terrain files
            deleteTerrainPanorama(location.latitude, location.longitude)
            deleteTerrainMesh(location.latitude, location.longitude)

            // The edited flag is true, so a later location change keeps this horizon instead of
            // auto-fetching over it.
            updateHorizon(horizon, true)
            persistHorizon(location, horizon, true)
            Timber.tag("HorizonCoordinator")
                    .d("Saved manual horizon for ${location.name} (edited=true)")
        } catch (e: Exception) {
            // Failures are only logged; errorState is not set, so callers get no signal.
            Timber.tag("HorizonCoordinator")
                    .e(e, "Failed to save manual horizon for ${location.name}")
        }
}
