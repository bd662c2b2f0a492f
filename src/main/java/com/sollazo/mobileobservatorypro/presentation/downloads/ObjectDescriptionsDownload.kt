/*
 * Marks the "object_descriptions" item as in progress and asks the view model for a callback set
 * for that key. It then hands the success, error and progress callbacks to the service's
 * downloadAndInstall. The finalize step saves the database version only when checkDatabaseVersion
 * returns one.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import timber.log.Timber

suspend fun startObjectDescriptionsDownload(viewModel: DownloadsViewModel) {
        try {
            viewModel.updateItemState("object_descriptions", DownloadState.InProgress())

            val callbacks = viewModel.createDownloadCallbacks(
                "object_descriptions",
                onSuccessFinalize = {
                    // Fetch the latest version and store it
                    val version = viewModel.objectDescriptionsService.checkDatabaseVersion()
                    if (version != null) {
                        viewModel.objectDescriptionsService.saveVersionNumber(version)
                    }
                }
            )

            // Start the download
            viewModel.objectDescriptionsService.downloadAndInstall(callbacks.onSuccess, callbacks.onError, callbacks.onProgress)
        } catch (e: Exception) {
            Timber.e(e, "Failed to start Object Descriptions download")
            // This catches exceptions thrown while building the callbacks or calling
            // downloadAndInstall, and turns them into an Error state for the same key.
            viewModel.updateItemState("object_descriptions", DownloadState.Error("Failed to start download: ${e.message}"))
        }
    }
