package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase

import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.MapPosition

import javax.inject.Inject

import kotlin.math.PI

/**
 * Use case for converting geographic coordinates to map coordinates.
 *
 * Converts latitude/longitude in radians to normalized map coordinates (u/v).
 */
class ConvertToMapCoordinatesUseCase @Inject constructor() {

    /**
     * Maps radians to normalised map coordinates. Longitude 0 gives u 0.5, π gives 1 and -π gives
     * 0. Latitude π/2 gives v 0 and -π/2 gives v 1. The id is passed through unchanged.
     */
    operator fun invoke(latitude: Double, longitude: Double, id: Int? = null): MapPosition {
        // Wrap u into the 0..1 range
        var u = longitude.toFloat() / (2 * PI).toFloat() + 0.5f
        // Only one wrap is applied, so u lands in 0..1 only for longitudes within -3π..3π. For
        // example, 3π/2 gives 1.25, which wraps to 0.25. A u of exactly 1 is kept.
        if (u > 1f) {
            u -= 1f
        } else if (u < 0f) {
            u += 1f
        }
        return MapPosition(
            u,
            -latitude.toFloat() / PI.toFloat() + 0.5f,
            Math.toDegrees(latitude),
            Math.toDegrees(longitude),
            id
        )
    }
}
