/*
 * Fetches a minor planet database from a remote service, installs it locally and records the
 * result in the default shared preferences. A download first asks the version endpoint whether the
 * server's schema number matches the one this build accepts, and it stops only on a definite
 * mismatch. It then fetches the file, retrying on transient HTTP codes, and streams the body into
 * a cache temp file with throttled progress callbacks and size checks. The file goes to the
 * database manager to replace the current database, after which the downloaded flag is set and the
 * server version is stored in the background. The isDownloading flow tells observers whether a
 * callback-based download is running.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.data.remote.api.MinorPlanetDatabaseService
import com.sollazo.mobileobservatorypro.utils.NetworkRetryPolicy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.ResponseBody
import timber.log.Timber

@Singleton
class MinorPlanetDownloadService @Inject constructor(
    private val databaseService: MinorPlanetDatabaseService,
    val databaseManager: MinorPlanetDatabaseManager,
    @ApplicationContext private val context: Context,
) {

    companion object {
        /**
         * A download attempt that gets one of these codes throws
         * RetryableCatalogHttpStatusException so the retry policy can try again; any other failing
         * code is returned as a response and reported once.
         */
        private val RETRYABLE_STATUS_CODES = setOf(
            408, // Request Timeout
            429, // Too Many Requests
            500, // Internal Server Error
            502, // Bad Gateway
            503, // Service Unavailable
            504  // Gateway Timeout
        )
    }

    /**
     * Holds the downloaded flag under MinorPlanet_DB_Downloaded and the version number under
     * MinorPlanet_DB_Version.
     */
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    data class AssetConfig(
        val name: String,
        val description: String,
        val fileSizeMB: Double
    )
    /**
     * Set true when a downloadAndInstallDatabase coroutine starts and reset in its finally block,
     * so it falls back to false even when the download fails.
     */
    private val _isDownloading = MutableStateFlow(false)
    val isDownloading: StateFlow<Boolean> = _isDownloading.asStateFlow()
    /**
     * Version checks and schema validation share this policy; only the file download uses
     * downloadRetryPolicy.
     */
    private val metadataRetryPolicy = NetworkRetryPolicy.createFast()
    private val downloadRetryPolicy = NetworkRetryPolicy.createDefault()
    /**
     * Returns the server's version number, or null when the response fails, has no body or every
     * attempt throws; cancellation is logged and rethrown rather than turned into null.
     */
    suspend fun checkDatabaseVersion(): Long? {
        return try {
            metadataRetryPolicy.executeWithRetry("Minor Planet Version Check") {
                val response = databaseService.getMinorPlanetDbVersion()
                // A failed response yields null without throwing.
                if (response.isSuccessful) {
                    response.body()?.version
                } else {
                    null
                }
            }
        } catch (e: CancellationException) {
            Timber.d("Minor planet version check cancelled")
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to check minor planet database version after retries")
            null
        }
    }
    /**
     * Runs the whole validate, download and install sequence on a new IO coroutine and returns at
     * once; results come only through the callbacks, and every ending path first sends progress 1f
     * with zero byte counts.
     */
    fun downloadAndInstallDatabase(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        onProgress: (progress: Float, downloadedBytes: Long, totalBytes: Long, timeRemainingSeconds: Int?) -> Unit = { _, _, _, _ -> }
    ) {
        // The scope is created per call and not kept, so nothing returned here can cancel the
        // coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                _isDownloading.value = true
                val startTime = System.currentTimeMillis()
                // Zero counts with a null remaining time signal a start before any size is known.
                onProgress(0f, 0, 0, null)
                Timber.d("🔍 Validating schema compatibility before download...")
                // Only IncompatibleSchema stops the download; a NetworkError during validation is
                // logged and the download goes ahead.
                when (val validationResult = validateSchemaCompatibility()) {
                    is ValidationResult.IncompatibleSchema -> {
                        // For example, server 4, app 3 and minAppVersion "2.0" end the message
                        // with "Please update app to version 2.0 or later."; a null minAppVersion
                        // gives the generic sentence.
                        val errorMessage = "Database schema incompatible. Server version: ${validationResult.serverVersion}, " +
                                "App version: ${validationResult.appVersion}. " +
                                "${validationResult.minAppVersion?.let { "Please update app to version $it or later." } ?: "Please update your app."}"
                        Timber.e(errorMessage)
                        onProgress(1f, 0, 0, null)
                        _isDownloading.value = false
                        onError(Exception(errorMessage))
                        return@launch
                    }
                    is ValidationResult.NetworkError -> {
                        Timber.w("⚠️ Could not validate schema (network error: ${validationResult.message}), proceeding with download anyway")
                    }
                    is ValidationResult.Compatible -> {
                        Timber.d("✅ Schema validation passed, proceeding with download")
                    }
                }
                // On a code such as 503 the error body is closed before throwing so the connection
                // is released; if the policy gives up and throws, the outer catch reports the
                // error.
                val response = downloadRetryPolicy.executeWithRetry("Minor Planet DB Download") {
                    val downloadResponse = databaseService.downloadMinorPlanetDb()
                    val statusCode = downloadResponse.code()
                    if (statusCode in RETRYABLE_STATUS_CODES) {
                        downloadResponse.errorBody()?.close()
                        throw RetryableCatalogHttpStatusException(statusCode)
                    }
                    downloadResponse
                }
                // Codes outside RETRYABLE_STATUS_CODES, such as 404, reach the else branch without
                // a retry.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        onProgress(1f, 0, 0, null)
                        onError(Exception("Empty response body"))
                        return@launch
                    }
                    Timber.d("MinorPlanet download response successful, content length: ${body.contentLength()}")
                    // downloadToTempFile reports its own errors as a failed Result instead of
                    // throwing.
                    downloadToTempFile(body, onProgress, startTime).fold(
                        onSuccess = { tempFile ->
                            Timber.d("MinorPlanet file saved successfully: ${tempFile.absolutePath}, size: ${tempFile.length()}")
                            try {
                                // The downloaded flag is set only after the replace returns
                                // without throwing; the temp file is deleted on both success and
                                // failure.
                                databaseManager.replaceDatabaseFromFile(tempFile)
                                markDatabaseDownloaded()
                                Timber.d("MinorPlanet database initialized successfully")
                                tempFile.delete()
                                // The version is saved in a separate coroutine so onSuccess does
                                // not wait for another network call; a failure there is only
                                // logged.
                                CoroutineScope(Dispatchers.IO).launch {
                                    saveCurrentVersion()
                                }
                                onProgress(1f, 0, 0, null)
                                onSuccess()
                            } catch (e: Exception) {
                                Timber.e(e, "Failed to initialize MinorPlanet database from downloaded file")
                                tempFile.delete()
                                onProgress(1f, 0, 0, null)
                                onError(e)
                            }
                        },
                        onFailure = { error ->
                            onProgress(1f, 0, 0, null)
                            onError(Exception("Failed to save downloaded file: ${error.message}", error))
                        }
                    )
                } else {
                    onProgress(1f, 0, 0, null)
                    onError(Exception("Download failed with code: ${response.code()}"))
                }
            } catch (e: Exception) {
                onProgress(1f, 0, 0, null)
                Timber.e(e, "Failed to download minor planet database")
                onError(e)
            } finally {
                _isDownloading.value = false
            }
        }
    }

    /**
     * Wraps the callback API as a suspend call that resumes with success or failure; the work runs
     * in the inner function's own scope, so cancelling the caller does not stop it.
     */
    suspend fun downloadAndInstallDatabaseSuspend(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<Result<Unit>> { continuation ->
                downloadAndInstallDatabase(
                    onSuccess = {
                        CoroutineScope(Dispatchers.IO).launch {
                            saveCurrentVersion()
                        }
                        continuation.resume(Result.success(Unit))
                    },
                    onError = { error ->
                        continuation.resume(Result.failure(error))
                    },
                    onProgress = { _, _, _, _ -> }
                )
            }
        }
    }

    /**
     * Writes the flag asynchronously with apply, then clears the manager's shared caches.
     */
    fun markDatabaseDownloaded() {
        preferences.edit().putBoolean("MinorPlanet_DB_Downloaded", true).apply()
        MinorPlanetDatabaseManager.clearCaches()
    }

    /**
     * Fetches the version again and stores it; a null result leaves the stored version unchanged.
     */
    suspend fun saveCurrentVersion() {
        try {
            val version = checkDatabaseVersion()
            if (version != null) {
                saveVersionNumber(version)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to save minor planets version after download")
        }
    }

    /**
     * Streams the body to a new cache temp file and returns it, or a failure with a user-facing
     * message; the caller owns and deletes the returned file.
     */
    private fun downloadToTempFile(
        body: ResponseBody,
        onProgress: (progress: Float, downloadedBytes: Long, totalBytes: Long, timeRemainingSeconds: Int?) -> Unit,
        startTime: Long
    ): Result<File> {
        val contentLength = body.contentLength()

        // An unknown length (zero or negative) requires 50 MB free; otherwise twice the length, so
        // a 30 MB body needs 60 MB.
        val requiredSpace = if (contentLength <= 0) 50 * 1024 * 1024L
        else contentLength * 2
        val cacheDir = context.cacheDir
        val availableSpace = cacheDir.usableSpace
        if (availableSpace < requiredSpace) {
            // Integer division truncates, so 0.9 MB available is shown as 0MB.
            val availableMB = availableSpace / (1024 * 1024)
            val requiredMB = requiredSpace / (1024 * 1024)
            Timber.e("Insufficient disk space: available=${availableMB}MB, required=${requiredMB}MB")
            return Result.failure(
                Exception("Insufficient storage space (${availableMB}MB available, need ${requiredMB}MB). Please free up space and try again.")
            )
        }
        val tempFile: File = try {
            // createTempFile picks a unique name, so repeated downloads do not overwrite each
            // other's files.
            File.createTempFile("minor_planets_temp", ".db", cacheDir)
        } catch (e: Exception) {
            Timber.e(e, "Failed to create temp file in cache dir: $cacheDir")
            return Result.failure(Exception("Failed to create temp file: ${e.message}", e))
        }
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        return try {
            val buffer = ByteArray(4096)
            inputStream = body.byteStream()
            outputStream = FileOutputStream(tempFile)
            var bytes: Int
            var totalBytesRead = 0L
            var lastProgressUpdate = 0L
            // Reads up to 4096 bytes at a time until read returns -1 at the end of the stream.
            while (inputStream.read(buffer).also { bytes = it } != -1) {
                outputStream.write(buffer, 0, bytes)
                totalBytesRead += bytes
                // Reports only after more than 51,200 bytes since the last report, or on reaching
                // the exact content length; with full 4096-byte reads that is every 13th read,
                // since 13 × 4096 = 53,248 but 12 × 4096 = 49,152.
                if (totalBytesRead - lastProgressUpdate > 50 * 1024 || totalBytesRead == contentLength) {
                    // With an unknown length, progress stays 0 and the remaining time is null.
                    val progress = if (contentLength > 0) {
                        totalBytesRead.toFloat() / contentLength.toFloat()
                    } else {
                        0f
                    }
                    // startTime was taken before schema validation, so validation and retry time
                    // count in the speed.
                    val elapsedTimeSeconds = (System.currentTimeMillis() - startTime) / 1000.0
                    val bytesPerSecond = if (elapsedTimeSeconds > 0) {
                        totalBytesRead / elapsedTimeSeconds
                    } else {
                        0.0
                    }
                    // For example, 2 MB read in 4 s gives 524,288 B/s, and the 8 MB left of a 10
                    // MB file gives 16 seconds.
                    val timeRemainingSeconds = if (bytesPerSecond > 0 && contentLength > 0) {
                        val remainingBytes = contentLength - totalBytesRead
                        (remainingBytes / bytesPerSecond).toInt()
                    } else {
                        null
                    }
                    onProgress(progress, totalBytesRead, contentLength, timeRemainingSeconds)
                    lastProgressUpdate = totalBytesRead
                }
            }
            outputStream.flush()
            // A missing file, an empty file or one shorter than a known content length fails; a
            // longer file is accepted.
            if (!tempFile.exists()) {
                Result.failure(Exception("Temp file does not exist after write"))
            } else if (tempFile.length() == 0L) {
                Result.failure(Exception("Temp file is empty after write (content-length was $contentLength)"))
            } else if (contentLength > 0 && tempFile.length() < contentLength) {
                val downloadedMB = tempFile.length() / (1024 * 1024)
                val expectedMB = contentLength / (1024 * 1024)
                tempFile.delete()
                Result.failure(
                    Exception("Download incomplete (${downloadedMB}MB of ${expectedMB}MB). Please check your internet connection and try again.")
                )
            } else {
                Timber.d("Successfully saved ${tempFile.length()} bytes to ${tempFile.absolutePath}")
                Result.success(tempFile)
            }
        } catch (e: SocketTimeoutException) {
            Timber.e(e, "Download timed out")
            tempFile.delete()
            Result.failure(Exception("Download timed out. Please check your internet connection and try again.", e))
        } catch (e: IOException) {
            Timber.e(e, "I/O error during download")
            tempFile.delete()
            Result.failure(Exception("Connection interrupted during download. Please try again.", e))
        } catch (e: Exception) {
            Timber.e(e, "Failed to save response body to file")
            tempFile.delete()
            Result.failure(Exception("Failed to write to temp file: ${e.message}", e))
        } finally {
            // Each close has its own try so a failure closing one stream does not skip the other.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                Timber.w(e, "Failed to close input stream")
            }
            try {
                outputStream?.close()
            } catch (e: Exception) {
                Timber.w(e, "Failed to close output stream")
            }
        }
    }

    fun saveVersionNumber(version: Long) {
        preferences.edit().putLong("MinorPlanet_DB_Version", version).apply()
    }
    /**
     * Compatible is also returned when the server gives no schema number.
     */
    sealed class ValidationResult {
        data class Compatible(val versionInfo: DbVersionDto) : ValidationResult()
        data class IncompatibleSchema(
            val serverVersion: Int,
            val appVersion: Int,
            val minAppVersion: String?
        ) : ValidationResult()
        data class NetworkError(val message: String) : ValidationResult()
    }
    /**
     * Failed or empty responses become NetworkError without throwing, and any exception left after
     * retries is also turned into NetworkError, so the caller goes on to download in those cases.
     */
    suspend fun validateSchemaCompatibility(): ValidationResult {
        return try {
            metadataRetryPolicy.executeWithRetry("Minor Planet Schema Validation") {
                val response = databaseService.getMinorPlanetDbVersion()

                if (!response.isSuccessful) {
                    return@executeWithRetry ValidationResult.NetworkError("Failed to fetch version info: ${response.code()}")
                }

                val versionInfo = response.body()
                    ?: return@executeWithRetry ValidationResult.NetworkError("Empty version response")

                // Validate schema compatibility
                val serverSchemaVersion = versionInfo.schemaVersion
                // Schema version supported by this app build
                val appSchemaVersion = 3

                Timber.d("🔍 Schema validation: server=$serverSchemaVersion, app=$appSchemaVersion")

                // A null server schema or one equal to 3 is compatible; any other, such as 2 or 4,
                // yields IncompatibleSchema carrying both numbers and the server's minAppVersion.
                when {
                    serverSchemaVersion == null -> {
                        Timber.w("⚠️ Server version.json missing schemaVersion field - assuming compatible")
                        ValidationResult.Compatible(versionInfo)
                    }
                    serverSchemaVersion == appSchemaVersion -> {
                        Timber.d("✅ Schema versions match - compatible")
                        ValidationResult.Compatible(versionInfo)
                    }
                    else -> {
                        Timber.e("❌ Schema version mismatch: server=$serverSchemaVersion, app=$appSchemaVersion")
                        ValidationResult.IncompatibleSchema(
                            serverVersion = serverSchemaVersion,
                            appVersion = appSchemaVersion,
                            minAppVersion = versionInfo.minAppVersion
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to validate schema compatibility after retries")
            ValidationResult.NetworkError(e.message ?: "Unknown error")
        }
    }
}
