/*
 * Starts the stars download. It marks the "stars" item in progress, then passes success, error and
 * progress callbacks built for that key to the stars service.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import timber.log.Timber

internal fun DownloadsViewModel.startStarsDownload() {
    try {
        updateItemState("stars", DownloadState.InProgress())
        val callbacks = createDownloadCallbacks(
            key = "stars"
        )
        starsService.downloadAndInstall(callbacks.onSuccess, callbacks.onError, callbacks.onProgress)
    } catch (e: Exception) {
        // A failure while starting turns the item into an error state.
        Timber.e(e, "Failed to start stars download")
        updateItemState("stars", DownloadState.Error("Failed to start download: ${e.message}"))
    }
}
