/*
 * Suspend lambda returning starsService.isDownloaded, the stars data's downloaded state.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

internal class DownloadsViewModelLoadStarsItem7(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean = viewModel.starsService.isDownloaded()
}
