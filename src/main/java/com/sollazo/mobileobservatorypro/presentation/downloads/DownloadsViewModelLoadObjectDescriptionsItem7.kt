/*
 * Suspend lambda asking the repository behind objectDescriptionsService whether its data is
 * already downloaded, returning that Boolean as is.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

internal class DownloadsViewModelLoadObjectDescriptionsItem7(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean =
        viewModel.objectDescriptionsService.repository
            .isDownloaded()
}
