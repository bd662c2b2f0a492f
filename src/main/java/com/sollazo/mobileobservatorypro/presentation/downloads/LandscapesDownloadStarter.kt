/*
 * Starts the landscapes asset-pack download and reports its progress under the "landscapes" key.
 * Once the download succeeds, the remote version is saved. An exception while starting is logged
 * and turns the item into an error.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import timber.log.Timber

/**
 * Starts the landscapes download for the supplied [viewModel].
 */
fun startLandscapesDownload(viewModel: DownloadsViewModel) {
    try {
        viewModel.updateItemState("landscapes", DownloadState.InProgress())
        val callbacks =
            viewModel.createDownloadCallbacks(
                key = "landscapes",
                onSuccessFinalize = {
                    saveLandscapesVersion(viewModel.landscapesService)
                }
            )
        // The config built here drives the download. On success, saveLandscapesVersion calls
        // buildConfig again to get the version URL and preference key.
        viewModel.landscapesService.assetPackDownloadService.downloadAndInstall(
            config = viewModel.landscapesService.buildConfig(),
            onSuccess = callbacks.onSuccess,
            onError = callbacks.onError,
            onProgress = callbacks.onProgress
        )
    } catch (e: Exception) {
        Timber.e(e, "Failed to start landscapes download")
        viewModel.updateItemState(
            "landscapes",
            DownloadState.Error("Failed to start download: ${e.message}")
        )
    }
}
