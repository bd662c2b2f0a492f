package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.core.domain.model.SkyQualityUnavailableReason

/**
 * Looks a point up in the downloaded light-pollution atlas (SkyQualityDownloadService's
 * requiredAssetPaths). Points off the globe are OUT_OF_BOUNDS. The atlas tile reader
 * (SkyQualityLocalTileReader) is not in this build, so every other point answers DATASET_MISSING
 * and the updater falls back to the remote lookup when one is given.
 */
class SkyQualityLocalLookup {
    fun lookup(latitude: Double, longitude: Double): SkyQualityLookupResult =
        if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
            SkyQualityLookupResult.Unavailable(SkyQualityUnavailableReason.OUT_OF_BOUNDS)
        } else {
            SkyQualityLookupResult.Unavailable(SkyQualityUnavailableReason.DATASET_MISSING)
        }
}
