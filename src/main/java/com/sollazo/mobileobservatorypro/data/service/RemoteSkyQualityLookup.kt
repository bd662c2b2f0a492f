package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.core.domain.model.SkyQualityEstimate

interface RemoteSkyQualityLookup {
    /**
     * Returns null when no estimate is available for the coordinates.
     */
    suspend fun estimateSkyQuality(latitude: Double, longitude: Double): SkyQualityEstimate?
}
