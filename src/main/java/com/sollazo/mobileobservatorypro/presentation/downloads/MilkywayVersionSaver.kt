package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService

/**
 * Fetches the latest Milky Way version from the server and persists it.
 * No-ops when the fetch fails.
 */
suspend fun saveMilkywayVersion(service: MilkywayDownloadService) {
    // A failed fetch returns early, keeping whatever version was saved before.
    val version =
        service.assetPackDownloadService.fetchRemoteVersion(service.buildAssetPackConfig().versionUrl)
            ?: return
    // Stored under the Milky Way service's own preference key.
    service.assetPackDownloadService.saveVersion(
        version,
        service.buildAssetPackConfig().versionPreferenceKey
    )
}
