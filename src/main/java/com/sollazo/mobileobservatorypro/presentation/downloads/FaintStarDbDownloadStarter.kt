/*
 * Starts the faint-star database download by marking the "faint_stars_db" item in progress,
 * building callbacks for that key whose success step saves the server version, and passing them to
 * the service. A failure while starting is logged and shown as an error on the item.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import timber.log.Timber

/**
 * Starts the faint-star-DB download for the supplied [viewModel].
 */
fun startFaintStarDbDownload(viewModel: DownloadsViewModel) {
    try {
        viewModel.updateItemState("faint_stars_db", DownloadState.InProgress())
        val callbacks =
            viewModel.createDownloadCallbacks(
                key = "faint_stars_db",
                onSuccessFinalize = {
                    saveFaintStarDbVersion(viewModel.faintStarDbService)
                }
            )
        viewModel.faintStarDbService.downloadAndInstallDatabase(
            onComplete = callbacks.onSuccess,
            onError = callbacks.onError,
            onProgress = callbacks.onProgress
        )
    } catch (e: Exception) {
        // Only exceptions thrown while the download is being started end up here. Failures during
        // the download itself go to callbacks.onError.
        Timber.e(e, "Failed to start faint star DB download")
        viewModel.updateItemState(
            "faint_stars_db",
            com.sollazo.designsystem.component.DownloadState.Error(
                "Failed to start download: ${e.message}"
            )
        )
    }
}
