/*
 * Pairs a location after a sky quality update with the reason sky quality was unavailable, which
 * is null when no reason is given.
 */
package com.sollazo.feature.location.domain.service

import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation

data class SkyQualityLocationUpdateResult(
    val location: UserLocation,
    val unavailableReason: SkyQualityUnavailableReason? = null,
)
