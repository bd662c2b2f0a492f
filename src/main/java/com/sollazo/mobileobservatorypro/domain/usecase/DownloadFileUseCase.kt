/*
 * Downloads a URL into a uniquely named temporary file beside the destination, then moves or
 * copies it into place, reporting state as a Flow of RequestResult values. execute builds the
 * request and runs downloadToTempFile through the retry policy. The progress lambda passed in
 * returns the time of the last emitted progress, which is fed back on the next chunk. After an
 * attempt succeeds, the file is placed, checked for emptiness, and a final progress and Success
 * are emitted. Non-cancellation exceptions are logged and emitted as Error.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import com.sollazo.mobileobservatorypro.utils.NetworkRetryPolicy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class DownloadFileUseCase @Inject constructor(
    private val httpClient: OkHttpClient
) {
    private val retryPolicy = NetworkRetryPolicy.createDefault()

    private data class DownloadAttemptResult(
        val downloadedBytes: Long,
        val totalBytes: Long
    )

    /**
     * Runs one blocking download attempt into tempFile. Any HTTP failure or short read throws,
     * leaving the decision to retry to the caller.
     */
    private suspend fun downloadToTempFile(
        request: Request,
        tempFile: File,
        onProgress: suspend (downloadedBytes: Long, totalBytes: Long, startTime: Long, lastProgressTime: Long) -> Long
    ): DownloadAttemptResult {
        tempFile.parentFile?.mkdirs()
        // Removes any partial file left by an earlier attempt, so each attempt starts from an
        // empty file.
        if (tempFile.exists()) {
            tempFile.delete()
        }

        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}: ${response.message}")
            }
            val responseBody = response.body!!
            // Is -1 when the server gives no length. In that case progress emission and the
            // completeness check below are both skipped.
            val totalBytes = responseBody.contentLength()

            var downloadedBytes = 0L
            val startTime = System.currentTimeMillis()
            var lastProgressTime = startTime

            FileOutputStream(tempFile).use { output ->
                responseBody.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int

                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead
                        // The callback decides whether to emit. Its return value becomes the new
                        // throttle timestamp for the next chunk.
                        lastProgressTime = onProgress(
                            downloadedBytes,
                            totalBytes,
                            startTime,
                            lastProgressTime
                        )
                    }
                }
                // Forces the written bytes to disk before the stream closes, so the later rename
                // or copy sees the full content.
                output.fd.sync()
            }

            // For example, an expected 1000 bytes with only 800 read throws here, and the attempt
            // fails.
            if (totalBytes > 0 && downloadedBytes < totalBytes) {
                throw IOException(
                    "Download incomplete: expected $totalBytes bytes but got $downloadedBytes bytes"
                )
            }

            return DownloadAttemptResult(downloadedBytes, totalBytes)
        }
    }

    fun execute(destination: File, url: String): Flow<RequestResult<File>> = flow {
        emit(RequestResult.Loading(true))

        destination.parentFile?.mkdirs()

        // The random suffix keeps concurrent downloads to the same destination from sharing a temp
        // file.
        val tempFile = File(destination.parentFile, "${destination.name}.download.${UUID.randomUUID()}")

        try {
            val request = Request.Builder()
                .url(url)
                .build()

            val result = retryPolicy.executeWithRetry(operationName = "File Download") {
                downloadToTempFile(request, tempFile) { downloadedBytes, totalBytes, startTime, lastProgressTime ->
                    val currentTime = System.currentTimeMillis()

                    // Throttles emission to at most one per 100 ms. With the last emission at 1000
                    // ms, a chunk at 1050 returns 1000 unchanged; a chunk at 1100 emits and
                    // returns 1100.
                    if (currentTime - lastProgressTime >= 100 && totalBytes > 0) {
                        // For example, 250 of 1000 bytes gives 0.25.
                        val progress = downloadedBytes.toFloat() / totalBytes
                        val elapsedSec = (currentTime - startTime) / 1000.0
                        val speedBytesPerSec = if (elapsedSec > 0) downloadedBytes / elapsedSec else 0.0
                        val remainingBytes = maxOf(0L, totalBytes - downloadedBytes)
                        // Estimated remaining seconds; the value is not used
                        if (speedBytesPerSec > 0) {
                            (remainingBytes / speedBytesPerSec).toInt()
                        } else {
                            null
                        }
                        emit(
                            RequestResult.Progress(
                                progress = progress,
                                bytesProcessed = downloadedBytes,
                                totalBytes = totalBytes
                            )
                        )
                        currentTime
                    } else {
                        lastProgressTime
                    }
                }
            }

            destination.parentFile?.mkdirs()

            // Renames only when no destination exists. If one exists or the rename fails, the temp
            // file is copied over it and then deleted.
            if (!destination.exists() && tempFile.renameTo(destination)) {
                // avoids redundant copy
            } else {
                tempFile.copyTo(destination, overwrite = true)
                tempFile.delete()
            }

            val destinationSize = destination.length()
            // An empty result is removed and reported as Error, and the flow ends without Success.
            if (destinationSize == 0L) {
                destination.delete()
                emit(RequestResult.Error(Exception("Downloaded file is empty")))
                return@flow
            }

            // Ensure final progress reflects content-length based totals.
            if (result.totalBytes > 0) {
                emit(
                    RequestResult.Progress(
                        progress = 1f,
                        bytesProcessed = result.downloadedBytes,
                        totalBytes = result.totalBytes
                    )
                )
            }

            emit(RequestResult.Success(destination))
        } catch (cancellationException: CancellationException) {
            // Cleans up, then rethrows so cancellation propagates; the catch operator below also
            // rethrows it.
            tempFile.delete()
            throw cancellationException
        } catch (e: Exception) {
            tempFile.delete()
            throw e
        }
    }.catch { e ->
        if (e !is Exception || e is CancellationException) throw e
        // Only ordinary Exceptions reach this point; each becomes a single Error emission after
        // logging.
        Timber.tag("DownloadFileUseCase").e(e, "Download failed: ${e.message}")
        emit(RequestResult.Error(e))
    }
}
