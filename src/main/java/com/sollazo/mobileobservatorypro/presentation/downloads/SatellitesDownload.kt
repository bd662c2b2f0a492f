/*
 * Marks the "satellites" item as in progress and builds view model callbacks keyed by that name.
 * It then starts the prebuilt satellites download with the success, error and progress callbacks.
 * The finalize step stores the version only when checkVersion returns a non-null value.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import timber.log.Timber

suspend fun startSatellitesDownload(viewModel: DownloadsViewModel) {
        try {
            viewModel.updateItemState("satellites", DownloadState.InProgress())

            val callbacks = viewModel.createDownloadCallbacks(
                "satellites",
                onSuccessFinalize = {
                    // Fetch the latest version and store it
                    val version = viewModel.artificialSatellitesService.checkVersion()
                    if (version != null) {
                        viewModel.artificialSatellitesService.storeVersion(version)
                    }
                }
            )

            // Start the download
            viewModel.artificialSatellitesService.downloadAndInstallPrebuiltSatellites(
                callbacks.onSuccess,
                callbacks.onError,
                callbacks.onProgress
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to start satellites download")
            // Exceptions thrown during setup or the start call end here, and set an Error state
            // with the exception message.
            viewModel.updateItemState("satellites", DownloadState.Error("Failed to start download: ${e.message}"))
        }
    }
