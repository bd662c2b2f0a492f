/*
 * Suspend lambda reporting the downloaded state of artificialSatellitesService through
 * isDownloadedAsync, returning its Boolean unchanged.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

internal class DownloadsViewModelLoadSatellitesItem7(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean = viewModel.artificialSatellitesService.isDownloadedAsync()
}
