package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import timber.log.Timber

internal fun DownloadsViewModel.startStarsDownload() {
    try {
        updateItemState("stars", DownloadState.InProgress())
        val callbacks = createDownloadCallbacks(
            itemId = "stars"
        )
        starsService.download(callbacks.onSuccess, callbacks.onError, callbacks.onProgress)
    } catch (e: Exception) {
        // Exceptions thrown while starting replace the InProgress set above with Error, so the
        // item isn't left showing progress.
        Timber.e("Failed to start stars download", e)
        updateItemState("stars", DownloadState.Error("Failed to start download: ${e.message}"))
    }
}
