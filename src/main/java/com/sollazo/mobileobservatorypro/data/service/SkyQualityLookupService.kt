package com.sollazo.mobileobservatorypro.data.service

/**
 * Defaults give no remote lookup and a network check that always reports unavailable.
 */
class SkyQualityLookupService(
    private val localLookup: SkyQualityLocalLookup,
    private val remoteLookup: RemoteSkyQualityLookup? = null,
    private val isNetworkAvailable: () -> Boolean = { false }
)
