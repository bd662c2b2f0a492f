/*
 * Turns each download result into calls on the service. Loading and progress results drive
 * updateProgress, with a time estimate based on the average rate since startTime. A successful
 * file is installed into the database manager, the service is notified, the version is saved, and
 * the file is then deleted. Errors and authentication failures are recorded and passed to
 * handleFailure.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

internal class DownloadResultCollector<T>(
    private val service: ObjectDescriptionsDownloadService,
    private val startTime: Long
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked; a value that is not a RequestResult fails here with
        // ClassCastException.
        val result = value as RequestResult<File>
        when (result) {
            is RequestResult.Loading -> {
                // Loading resets the progress display to zero, with no time estimate.
                service.updateProgress(0f, 0L, 0L, null)
            }
            is RequestResult.Progress -> {
                // The estimate uses the mean rate since startTime. After 4 s with 2,000,000 of
                // 5,000,000 bytes done, the rate is 500,000 B/s and the remaining 3,000,000 bytes
                // give 6 s. With no elapsed time or no bytes yet, the rate is 0 and the estimate
                // is null.
                val elapsed = (System.currentTimeMillis() - startTime) / 1000.0
                val rate = if (elapsed > 0) result.bytesProcessed.toDouble() / elapsed else 0.0
                val remaining = (result.totalBytes - result.bytesProcessed).toDouble()
                val etaSeconds = if (rate > 0) (remaining / rate).toInt() else null
                
                service.updateProgress(
                    progress = result.progress, 
                    bytesProcessed = result.bytesProcessed, 
                    totalBytes = result.totalBytes, 
                    etaSeconds = etaSeconds
                )
            }
            is RequestResult.Success -> {
                val file = result.data
                try {
                    try {
                        ObjectDescriptionsDatabaseManager.downloadedCache = null
                        service.databaseManager.initializeFromFile(file)
                        service.clearStaleState()

                        CrashReporter.logBreadcrumb("Successfully downloaded object descriptions database")
                        Timber.i("✅ Object descriptions database installed successfully")
                        service.notifyInstalled()
                        
                        // Saving runs in a separate coroutine, so emit does not wait for it, and a
                        // failure there is not caught by the catch below.
                        service.scope.launch {
                            service.saveCurrentVersion()
                        }

                    } catch (e: Exception) {
                        CrashReporter.recordDatabaseError(e, "install_object_descriptions", "object_descriptions")
                        Timber.e(e, "Failed to install object descriptions database")
                        service.handleFailure(e)
                    }
                } finally {
                    // Runs whether installation succeeded or threw, so the downloaded file is
                    // removed in both cases.
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
            is RequestResult.Error -> {
                CrashReporter.recordNetworkError("download_object_descriptions", "object_descriptions.db", result.exception, null)
                Timber.e(result.exception, "Failed to download object descriptions database")
                service.handleFailure(result.exception)
            }
            is RequestResult.NotAuthenticatedError -> {
                CrashReporter.recordNetworkError("download_object_descriptions_auth", "object_descriptions.db", result.exception, null)
                Timber.e(result.exception, "Authentication error downloading object descriptions")
                service.handleFailure(result.exception)
            }
        }
    }
}
