package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import androidx.core.content.edit
import android.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.database.FaintStarDatabase
import com.sollazo.mobileobservatorypro.utils.NetworkRetryPolicy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CancellationException
import java.util.zip.GZIPInputStream
import java.util.zip.ZipException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Service for downloading, extracting, and installing the Faint Star Database.
 * The database is distributed as a GZIP-compressed SQLite file. Once installed, the data is served by
 * FaintStarDatabase.
 */
@Singleton
class FaintStarDbDownloadService @Inject constructor(
    private val httpClient: OkHttpClient,
    @ApplicationContext val context: Context,
    private val databaseManager: FaintStarDatabaseManager
) {

    @Volatile
    private var downloadInProgress = false

    // Retry policy for version check requests
    private val versionCheckRetryPolicy = NetworkRetryPolicy.createFast()

    // Retry policy for download requests
    private val downloadRetryPolicy = NetworkRetryPolicy.createDefault()

    companion object {
        private const val PLACEHOLDER = 0
    }

    /**
     * Checks if a new version of the faint star database is available.
     * Uses retry logic to handle transient network failures.
     *
     * @return The latest version available from the server, or null if check failed after retries
     */
    suspend fun checkVersion(): Long? = withContext(Dispatchers.IO) {
        try {
            versionCheckRetryPolicy.executeWithRetry(operationName = "Faint Star DB Version Check") {
                val request = Request.Builder()
                    .url(ApiConfig.Endpoints.faintStarDbVersionUrl)
                    .build()

                val response = httpClient.newCall(request).execute()

                response.use {
                    if (it.isSuccessful) {
                        val responseBody = it.body!!.string()
                        // Takes the first "version": digits pair in the body without parsing JSON.
                        // A number too large for Long gives null through toLongOrNull.
                        val versionRegex = """"version"\s*:\s*(\d+)""".toRegex()
                        val match = versionRegex.find(responseBody)
                        match?.groupValues?.get(1)?.toLongOrNull()
                    } else {
                        null
                    }
                }
            }
        } catch (e: CancellationException) {
            // Re-throw CancellationException to respect coroutine cancellation
            throw e
        } catch (e: Exception) {
            // All retries failed
            Timber.tag("FaintStarDbDownload").e(e, "Failed to check faint star DB version")
            null
        }
    }

    /**
     * Downloads the faint star database from the server, extracts it, and initializes the Room database.
     * Uses retry logic to handle transient network failures when starting the download.
     *
     * @param onComplete Called when download, extraction, and DB initialization succeed
     * @param onError Called if any step fails
     * @param onProgress Callback to report download progress (progress, downloadedBytes, totalBytes, estimatedTimeRemaining)
     *                   Breakdown: 0-70% = download, 70-100% = extraction + Room initialization
     */
    fun downloadAndInstallDatabase(
        onComplete: () -> Unit,
        onError: (Exception) -> Unit,
        onProgress: (Float, Long, Long, Int?) -> Unit
    ) {
        // The check and the set happen under one lock so two callers can never both start a
        // download. A second caller gets onComplete at once, before the first download has
        // finished.
        synchronized(this) {
            if (downloadInProgress) {
                Timber.tag("FaintStarDbDownload").d("Download already in progress, skipping")
                onComplete()
                return
            }
            downloadInProgress = true
        }

        // This scope is not tied to any caller, so the job keeps running after the caller goes
        // away. All callbacks run on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val startTime = System.currentTimeMillis()
                onProgress(0f, 0, 0, null) // Start

                val request = Request.Builder()
                    .url(ApiConfig.Endpoints.faintStarDbUrl)
                    .build()

                // Only opening the call is retried. A failure while streaming the body is not
                // retried and goes to the outer catch.
                val response = downloadRetryPolicy.executeWithRetry(operationName = "Faint Star DB Download") {
                    httpClient.newCall(request).execute()
                }

                response.use {
                    if (!it.isSuccessful) {
                        throw Exception("Failed to download faint star database: ${it.code}")
                    }

                    val body = it.body!!
                    val totalBytes = body.contentLength()
                    var downloadedBytes = 0L
                    var lastUpdateTime = System.currentTimeMillis()

                    // Download compressed .gz file
                    val gzipFile = File(context.filesDir, "v4_faint_stars_14.db.gz")

                    // Stream download, reporting progress at most every 100 ms
                    body.byteStream().use { input ->
                        gzipFile.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var bytesRead: Int

                            while (input.read(buffer).also { read -> bytesRead = read } != -1) {
                                output.write(buffer, 0, bytesRead)
                                downloadedBytes += bytesRead

                                val currentTime = System.currentTimeMillis()
                                // Limits callbacks to one every 100 ms. The last chunk may not be
                                // reported before the jump to 0.7.
                                if (currentTime - lastUpdateTime >= 100) {
                                    // OkHttp reports -1 when the length is unknown. In that case
                                    // no download progress is sent, and the completeness check
                                    // below is skipped.
                                    if (totalBytes > 0) {
                                        // For example, 20 MB of 50 MB after 10 s gives progress
                                        // 0.4 and overall 0.28. At 2 MB/s, the 30 MB left take
                                        // about 15 s.
                                        val progress = downloadedBytes.toFloat() / totalBytes.toFloat()
                                        val elapsedSeconds = (currentTime - startTime) / 1000.0
                                        val downloadSpeed = if (elapsedSeconds > 0) downloadedBytes / elapsedSeconds else 0.0
                                        val remainingBytes = totalBytes - downloadedBytes
                                        val estimatedSecondsRemaining = if (downloadSpeed > 0) (remainingBytes / downloadSpeed).toInt() else null

                                        // Download is 70% of the total progress
                                        val overallProgress = progress * 0.7f
                                        onProgress(overallProgress, downloadedBytes, totalBytes, estimatedSecondsRemaining)
                                    }
                                    lastUpdateTime = currentTime
                                }
                            }
                        }
                    }

                    Timber.tag("FaintStarDbDownload").d("Compressed database downloaded: ${gzipFile.length()} bytes")

                    if (gzipFile.length() == 0L) {
                        gzipFile.delete()
                        throw Exception("Downloaded faint star database file is empty")
                    }

                    // Validate download completeness by comparing file size with expected content length
                    if (totalBytes > 0 && gzipFile.length() < totalBytes) {
                        val actualSize = gzipFile.length()
                        gzipFile.delete()
                        throw IncompleteDownloadException(
                            "Download incomplete: expected $totalBytes bytes but got $actualSize bytes"
                        )
                    }

                    // Validate GZIP magic bytes before attempting extraction
                    validateGzip(gzipFile)

                    // Extraction + database initialization phase (70-100%)
                    onProgress(0.7f, 0, 0, null)

                    // Extract directly to the Room database path, then hand it to the database manager
                    withContext(Dispatchers.IO) {
                        val databaseFile = context.getDatabasePath(FaintStarDatabase.DATABASE_NAME)

                        try {
                            // Close existing Room instance to release the file for overwrite
                            FaintStarDatabase.INSTANCE?.close()
                            FaintStarDatabase.INSTANCE = null

                            // Ensure database directory exists
                            databaseFile.parentFile?.mkdirs()

                            // Delete leftover WAL/SHM/journal files of the previous database
                            for (suffix in listOf("-wal", "-shm", "-journal")) {
                                // Journal files left from the old database would not match the new
                                // file, so they are removed before it is written.
                                File("${databaseFile.path}$suffix").delete()
                            }

                            // Decompress directly from .gz to Room database path
                            gzipFile.inputStream().use { gzipIn ->
                                GZIPInputStream(gzipIn).use { gzipInput ->
                                    databaseFile.outputStream().use { output ->
                                        gzipInput.copyTo(output)
                                    }
                                }
                            }
                            Timber.tag("FaintStarDbDownload").d("Extracted database to: ${databaseFile.absolutePath} (${databaseFile.length()} bytes)")

                            // The compressed file is deleted only after initialization succeeds.
                            databaseManager.initializeFromFile(databaseFile)

                            // Clean up compressed file
                            gzipFile.delete()

                        } catch (e: ZipException) {
                            Timber.tag("FaintStarDbDownload").e(e, "Corrupted GZIP file during extraction")
                            gzipFile.delete()
                            databaseFile.delete()
                            throw CorruptedDownloadException("Faint star database file is corrupted: ${e.message}", e)
                        } catch (e: EOFException) {
                            Timber.tag("FaintStarDbDownload").e(e, "Truncated GZIP file during extraction")
                            gzipFile.delete()
                            databaseFile.delete()
                            throw CorruptedDownloadException("Faint star database file is incomplete: ${e.message}", e)
                        } catch (e: Exception) {
                            Timber.tag("FaintStarDbDownload").e(e, "Failed to install extracted faint star database")
                            databaseFile.delete()
                            context.getSharedPreferences(
                                PreferenceManager.getDefaultSharedPreferencesName(context),
                                Context.MODE_PRIVATE
                            ).edit {
                                putBoolean("FaintStarsDb_Downloaded", false)
                            }
                            FaintStarDatabaseManager.cachedAvailability = null
                            throw e
                        }
                    }

                    // Mark as complete
                    onProgress(1.0f, 0, 0, null)
                }

                // Mark database as downloaded in preferences
                markDatabaseDownloaded()

                // Save version after successful download for change detection
                saveCurrentVersion()

                Timber.tag("FaintStarDbDownload").d("Faint star database download completed successfully")
                onComplete()

            } catch (e: Exception) {
                Timber.tag("FaintStarDbDownload").e(e, "Failed to download faint star database")
                onError(e)
            } finally {
                // Reset in finally so a failed or cancelled run does not block later downloads.
                // This write happens outside the lock, which is why the field is @Volatile.
                downloadInProgress = false
            }
        }
    }

    /**
     * Saves the current database version to SharedPreferences after a successful download.
     */
    internal suspend fun saveCurrentVersion() {
        try {
            // Makes a second network request. If it fails, no version is stored, but the download
            // still counts as complete.
            val version = checkVersion()
            if (version != null) {
                context.getSharedPreferences(
                    PreferenceManager.getDefaultSharedPreferencesName(context),
                    Context.MODE_PRIVATE
                ).edit {
                    putLong("FaintStarsDb_Version", version)
                }
            }
        } catch (e: Exception) {
            Timber.tag("FaintStarDbDownload").e(e, "Failed to save faint star DB version after download")
        }
    }

    /**
     * Marks the database as successfully downloaded in SharedPreferences, together with
     * the time of the download, and clears the database manager's cached state.
     */
    internal fun markDatabaseDownloaded() {
        context.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(context),
            Context.MODE_PRIVATE
        ).edit {
            putBoolean("FaintStarsDb_Downloaded", true)
            putLong("FaintStarsDb_Downloaded_timestamp", System.currentTimeMillis())
        }
        // Cleared after the flag is written, so an availability answer cached before the install
        // is not reused.
        FaintStarDatabaseManager.cachedAvailability = null
    }

    /**
     * Validates that a file starts with the GZIP magic bytes (0x1F 0x8B).
     * If validation fails, deletes the file and throws CorruptedDownloadException.
     */
    private fun validateGzip(file: File) {
        FileInputStream(file).use { fis ->
            val header = ByteArray(2)
            val bytesRead = fis.read(header)
            // A file of 0 or 1 byte also fails here, because read returns -1 or 1.
            if (bytesRead != 2 || header[0] != 0x1F.toByte() || header[1] != 0x8B.toByte()) {
                file.delete()
                throw CorruptedDownloadException("Not a valid GZIP file (invalid header)")
            }
        }

        // Validate that the GZIP stream decompresses without errors (size check)
        var totalSize = 0L
        // Decompresses the whole stream once before the existing database is closed, so a corrupt
        // or truncated archive throws while the installed database is still untouched.
        FileInputStream(file).use { fileIn -> GZIPInputStream(fileIn).use { gzipIn ->
            val buffer = ByteArray(8192)
            var read: Int
            while (gzipIn.read(buffer).also { read = it } != -1) {
                totalSize += read
            }
        } }
        Timber.tag("FaintStarDbDownload").d("GZIP validation passed: decompressed size = $totalSize bytes")
    }
}
