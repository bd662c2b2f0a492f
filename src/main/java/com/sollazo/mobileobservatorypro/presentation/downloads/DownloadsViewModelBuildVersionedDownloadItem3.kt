package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState

/**
 * Resolves the download state of a versioned item from its local and remote versions.
 */
internal fun DownloadsViewModel.updateDownloadItemState(
    isDownloaded: Boolean,
    localVersion: Long,
    remoteVersion: Long?,
): DownloadState {
    // Checked in order: an item that is not downloaded is NotStarted whatever its versions.
    return when {
        !isDownloaded -> DownloadState.NotStarted
        // An unknown remote version counts as up to date.
        remoteVersion == null -> DownloadState.Success()
        localVersion >= remoteVersion -> DownloadState.Success()
        else -> DownloadState.UpdateAvailable()
    }
}
