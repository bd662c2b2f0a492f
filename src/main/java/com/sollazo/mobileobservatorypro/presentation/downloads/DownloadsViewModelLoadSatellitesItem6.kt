/*
 * Suspend lambda whose Long result comes from artificialSatellitesService.checkVersion, not from a
 * download call.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

internal class DownloadsViewModelLoadSatellitesItem6(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Long {
    override suspend operator fun invoke(): Long = viewModel.artificialSatellitesService.checkVersion()
}
