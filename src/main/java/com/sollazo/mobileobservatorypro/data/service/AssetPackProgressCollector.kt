/*
 * Turns the RequestResult stream of one asset pack download into state updates on the
 * AssetPackDownloadService. Loading resets the state, and Progress maps download progress into the
 * first 70% of the overall bar along with an ETA. Success runs extraction, moves to 100%, marks
 * the pack installed and reports completion. Both error kinds pass their exception to onError.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import kotlinx.coroutines.flow.FlowCollector

internal class AssetPackProgressCollector(
    private val service: AssetPackDownloadService,
    private val packName: String,
    private val startTime: Long,
    private val config: AssetPackConfig,
) : FlowCollector<RequestResult<*>> {
    override suspend fun emit(value: RequestResult<*>) {
        when (value) {
            is RequestResult.Loading ->
                service.updateState(packName, 0f, 0L, 0L, null)

            is RequestResult.Progress -> {
                // ETA is estimated from the average download rate since the start.
                val elapsedSec = (System.currentTimeMillis() - startTime) / 1000.0
                // Average rate since startTime. For example, 5,000,000 bytes after 10 s gives
                // 500,000 B/s, so 15,000,000 bytes remaining gives an ETA of 30 s.
                val totalBytesPerSecond = if (elapsedSec > 0.0) {
                    value.bytesProcessed / elapsedSec
                } else {
                    // Only reached when no time has elapsed or the clock moved backwards, so the
                    // division is skipped.
                    0.0
                }
                val remainingTotalBytes = value.totalBytes - value.bytesProcessed
                val estimatedSeconds = if (totalBytesPerSecond > 0.0) {
                    (remainingTotalBytes / totalBytesPerSecond).toInt()
                } else {
                    // No ETA until some bytes are processed, which avoids dividing by zero.
                    null
                }

                // The download covers the first 70% of the overall progress.
                service.updateState(
                    packName,
                    value.progress * 0.7f,
                    value.bytesProcessed,
                    value.totalBytes,
                    estimatedSeconds,
                )
            }

            is RequestResult.Success -> {
                try {
                    // Pins progress at 70% while extraction runs.
                    service.updateState(packName, 0.7f, 0L, 0L, null)
                    service.extractAssetPack(config)
                    service.updateState(packName, 1f, 0L, 0L, null)
                    // Reached only after extraction returns, so a failed extraction never marks
                    // the pack installed.
                    service.markInstalled(config.preferenceKey)
                    service.onComplete(packName)
                } catch (e: Exception) {
                    // Any exception from extraction, marking or onComplete ends here, and later
                    // steps are skipped.
                    service.onError(packName, e)
                }
            }

            is RequestResult.Error -> {
                service.onError(packName, value.exception)
            }

            is RequestResult.NotAuthenticatedError -> {
                service.onError(packName, value.exception)
            }
        }
    }
}
