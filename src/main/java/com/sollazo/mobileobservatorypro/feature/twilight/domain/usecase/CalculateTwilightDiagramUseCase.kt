package com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation

/**
 * A flat horizon never matches; otherwise the position must be within 20.0 of its coordinates.
 */
fun isNearHorizon(horizon: TopographicHorizon, position: DatePosition): Boolean {
    if (horizon.flat) return false
    val horizonLocation = GeoLocation(
        "twilight_horizon",
        position.dateTime.zone.id,
        horizon.longitude.toFloat(),
        horizon.latitude.toFloat()
    )
    return horizonLocation.isClose(position.geoLocation, 20.0f)
}
