package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService
import timber.log.Timber

internal fun DownloadsViewModel.startSoundsDownload() {
    try {
        updateItemState("sounds", DownloadState.InProgress())
        // On success the remote version is fetched and saved; if it is null, nothing is saved.
        val callbacks = createDownloadCallbacks(
            itemId = "sounds",
            onSuccess = {
                val version = soundsService.assetPackDownloadService.fetchRemoteVersion(SoundsDownloadService.FALLBACK_URL)
                if (version != null) soundsService.assetPackDownloadService.saveVersion(version, SoundsDownloadService.VERSION_PREFERENCE_KEY)
            }
        )
        soundsService.assetPackDownloadService.download(
            soundsService.buildAssetPackConfig(),
            callbacks.onSuccess,
            callbacks.onError,
            callbacks.onProgress
        )
    } catch (e: Exception) {
        // Only exceptions thrown while starting land here; they replace InProgress with Error.
        Timber.e("Failed to start sounds download", e)
        updateItemState("sounds", DownloadState.Error("Failed to start download: ${e.message}"))
    }
}
