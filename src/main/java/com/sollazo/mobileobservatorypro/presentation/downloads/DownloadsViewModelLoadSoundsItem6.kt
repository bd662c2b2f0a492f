/*
 * Suspend lambda that downloads the sounds asset from SoundsDownloadService.fallbackUrl through
 * soundsService's asset pack download service and returns the Long from downloadAsset.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService

internal class DownloadsViewModelLoadSoundsItem6(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Long {
    override suspend operator fun invoke(): Long =
        viewModel.soundsService.assetPackDownloadService
            .downloadAsset(SoundsDownloadService.fallbackUrl)
}
