/*
 * Runs the prebuilt satellite database download from start to finish. It reports progress,
 * downloads through the service, installs the compressed file, then updates the service's
 * completion state and refreshes the satellite data. The outcome goes to onSuccess or onFailure,
 * and the finally block clears the service's downloadInProgress flag on every path.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import okhttp3.Request
import timber.log.Timber

internal class PrebuiltSatelliteDownload(
    private val progress: (Float, Long, Long, Int?) -> Unit,
    private val service: ArtificialSatellitesDownloadService,
    private val onSuccess: () -> Unit,
    private val onFailure: (Exception) -> Unit,
) {
    suspend operator fun invoke() {
        try {
            val startTime = System.currentTimeMillis()

            // Step 1: Starting
            progress(0f, 0L, 0L, null)

            val request =
                Request
                    .Builder()
                    .url(ApiConfig.Endpoints.satellitesV2DbUrl)
                    .build()

            // The same progress callback is handed to the service, so updates during the transfer
            // reach the same listener, and the returned byte counts are reused in the later
            // progress calls.
            val download = service.downloadPrebuiltDatabaseWithRetry(request, startTime, progress)

            // Step 2: Install database
            progress(
                0.7f,
                download.downloadedBytes,
                download.totalBytes,
                null,
            )
            // Installation works from the compressed file produced by the download; progress is
            // reported as 0.7 before it and 1.0 after, with the byte counts held at the download's
            // values.
            service.installPrebuiltDatabase(download.compressedFile)

            // Step 3: Complete
            progress(
                1.0f,
                download.downloadedBytes,
                download.totalBytes,
                null,
            )

            // These four calls run only after installation returned without throwing; if one of
            // them throws, the catch block still reports failure even though the database is
            // already installed.
            service.markDownloadComplete()
            service.saveCurrentVersion()
            service.enableSatelliteToggle()
            service.refreshSatelliteArray()

            CrashReporter.logBreadcrumb("Successfully downloaded and installed satellite database (1.0MB)")

            onSuccess()
        } catch (e: Exception) {
            Timber.e(e, "Failed to download prebuilt satellite database")
            // Insufficient storage is logged only as a breadcrumb with available and required
            // bytes, while every other exception is recorded as a network error against the
            // database URL.
            if (e is InsufficientStorageException) {
                CrashReporter.logBreadcrumb(
                    "Satellite update skipped: insufficient storage (${e.availableBytes}/${e.requiredBytes} bytes)",
                )
            } else {
                CrashReporter.recordNetworkError(
                    operation = "download_prebuilt_satellite_database",
                    endpoint = ApiConfig.Endpoints.satellitesV2DbUrl,
                    exception = e,
                    additionalData = mapOf("db_size_mb" to 1.0f),
                )
            }
            onFailure(e)
        } finally {
            // The flag is cleared whether the call ends normally or by exception.
            service.downloadInProgress = false
        }
    }
}
