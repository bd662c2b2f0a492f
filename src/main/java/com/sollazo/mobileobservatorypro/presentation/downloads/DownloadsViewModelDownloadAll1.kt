/*
 * Queues a download for each item still in NotStarted, one request at a time and in list order,
 * inside viewModelScope.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import androidx.lifecycle.viewModelScope
import com.sollazo.designsystem.component.DownloadState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun DownloadsViewModel.downloadAll() {
    viewModelScope.launch {
        // Read once at launch, so items that reach NotStarted later are not picked up.
        val itemsToDownload = _uiState.value.downloadItems.filter {
            it.downloadState is DownloadState.NotStarted
        }
        itemsToDownload.forEachIndexed { index, item ->
            requestDownload(item.itemId)
            // Space out successive download requests.
            if (index < itemsToDownload.size - 1) {
                // Three items give two pauses, about one second in total.
                delay(500)
            }
        }
    }
}
