/*
 * Starts the sounds asset pack download for the "sounds" item. It marks the item in progress,
 * builds callbacks from createDownloadCallbacks, and passes them with the asset pack config to the
 * asset pack download service.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService
import timber.log.Timber

internal fun DownloadsViewModel.startSoundsDownload() {
    try {
        updateItemState("sounds", DownloadState.InProgress())
        // The finalize step fetches the remote version from the config's versionUrl. It saves that
        // version under the sounds preference key only when the result is non-null, so a failed
        // lookup leaves the stored version unchanged.
        val callbacks = createDownloadCallbacks(
            key = "sounds",
            onSuccessFinalize = {
                val version = soundsService.assetPackDownloadService.fetchRemoteVersion(soundsService.buildAssetPackConfig().versionUrl)
                if (version != null) soundsService.assetPackDownloadService.saveVersion(version, SoundsDownloadService.versionPreferenceKey)
            }
        )
        soundsService.assetPackDownloadService.downloadAndInstall(
            soundsService.buildAssetPackConfig(),
            callbacks.onSuccess,
            callbacks.onError,
            callbacks.onProgress
        )
    } catch (e: Exception) {
        // An exception thrown while starting is logged, and the item shows an error state with the
        // exception message.
        Timber.e(e, "Failed to start sounds download")
        updateItemState("sounds", DownloadState.Error("Failed to start download: ${e.message}"))
    }
}
