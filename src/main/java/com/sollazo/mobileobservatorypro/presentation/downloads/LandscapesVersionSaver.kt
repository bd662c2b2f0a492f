package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService

/**
 * Fetches the latest landscapes version from the server and persists it.
 * No-ops when the fetch fails.
 */
suspend fun saveLandscapesVersion(service: LandscapesDownloadService) {
    // A failed fetch returns early, keeping whatever version was saved before.
    val version =
        service.assetPackDownloadService.fetchRemoteVersion(service.buildConfig().versionUrl)
            ?: return
    // Stored under the landscapes service's own preference key.
    service.assetPackDownloadService.saveVersion(
        version,
        service.buildConfig().versionPreferenceKey
    )
}
