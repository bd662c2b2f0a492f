package com.sollazo.mobileobservatorypro.data.service

interface RemoteSkyQualityLookup {
    /**
     * Returns null when no estimate is available for the coordinates.
     */
    suspend fun estimateSkyQuality(latitude: Double, longitude: Double): SkyQualityEstimate?
}
