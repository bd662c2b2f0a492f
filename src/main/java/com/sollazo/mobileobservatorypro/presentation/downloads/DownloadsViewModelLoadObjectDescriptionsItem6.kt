/*
 * Suspend lambda that runs objectDescriptionsService.download and passes back the Long it returns,
 * unchanged.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

internal class DownloadsViewModelLoadObjectDescriptionsItem6(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Long {
    override suspend operator fun invoke(): Long = viewModel.objectDescriptionsService.download()
}
