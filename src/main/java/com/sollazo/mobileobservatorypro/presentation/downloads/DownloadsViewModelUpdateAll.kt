/*
 * Requests a download, one by one, for each item that was in the UpdateAvailable state when the
 * list was read at the start of the call.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import kotlinx.coroutines.delay

internal suspend fun DownloadsViewModel.updateAll() {
    val updateItems = _uiState.value.downloadItems.filter {
        it.downloadState is DownloadState.UpdateAvailable
    }
    for ((index, item) in updateItems.withIndex()) {
        requestDownload(item.itemId)
        // Pause between consecutive downloads, but not after the last one
        if (index < updateItems.size - 1) delay(500)
    }
}
