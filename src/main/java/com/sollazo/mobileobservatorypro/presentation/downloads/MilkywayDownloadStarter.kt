/*
 * Starts the Milky Way asset-pack download under the "milkyway" key and passes it callbacks that
 * save the remote version once it succeeds. An exception thrown while starting is logged and sets
 * the item to an error.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import timber.log.Timber

/**
 * Starts the Milky Way download for the supplied [viewModel].
 */
fun startMilkywayDownload(viewModel: DownloadsViewModel) {
    try {
        viewModel.updateItemState("milkyway", DownloadState.InProgress())
        val callbacks =
            viewModel.createDownloadCallbacks(
                key = "milkyway",
                onSuccessFinalize = {
                    saveMilkywayVersion(viewModel.milkywayService)
                }
            )
        // The download uses buildAssetPackConfig here. The success step rebuilds the same config
        // to find where to fetch and store the version.
        viewModel.milkywayService.assetPackDownloadService.downloadAndInstall(
            config = viewModel.milkywayService.buildAssetPackConfig(),
            onSuccess = callbacks.onSuccess,
            onError = callbacks.onError,
            onProgress = callbacks.onProgress
        )
    } catch (e: Exception) {
        Timber.e(e, "Failed to start milkyway download")
        viewModel.updateItemState(
            "milkyway",
            DownloadState.Error("Failed to start download: ${e.message}")
        )
    }
}
