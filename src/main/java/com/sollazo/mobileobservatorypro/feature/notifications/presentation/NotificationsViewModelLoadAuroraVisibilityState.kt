/*
 * Builds the aurora-visibility part of the notifications UI state. It reads the stored preferences
 * and fills any missing coordinate from the home location, or else from the current location. From
 * those coordinates it recomputes the geomagnetic latitude, minimum Kp and band label, then
 * publishes everything in one _uiState update and logs it.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.mobileobservatorypro.utils.GeomagneticCalculator
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun NotificationsViewModel.loadAuroraVisibilityState() {
    val isVisibilityEnabled = auroraNotificationPreferences.isAuroraVisibilityEnabled()
    var geoLat = auroraNotificationPreferences.getUserLatitude()
    var geoLon = auroraNotificationPreferences.getUserLongitude()
    val geomagLat = auroraNotificationPreferences.getGeomagLatitude()
    // The Kp and band label derived from the saved geomagnetic latitude are used only as fallbacks
    // when no fresh coordinates can be resolved.
    val autoKp = geomagLat?.let { GeomagneticCalculator.getMinKpForAuroraVisibility(it) }
    val subscribedTopic = auroraNotificationPreferences.prefs.getString("v4_aurora_subscribed_topic", null)
    val storedBandLabel = auroraNotificationPreferences.getGeomagLatitude()?.let { GeomagneticCalculator.getLatitudeBandLabel(it) }

    // Each coordinate is resolved separately, home location first, then the current location, and
    // either may still end up null.
    if (geoLat == null) {
        geoLat = locationRepository.getHomeLocation()?.latitude
            ?: locationRepository.fetchCurrentLocation()?.latitude
    }
    if (geoLon == null) {
        geoLon = locationRepository.getHomeLocation()?.longitude
            ?: locationRepository.fetchCurrentLocation()?.longitude
    }
    val freshGeomagLat = if (geoLat != null && geoLon != null) {
        GeomagneticCalculator.geomagneticLatitude(geoLat, geoLon)
    } else null
    val freshKp = freshGeomagLat?.let { GeomagneticCalculator.getMinKpForAuroraVisibility(it) }
    val freshBandLabel = freshGeomagLat?.let { GeomagneticCalculator.getLatitudeBandLabel(it) }
    // Freshly computed values win; the stored ones stand in when no coordinates are known
    val effectiveGeomagLat = freshGeomagLat ?: geomagLat
    val effectiveKp = if (freshGeomagLat != null) freshKp else autoKp
    // For example, a geomagnetic latitude of 40.0 gives true; with no geomagnetic latitude at all,
    // the flag is true only when the latitude is also unknown.
    val latitudeUnavailable = if (effectiveGeomagLat != null) effectiveGeomagLat < 45.0 else geoLat == null
    // update applies the copy atomically, so state fields not named here keep their current
    // values.
    _uiState.update { current ->
        current.copy(
            isAuroraVisibilityEnabled = isVisibilityEnabled,
            userLatitude = geoLat,
            userLongitude = geoLon,
            geomagneticLatitude = effectiveGeomagLat,
            autoKpThreshold = effectiveKp,
            geomagneticLatitudeBand = freshBandLabel ?: storedBandLabel,
            auroraSubscribedTopic = subscribedTopic,
            isLocationTooFarFromPole = latitudeUnavailable
        )
    }
    Timber.tag("NotificationsViewModel").d(
        "Loaded aurora visibility state: enabled=$isVisibilityEnabled, " +
        "geoLat=$geoLat, geoLon=$geoLon, geomagLat=$effectiveGeomagLat, " +
        "autoKp=$effectiveKp, topic=$subscribedTopic"
    )
}
