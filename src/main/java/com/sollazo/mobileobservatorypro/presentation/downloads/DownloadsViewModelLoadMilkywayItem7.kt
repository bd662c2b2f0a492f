/*
 * Suspend lambda that reports whether viewModel.milkywayService considers its data downloaded, by
 * calling isDownloaded on each invocation.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

internal class DownloadsViewModelLoadMilkywayItem7(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean = viewModel.milkywayService.isDownloaded()
}
