/*
 * Applies a sky quality selection to a location, with force passed to both variants; the
 * background variant may return null instead of a result.
 */
package com.sollazo.feature.location.domain.service

import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.domain.model.UserLocation

interface SkyQualityLocationUpdater {
    suspend fun updateSkyQuality(
        location: UserLocation,
        selection: SkyQualitySelection,
        force: Boolean,
    ): SkyQualityLocationUpdateResult

    suspend fun updateSkyQualityInBackground(
        location: UserLocation,
        selection: SkyQualitySelection,
        force: Boolean,
    ): SkyQualityLocationUpdateResult?
}
