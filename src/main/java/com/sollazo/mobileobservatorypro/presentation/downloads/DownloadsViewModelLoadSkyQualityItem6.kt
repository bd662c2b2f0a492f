/*
 * Suspend lambda that downloads the asset at ApiConfig.Endpoints.lightPollution2024VersionUrl
 * through skyQualityService's asset pack service and returns the Long that call produces.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.mobileobservatorypro.data.api.ApiConfig

internal class DownloadsViewModelLoadSkyQualityItem6(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Long {
    override suspend operator fun invoke(): Long =
        viewModel.skyQualityService.assetPackService.downloadAsset(ApiConfig.Endpoints.lightPollution2024VersionUrl)
}
