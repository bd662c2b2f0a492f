/*
 * Turns each download result into calls on the service, and measures transfer speed and time
 * remaining from startTime, which is given when the collector is built. A Success records
 * completion in the default shared preferences, saves the current version, reports full progress,
 * and then fires and clears the waiting listeners.
 */
package com.sollazo.mobileobservatorypro.data.service

import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collector for download results.
 */
internal class StarsDownloadServicePerformStarsDownloadCollector(
    private val `service`: StarsDownloadService,
    private val startTime: Long,
) : FlowCollector<RequestResult<Unit>> {
    override suspend fun emit(requestResult: RequestResult<Unit>): Unit {
        var progress: Float
        var speedBytesPerSecond: Double
        var elapsedSeconds: Double
        var remainingBytes: Long
        var estimatedTimeRemaining: Int?
        when (requestResult) {
            is RequestResult.Loading -> {
                `service`.reportProgress(0f, 0L, 0L, null)
            }

            is RequestResult.Progress -> {
                progress = requestResult.progress
                val current = System.currentTimeMillis()
                // Speed is the average over the whole download, not the recent rate. For example,
                // 2,000,000 bytes after 4 s gives 500,000 B/s; with 5,000,000 bytes in total, the
                // 3,000,000 left give an estimate of 6 s.
                elapsedSeconds = (current - startTime).toDouble() / 1000.0
                speedBytesPerSecond = if (elapsedSeconds > 0.0) {
                    requestResult.bytesProcessed.toDouble() / elapsedSeconds
                } else {
                    0.0
                }
                remainingBytes = requestResult.totalBytes - requestResult.bytesProcessed
                // Speed is above zero only when both the elapsed time and the bytes processed are
                // above zero, so an early update reports no estimate.
                estimatedTimeRemaining = if (speedBytesPerSecond > 0.0) {
                    (remainingBytes.toDouble() / speedBytesPerSecond).toInt()
                } else {
                    null
                }
                `service`.reportProgress(
                    progress,
                    requestResult.bytesProcessed,
                    requestResult.totalBytes,
                    estimatedTimeRemaining
                )
            }

            is RequestResult.Success -> {
                val prefs = PreferenceManager.getDefaultSharedPreferences(`service`.context)
                // apply writes asynchronously, so the flag may not be on disk yet when the
                // listeners below run.
                prefs.edit().putBoolean("stars_downloaded", true)
                    .putLong("stars_downloaded_timestamp", System.currentTimeMillis())
                    .apply()
                `service`.saveCurrentVersion()
                `service`.reportProgress(1f, 0L, 0L, null)
                Timber.d("Stars download completed successfully")
                // The list is copied and cleared under the lock, so each waiting listener is
                // called once, outside the lock, and listeners added afterwards wait for a later
                // success.
                val listeners = synchronized(`service`.lock) {
                    val copy = `service`.downloadListeners.toList()
                    `service`.downloadListeners.clear()
                    copy
                }
                listeners.forEach {
                    it.callback()
                }
            }

            is RequestResult.Error -> {
                `service`.reportError(requestResult.exception)
            }

            is RequestResult.NotAuthenticatedError -> {
                // Handled the same way as Error.
                `service`.reportError(requestResult.exception)
            }
        }
    }
}
