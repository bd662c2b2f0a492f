/*
 * Runs a download through downloadService.downloader and copies its callbacks into the view
 * model's internal _state. Progress callbacks set downloadProgress, while completion and errors
 * clear isDownloading. It suspends, so callers must run it in a coroutine.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import timber.log.Timber

/**
 * Starts downloading the Milky Way image pack, reporting progress and completion to the settings state.
 */
internal suspend fun PlanisphereMilkyWaySettingsViewModel.startDownload() {
    try {
        downloadService.downloader.download(
            downloadService.downloadRequest(),
            onProgress = { progress ->
                _state.value = _state.value.copy(downloadProgress = progress)
            },
            onComplete = { isDownloaded, isUpdate ->
                _state.value = _state.value.copy(
                    isDownloading = false,
                    downloadProgress = if (isDownloaded) 1f else 0f,
                    isUpdateAvailable = isDownloaded && isUpdate
                )
                if (isDownloaded) {
                    Timber.d("Milky Way image available (isUpdate=$isUpdate)")
                } else {
                    Timber.e("Milky Way image not available")
                }
            },
            onError = {
                Timber.e("Milky Way download failed")
                _state.value = _state.value.copy(isDownloading = false, downloadProgress = 0f)
            }
        )
    } catch (e: Exception) {
        Timber.e(e, "Error initiating Milky Way download")
        _state.value = _state.value.copy(isDownloading = false)
    }
}
