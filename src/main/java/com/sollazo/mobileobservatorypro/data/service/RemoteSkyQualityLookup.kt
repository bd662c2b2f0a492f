package com.sollazo.mobileobservatorypro.data.service

interface RemoteSkyQualityLookup {
    /**
     * Unavailable (with its reason) when no estimate is available for the coordinates.
     */
    suspend fun estimateSkyQuality(latitude: Double, longitude: Double): SkyQualityLookupResult
}
