/*
 * Runs the Sky Quality Atlas download through the sky quality service's asset pack downloader. The
 * config built by buildAssetPackConfig is passed along with the success, error and progress
 * callbacks made for the "sky_quality" key. The finalize step fetches the remote version from the
 * SKY_QUALITY_VERSION endpoint and saves it only when the fetch returns a value.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import timber.log.Timber

suspend fun startSkyQualityDownload(viewModel: DownloadsViewModel) {
        try {
            viewModel.updateItemState("sky_quality", DownloadState.InProgress())

            val callbacks = viewModel.createDownloadCallbacks(
                "sky_quality",
                onSuccessFinalize = {
                    // Fetch the latest version and store it
                    val downloader = viewModel.skyQualityService.assetPackDownloadService
                    val version = downloader.fetchRemoteVersion(ApiConfig.Endpoints.SKY_QUALITY_VERSION)
                    if (version != null) {
                        // The version is saved under an explicit key string, passed here at the
                        // call.
                        downloader.saveVersion(version, "sky_quality_atlas_downloaded_version")
                    }
                }
            )

            // Start the download
            val skyQualityService = viewModel.skyQualityService
            // The same service supplies both the downloader and its config, so the download reads
            // its settings from skyQualityService.
            skyQualityService.assetPackDownloadService.downloadAndInstall(
                skyQualityService.buildAssetPackConfig(),
                callbacks.onSuccess,
                callbacks.onError,
                callbacks.onProgress
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to start Sky Quality Atlas download")
            viewModel.updateItemState("sky_quality", DownloadState.Error("Failed to start download: ${e.message}"))
        }
    }
