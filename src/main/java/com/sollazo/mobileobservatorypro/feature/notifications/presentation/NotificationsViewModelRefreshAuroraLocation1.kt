/*
 * Resolves the user's coordinates for aurora alerts, preferring a freshly fetched current location
 * and falling back to the stored home location. It then derives geomagnetic latitude, an automatic
 * Kp threshold and a latitude band from GeomagneticCalculator, and writes them all into the view
 * model's UI state in one update.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.mobileobservatorypro.utils.GeomagneticCalculator
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class NotificationsViewModelRefreshAuroraLocation1(
    private val viewModel: NotificationsViewModel,
) {
    suspend fun run() {
        val auroraLocationRepository = with(viewModel) { locationRepository }
        Timber.tag("NotificationsViewModel").d("Refreshing aurora location...")
        // Try to get current location first
        val currentLocation = auroraLocationRepository.fetchCurrentLocation()
        // Fall back to home location if no current location
        val homeLocation =
            if (currentLocation == null) {
                // The home lookup runs only when no current location came back, so lat and lon
                // always come from the same source.
                auroraLocationRepository.getHomeLocation()
            } else {
                null
            }

        val lat =
            currentLocation?.latitude
                ?: homeLocation?.latitude
        val lon =
            if (currentLocation != null) {
                currentLocation.longitude
            } else {
                homeLocation?.longitude
            }

        if (lat != null && lon != null) {
            val geomagneticLat = GeomagneticCalculator.geomagneticLatitude(lat, lon)
            val autoKp = GeomagneticCalculator.getMinKpForAuroraVisibility(geomagneticLat)
            val latitudeBand = GeomagneticCalculator.getLatitudeBandLabel(geomagneticLat)
            // Below 45 degrees geomagnetic, the location is flagged as too far from the pole: 44.9
            // gives true, while exactly 45.0 gives false.
            val isTooFar = geomagneticLat < 45.0

            viewModel._uiState.update { state ->
                state.copy(
                    userLatitude = lat,
                    userLongitude = lon,
                    geomagneticLatitude = geomagneticLat,
                    autoKpThreshold = autoKp,
                    auroraLatitudeBand = latitudeBand,
                    isLocationTooFarFromPole = isTooFar,
                )
            }
            Timber.tag("NotificationsViewModel").d(
                "Aurora location refreshed: lat=$lat, lon=$lon, geomagLat=$geomagneticLat, autoKp=$autoKp, tooFar=$isTooFar",
            )
        } else {
            // When neither source gives coordinates, the UI state keeps its earlier values.
            Timber.tag("NotificationsViewModel").w("Could not get current location for aurora refresh")
        }
    }
}
