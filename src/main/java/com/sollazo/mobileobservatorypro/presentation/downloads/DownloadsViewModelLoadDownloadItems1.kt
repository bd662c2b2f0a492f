/*
 * Rebuilds the downloads list in catalogEntries order in two passes. The first pass uses
 * refreshItem on existing items and is published at once with loading cleared, so rows appear
 * before any loader ends. The second pass runs every entry's loader concurrently and swaps in each
 * result.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import androidx.lifecycle.viewModelScope
import com.sollazo.designsystem.component.DownloadState
import kotlinx.coroutines.launch
import timber.log.Timber

private fun DownloadsViewModel.loadDownloadItems() {
    viewModelScope.launch {
        try {
            // If two items share an id, the later one wins.
            val existingItems = _uiState.value.downloadItems.associateBy { it.itemId }
            val initialItems = catalogEntries.map { entry ->
                refreshItem(existingItems[entry.id], entry)
            }
            _uiState.value = _uiState.value.copy(isLoading = false, downloadItems = initialItems, error = null)

            // Load every entry concurrently and swap in its result once ready.
            catalogEntries.forEach { entry ->
                launch {
                    // Each child needs its own catch, because the outer try covers only building
                    // and launching, not a child's later failure.
                    try {
                        val updatedEntry = entry.loader()
                        // Reads the current list at write time and replaces only the matching id while
                        // it is still CheckingVersion, keeping catalog order.
                        _uiState.value = _uiState.value.copy(
                            downloadItems = _uiState.value.downloadItems.map { item ->
                                if (item.itemId == entry.id && item.downloadState is DownloadState.CheckingVersion) updatedEntry else item
                            }
                        )
                    } catch (e: Exception) {
                        // A failed loader leaves every row as it was but sets the shared error,
                        // which a later loader success does not clear.
                        Timber.e(e, "Failed to load download items")
                        _uiState.value = _uiState.value.copy(isLoading = false, error = "Failed to load downloads: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load download items")
            // Reached when refreshItem or launching fails; downloadItems then keeps its previous
            // value.
            _uiState.value = _uiState.value.copy(isLoading = false, error = "Failed to load downloads: ${e.message}")
        }
    }
}
