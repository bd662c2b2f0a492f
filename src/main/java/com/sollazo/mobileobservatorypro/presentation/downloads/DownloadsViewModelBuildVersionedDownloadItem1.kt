/*
 * Gathers the remote version, the downloaded flag and the local version of one asset, in that
 * order, and maps them through resolveState, by default updateDownloadItemState, into one list
 * item.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadItemData
import com.sollazo.designsystem.component.DownloadState

/**
 * Builds a [DownloadItemData] for a versioned on-demand asset.
 */
internal suspend fun DownloadsViewModel.buildVersionedDownloadItem(
    itemId: String,
    category: DownloadCategory?,
    titleResId: Int?,
    isDownloaded: suspend () -> Boolean,
    checkRemoteVersion: suspend () -> Long?,
    getLocalVersion: (() -> Long?)?,
    downloadSize: String?,
    onDownload: (() -> Unit)?,
    resolveState: (Boolean, Long, Long?) -> DownloadState = this::updateDownloadItemState,
): DownloadItemData {
    val remoteVersion = checkRemoteVersion()
    val downloaded = isDownloaded()
    // A missing getter, a null result or a thrown exception all become 0L; with the default
    // resolver, a downloaded asset with remote version 5 and a failing getter shows
    // UpdateAvailable.
    val local = getLocalVersion?.let { getVersion ->
        try { getVersion() } catch (e: Exception) { null }
    } ?: 0L

    return DownloadItemData(
        itemId = itemId,
        category = category,
        titleResId = titleResId,
        downloadState = resolveState(downloaded, local, remoteVersion),
        downloadSize = downloadSize,
        onDownload = onDownload ?: {},
    )
}
