package com.sollazo.mobileobservatorypro.data.service

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend wrapper around [ArtificialSatellitesDownloadService.downloadAndInstallPrebuiltSatellites].
 * Suspends until the download completes or fails and returns the outcome as a [Result].
 */
class DownloadAndInstallSatellitesBlock(
    private val service: ArtificialSatellitesDownloadService,
) {
    suspend operator fun invoke(): Result<Unit> {
        // Either callback resumes the caller with a Result, and progress updates are dropped. With
        // no cancellation handler registered, cancelling only ends the wait.
        return suspendCancellableCoroutine { continuation ->
            service.downloadAndInstallPrebuiltSatellites(
                onSuccess = { continuation.resume(Result.success(Unit)) },
                onError = { error: Throwable -> continuation.resume(Result.failure(error)) },
                onProgress = { _: Float, _: Long, _: Long, _: Int? -> },
            )
        }
    }
}
