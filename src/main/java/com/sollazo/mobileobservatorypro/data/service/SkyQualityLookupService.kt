/*
 * Bundles local and optional remote lookups with a network check that defaults to false.
 */
package com.sollazo.mobileobservatorypro.data.service

class SkyQualityLookupService(
    val localLookup: SkyQualityLocalLookup,
    val remoteLookup: RemoteSkyQualityLookup? = null,
    val isNetworkAvailable: () -> Boolean = { false }
)
