/*
 * Suspend lambda that runs starsService.download and returns its Long result.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

internal class DownloadsViewModelLoadStarsItem6(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Long {
    override suspend operator fun invoke(): Long = viewModel.starsService.download()
}
