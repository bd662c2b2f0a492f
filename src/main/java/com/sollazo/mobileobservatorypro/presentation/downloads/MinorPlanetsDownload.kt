/*
 * Collects the use case's flow of RequestResult values and maps each one onto the "minor_planets"
 * item state in the view model. Progress results become an InProgress state that carries byte
 * counts and a time-remaining estimate. Success fetches the version details and passes a
 * metadata-save action to onDownloadSuccess. Error results, and any exception thrown while
 * starting or collecting, set an Error state that carries the message.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadState
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import timber.log.Timber

suspend fun startMinorPlanetsDownload(viewModel: DownloadsViewModel) {
        try {
            viewModel.updateItemState("minor_planets", DownloadState.InProgress())
            // This is read once, before collecting starts, so every speed below is an average over
            // the whole download rather than a recent rate.
            val startTime = System.currentTimeMillis()

            viewModel.downloadMinorPlanetFileUseCase.execute()
                .collect { result ->
                    when (result) {
                        is RequestResult.Loading -> {
                            if (result.isLoading) {
                                viewModel.updateItemState("minor_planets", DownloadState.InProgress())
                            }
                        }

                        is RequestResult.Progress -> {
                            val elapsedTime = System.currentTimeMillis() - startTime
                            val elapsedSeconds = elapsedTime / 1000.0
                            // The guard is needed because elapsedSeconds is 0.0 within the first
                            // millisecond. Example: 2,000,000 bytes after 4,000 ms gives 4.0
                            // seconds and 500,000 bytes per second.
                            val speedBytesPerSecond = if (elapsedSeconds > 0) {
                                result.bytesProcessed / elapsedSeconds
                            } else {
                                0.0
                            }

                            // Calculate time remaining
                            val remainingBytes = result.totalBytes - result.bytesProcessed
                            // This is null while no bytes have arrived, because the speed is then
                            // 0. Continuing the example, 10,000,000 total bytes leaves 8,000,000,
                            // which gives 16 seconds; toInt drops any fraction.
                            val remainingSeconds = if (speedBytesPerSecond > 0) {
                                (remainingBytes / speedBytesPerSecond).toInt()
                            } else {
                                null
                            }

                            viewModel.updateItemState(
                                "minor_planets",
                                DownloadState.InProgress(
                                    progress = result.progress,
                                    bytesDownloaded = result.bytesProcessed,
                                    totalBytes = result.totalBytes,
                                    timeRemainingSeconds = remainingSeconds
                                )
                            )
                        }

                        is RequestResult.Success -> {
                            Timber.i("DownloadsViewModel: Minor Planets - File downloaded successfully: ${result.data}")
                            
                             // Get version details after download
                            val versionResult = viewModel.fetchMinorPlanetVersionResult()
                            // Any result from the version lookup other than Success leaves
                            // versionDto null, so the download is still reported as Success, with
                            // a null version.
                            val versionDto = (versionResult as? RequestResult.Success)?.data
                            
                            val downloadState = DownloadState.Success(
                                version = versionDto?.lastModified
                            )
                            
                            // The metadata save is passed as a lambda, so onDownloadSuccess
                            // decides whether and when it runs.
                            viewModel.onDownloadSuccess("minor_planets", downloadState) {
                                saveMinorPlanetMetadata(viewModel, versionDto)
                            }
                        }

                        is RequestResult.Error -> {
                            Timber.d("DownloadsViewModel: Minor Planets - Download failed: ${result.exception.message}")
                            // Both failure branches produce the same Error state type; only the
                            // message prefix tells a failed download apart from a failed
                            // authentication.
                            viewModel.updateItemState("minor_planets",
                                DownloadState.Error("Download failed: ${result.exception.message}")
                            )
                        }

                        is RequestResult.NotAuthenticatedError -> {
                            Timber.d("DownloadsViewModel: Minor Planets - Not authenticated: ${result.exception.message}")
                            viewModel.updateItemState("minor_planets",
                                DownloadState.Error("Authentication failed: ${result.exception.message}")
                            )
                        }
                    }
                }
        } catch (e: Exception) {
            Timber.e(e, "Failed to start Minor Planets download")
            viewModel.updateItemState("minor_planets", DownloadState.Error("Failed to start download: ${e.message}"))
        }
    }
