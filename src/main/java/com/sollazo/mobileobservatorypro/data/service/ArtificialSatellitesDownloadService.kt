/*
 * Downloads a gzip-compressed satellite database over HTTP, checks it, extracts it into the app's
 * Room database path and records completion in shared preferences. A download runs either through
 * the callback-based downloadAndInstallPrebuiltSatellites, which requires premium and allows one
 * run at a time, or through the suspend variant, which returns a Result. Both go through
 * downloadPrebuiltDatabaseWithRetry, which writes a ".download" temp file, renames it to the final
 * .gz and validates it. installPrebuiltDatabase then backs up the old database, extracts and
 * verifies the new one, and moves it into place, rolling back on error. markDownloadComplete then
 * writes the preference flags that isDownloadedAsync checks and clears the in-memory satellite
 * caches.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.rendercatalog.GpuOrbitCatalogRepository
import com.sollazo.mobileobservatorypro.utils.NetworkRetryPolicy
import com.sollazo.skyview.PreferenceItemCheckBox
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.MutableDateTime
import timber.log.Timber

/**
 * Downloads the gzip satellite database, checks it, and swaps it into the databases folder with a backup of
 * the previous copy.
 */
@Singleton
class ArtificialSatellitesDownloadService @Inject constructor(
    private val httpClient: OkHttpClient,
    @ApplicationContext val context: Context,
    private val premiumStatusManager: PremiumStatusManager
) {
    private val fallbackRetryPolicy = NetworkRetryPolicy.createDefault()
    /**
     * Used by downloadPrebuiltDatabaseWithRetry; each attempt it runs sends the request again and
     * rewrites the temp file from the start.
     */
    private val retryPolicy = NetworkRetryPolicy.createFast()

    companion object {
        // Stored in filesDir; the in-progress download uses this name plus ".download" until it is
        // renamed.
        const val COMPRESSED_DB_FILE_NAME = "v4_satellites.db.gz"
        // Resolved through getDatabasePath for the installed copy; the ".installing" and ".backup"
        // variants live in filesDir instead.
        const val DB_FILE_NAME = "v4_satellites.db"

        /**
         * Ensure files are deleted if exceptions occur
         */
        private fun deleteCorruptedFiles(compressedFile: File, extractedFile: File) {
            // Any exception here is logged and swallowed, so a cleanup failure cannot replace the
            // exception the caller is about to report or rethrow.
            try {
                if (compressedFile.exists()) {
                    compressedFile.delete()
                    Timber.tag("SatellitesDownload").d("🗑️ Deleted corrupted compressed file: ${compressedFile.name}")
                }
                if (extractedFile.exists()) {
                    extractedFile.delete()
                    Timber.tag("SatellitesDownload").d("🗑️ Deleted partially extracted database: ${extractedFile.name}")
                }
            } catch (e: Exception) {
                Timber.tag("SatellitesDownload").e(e, "⚠️ Error during corrupted file cleanup")
            }
        }

        private fun deleteSidecarFiles(dbFile: File) {
            // SQLite companion files for WAL mode and the rollback journal; delete results are
            // ignored, so files that do not exist cause no error.
            File("${dbFile.path}-wal").delete()
            File("${dbFile.path}-shm").delete()
            File("${dbFile.path}-journal").delete()
        }

        private fun deleteDatabase(dbFile: File) {
            // The main file is removed first, then its sidecars, whether or not the main file
            // existed.
            if (dbFile.exists()) {
                dbFile.delete()
            }
            deleteSidecarFiles(dbFile)
        }

        @Throws(InsufficientStorageException::class)
        private fun ensureFreeSpace(filesDir: File, expectedSize: Long) {
            // Creates the directory first so usableSpace is read from a path that exists.
            filesDir.mkdirs()

            val availableBytes = filesDir.usableSpace
            // Twelve times the expected size, saturating instead of overflowing
            val requiredBytes = if (expectedSize > 0) {
                // Example: an expected 320 MiB requires 3840 MiB free; an expected 1 MiB gives 12
                // MiB, raised to the 16 MiB floor; any size above Long.MAX_VALUE / 12 saturates
                // instead of wrapping negative.
                max(16L * 1024 * 1024, if (expectedSize > Long.MAX_VALUE / 12) Long.MAX_VALUE else expectedSize * 12)
            } else {
                // A zero or negative expectation, as passed by the suspend download, checks only
                // the 16 MiB floor.
                16L * 1024 * 1024
            }

            // The exception carries both the measured and the required byte counts.
            if (availableBytes < requiredBytes) {
                throw InsufficientStorageException(availableBytes, requiredBytes)
            }
        }

        // Validates in two passes, a header check and then a full decompression, so truncated or
        // corrupt data fails here rather than during install. Every failure path deletes the file
        // before throwing.
        private fun validateGzipFile(file: File) {
            try {
                java.io.FileInputStream(file).use { fis ->
                    val header = ByteArray(2)
                    val read = fis.read(header)
                    // The gzip magic bytes are 0x1f 0x8b; "read != 2" also rejects empty and
                    // one-byte files.
                    if (read != 2 || header[0] != 0x1f.toByte() || header[1] != 0x8b.toByte()) {
                        file.delete()
                        throw CorruptedDownloadException(
                            "Downloaded file is not a valid GZIP file (invalid header). Please try again."
                        )
                    }
                }

                // Decompresses the whole stream and discards the output, so only the total is kept
                // for the log; a truncated stream surfaces as EOFException and bad data as
                // ZipException.
                java.io.FileInputStream(file).use { fileIn -> java.util.zip.GZIPInputStream(fileIn).use { gzipStream ->
                    val buffer = ByteArray(8192)
                    var totalRead = 0L
                    var bytesRead: Int

                    while (gzipStream.read(buffer).also { bytesRead = it } != -1) {
                        totalRead += bytesRead
                    }

                    Timber.d("✅ GZIP validation passed: decompressed size = $totalRead bytes")
                } }

            } catch (e: java.io.EOFException) {
                file.delete()
                throw CorruptedDownloadException(
                    "Downloaded file is incomplete (truncated GZIP stream). The download may have been interrupted. Please try again.",
                    e
                )
            } catch (e: java.util.zip.ZipException) {
                file.delete()
                throw CorruptedDownloadException(
                    "Downloaded file is corrupted (invalid GZIP data). Please try again.",
                    e
                )
            } catch (e: CorruptedDownloadException) {
                // The header-failure exception is rethrown unchanged, so its message is not
                // rewrapped by the IOException branch below.
                throw e
            } catch (e: java.io.IOException) {
                // Any other I/O error while reading is also reported as a corrupted download after
                // the file is deleted.
                file.delete()
                throw CorruptedDownloadException(
                    "Failed to validate downloaded file: ${e.message}. Please try again.",
                    e
                )
            }
        }
    }

    /**
     * Read and written only inside synchronized blocks on this instance, by the callback-based
     * download; the suspend variant never consults it.
     */
    @Volatile
    private var downloadInProgress = false

    /**
     * Result of one successful download attempt; callers shown here read only compressedFile.
     */
    private data class DownloadedDatabase(
        val compressedFile: File,
        val downloadedBytes: Long,
        val totalBytes: Long
    )

    // --- STATE CHECKS ---

    suspend fun isDownloadedAsync(): Boolean {
        /**
         * Same preferences file, packageName + "_preferences", that markDownloadComplete and the
         * other helpers write.
         */
        val prefValue = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        ).getBoolean("ArtificialSatellites_Downloaded", false)
        /**
         * Checks the Room database path, the location installPrebuiltDatabase renames the verified
         * file into.
         */
        val roomDbExists = context.getDatabasePath(DB_FILE_NAME).exists()
        val hasSatellitesInDb = hasInstalledCatalogData()

        /**
         * The Julian Date repair runs only when the flag, the file and a non-zero row count all
         * hold.
         */
        if (prefValue && roomDbExists && hasSatellitesInDb) {
            fixMissingJulianDate()
        }

        Timber.d("📊 isDownloadedAsync check: prefValue=$prefValue, roomDbExists=$roomDbExists, hasSatellitesInDb=$hasSatellitesInDb")
        return prefValue && roomDbExists && hasSatellitesInDb
    }

    /**
     * Fix missing Julian Date preference if database exists but JD preference is missing
     */
    fun fixMissingJulianDate() {
        val sharedPrefs = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )

        // Two forms of the download date exist: milliseconds under the legacy key and a Julian
        // Date float under the JD key.
        val hasJdKey = sharedPrefs.contains("PREFERENCE_ARTIFICIAL_SATELLITE_DATE_JD")
        val hasLegacyKey = sharedPrefs.contains("PREFERENCE_ARTIFICIAL_SATELLITE_DATE")

        if (!hasJdKey && hasLegacyKey) {
            val existingDateMillis: Long = sharedPrefs.getLong("PREFERENCE_ARTIFICIAL_SATELLITE_DATE", 0L)
            // A missing legacy value reads as 0 and is skipped, so no Julian Date is derived from
            // the default.
            if (existingDateMillis > 0) {
                // 86,400,000 ms per day, and 2440587.5 is the Julian Date of the Unix epoch; e.g.
                // 86,400,000 ms gives 1.0 + 2440587.5 = 2440588.5.
                val julianDate = (existingDateMillis / 86400000.0) + 2440587.5 // Epoch to Julian Date
                val edit = sharedPrefs.edit()
                edit.putFloat("PREFERENCE_ARTIFICIAL_SATELLITE_DATE_JD", julianDate.toFloat())
                edit.apply()
                Timber.d("🔧 Fixed missing Julian Date preference: JD=$julianDate (converted from millis=$existingDateMillis)")
            }
        }
    }

    /**
     * The version endpoint returns a plain-text Long; a 404, a missing or non-numeric body, or any
     * exception all yield null.
     */
    suspend fun checkVersion(): Long? = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(ApiConfig.Endpoints.satellitesV2VersionUrl).build()
            httpClient.newCall(request).execute().use { response ->
                if (response.code == 404) null else response.body?.string()?.trim()?.toLongOrNull()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to check satellite data version")
            null
        }
    }

    suspend fun hasInstalledCatalogData(): Boolean {
        // Returns false before opening any database when the file is absent.
        if (!context.getDatabasePath(DB_FILE_NAME).exists()) return false
        return try {
            val count = SatelliteDatabase.useDatabase(context) { database ->
                database.satelliteDao().getSatelliteCount()
            }
            Timber.d("📊 Satellite count in database: $count")
            // An empty table counts as not installed, as does any exception while counting.
            count > 0
        } catch (e: Exception) {
            Timber.e(e, "Failed to check satellite database")
            false
        }
    }

    /**
     * Queries the version endpoint again after install; a null version stores nothing, and errors
     * are logged rather than thrown, so a version lookup cannot fail a completed download.
     */
    suspend fun saveCurrentVersion() {
        try {
            val version = checkVersion()
            if (version != null) {
                storeVersion(version)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to save satellite version after download")
        }
    }

    // --- DATA LOADING ---

    fun refreshSatelliteArray() {
        try {
            // Clearing both the download cache and the GPU orbit catalogs makes the reload below
            // read from the freshly installed database instead of stale data.
            SatelliteDatabaseManager.downloadedCache = null
            // Locks on the catalog collection itself, the same monitor markDownloadComplete uses
            // when clearing it.
            synchronized(GpuOrbitCatalogRepository.satelliteCatalogs) {
                GpuOrbitCatalogRepository.satelliteCatalogs.clear()
            }
            Timber.d("🔄 Cleared SatelliteDatabaseManager download cache")
            Timber.d("🔍 Starting satellite loading from database")

            ObjectCoordinatesManager.getInstance(context)
                .requestSatelliteReload(context, null, null, false) { }
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to refresh satellite array")
        }
    }

    /**
     * Removes the legacy per-category and Starlink keys, then turns on the single global toggle;
     * one apply commits all the edits together.
     */
    fun enableSatelliteToggle() {
        try {
            val sharedPrefs = context.getSharedPreferences(
                context.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
            val edit = sharedPrefs.edit()
            PreferenceItemCheckBox.LEGACY_SATELLITE_CATEGORY_KEYS.forEach { edit.remove(it) }
            PreferenceItemCheckBox.LEGACY_STARLINK_KEYS.forEach { edit.remove(it) }
            edit.putBoolean(
                PreferenceItemCheckBox.ShowArtificialSatellites.getPreferenceString(),
                true
            )
            edit.apply()
            Timber.d("✅ Enabled global artificial satellites toggle after satellite download")
        } catch (e: Exception) {
            Timber.e(e, "Failed to enable default satellite categories")
        }
    }

    // --- DOWNLOAD LOGIC ---

    suspend fun downloadAndInstallSatellitesSuspend(): Result<Unit> = withContext(Dispatchers.IO) {
        // Suspend variant: no premium check and no in-progress flag, and it stores the server
        // version after marking completion.
        try {
            val startTime = System.currentTimeMillis()

            // Checks only the 16 MiB floor here; installPrebuiltDatabase checks space again based
            // on the compressed file size.
            ensureFreeSpace(context.filesDir, 0L)

            // Passes an empty progress callback, so progress values are computed but go nowhere.
            val database = downloadPrebuiltDatabaseWithRetry(
                request = Request.Builder().url(ApiConfig.Endpoints.satellitesV2DbUrl).build(),
                startTime = startTime
            ) { _, _, _, _ -> } // No progress tracking for sync version

            // Order matters: the completion flag is set only after the database has been verified
            // and moved into place.
            installPrebuiltDatabase(database.compressedFile)
            markDownloadComplete()
            saveCurrentVersion()
            Result.success(Unit)
        } catch (e: Exception) {
            // Any failure, including storage and corruption errors, is returned as a failed
            // Result; no extra temp-file cleanup happens on this path.
            Result.failure(e)
        }
    }

    fun downloadAndInstallPrebuiltSatellites(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        onProgress: (progress: Float, downloadedBytes: Long, totalBytes: Long, etaSeconds: Int?) -> Unit
    ) {
        // The premium check runs before the in-progress flag is claimed, so a blocked call never
        // leaves the flag set.
        if (!premiumStatusManager.isPremium()) {
            Timber.tag("SatellitesDownload").w("⛔ Satellite download blocked - premium required")
            onError(PremiumRequiredException("Satellite data requires a premium subscription"))
            return
        }

        // Check-and-set under the lock, so two concurrent callers cannot both start; the second
        // gets onSuccess immediately even though the first run may still fail.
        synchronized(this) {
            if (downloadInProgress) {
                Timber.tag("SatellitesDownload").d("⏳ Satellite download already in progress, skipping duplicate request")
                onSuccess() // Already in progress, report success
                return
            }
            downloadInProgress = true
        }

        // A fresh scope not tied to any lifecycle; callbacks are posted to the main thread as
        // child coroutines.
        CoroutineScope(Dispatchers.IO).launch {
            val startTime = System.currentTimeMillis()
            try {
                val estimatedSize = try {
                    // Converts the configured estimate from MiB to bytes, falling back to 320 MiB
                    // if reading it throws; ensureFreeSpace then requires twelve times this.
                    ApiConfig.Storage.ESTIMATED_SATELLITES_DB_SIZE_MB * 1024 * 1024
                } catch (e: Exception) {
                    320L * 1024 * 1024
                }

                ensureFreeSpace(context.filesDir, estimatedSize)

                val database = downloadPrebuiltDatabaseWithRetry(
                    request = Request.Builder().url(ApiConfig.Endpoints.satellitesV2DbUrl).build(),
                    startTime = startTime,
                    onProgress = { p, d, t, eta -> launch(Dispatchers.Main) { onProgress(p, d, t, eta) } }
                )

                installPrebuiltDatabase(database.compressedFile)
                markDownloadComplete()

                // Unlike the suspend variant, this path does not call saveCurrentVersion.
                launch(Dispatchers.Main) { onSuccess() }
            } catch (e: Exception) {
                Timber.tag("SatellitesDownload").e(e, "⚠️ Download failed")

                // Clean up temp files on failure
                val tempFile = File(context.filesDir, "$COMPRESSED_DB_FILE_NAME.download")
                // The temp and final compressed files are always removed on failure; the
                // database-named file in filesDir is removed only for corruption or storage
                // errors.
                val finalCompressedFile = File(context.filesDir, COMPRESSED_DB_FILE_NAME)
                val extractedFile = File(context.filesDir, DB_FILE_NAME)
                deleteCorruptedFiles(tempFile, finalCompressedFile)
                if (e is CorruptedDownloadException || e is InsufficientStorageException) {
                    deleteDatabase(extractedFile)
                }

                launch(Dispatchers.Main) { onError(e) }
            } finally {
                // Released in finally under the same lock, so any outcome, success or exception,
                // frees the slot for the next request.
                synchronized(this@ArtificialSatellitesDownloadService) {
                    downloadInProgress = false
                }
            }
        }
    }

    private suspend fun downloadPrebuiltDatabaseWithRetry(
        request: Request,
        startTime: Long,
        onProgress: (progress: Float, downloadedBytes: Long, totalBytes: Long, etaSeconds: Int?) -> Unit
    ): DownloadedDatabase {
        // The final .gz is created only by rename or copy after a complete write, so a partial
        // download stays under the ".download" name.
        val compressedFile = File(context.filesDir, COMPRESSED_DB_FILE_NAME)
        val tempCompressedFile = File(context.filesDir, "$COMPRESSED_DB_FILE_NAME.download")

        return retryPolicy.executeWithRetry("Satellite Database Download") {
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.message}")

                // A missing body fails the attempt as an IOException, like a non-success status.
                val body = response.body ?: throw IOException("Empty response body")

                // Removes leftovers from an earlier failed attempt before writing starts again.
                if (tempCompressedFile.exists()) tempCompressedFile.delete()

                // contentLength is -1 when the server sends no length; progress then reports 0 and
                // the remaining-bytes figure goes negative.
                val totalBytes = body.contentLength()
                var downloadedBytes = 0L

                body.byteStream().use { input ->
                    FileOutputStream(tempCompressedFile).use { output ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        var lastProgressTime = startTime

                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            // Check actual disk space during download
                            if (tempCompressedFile.length() > tempCompressedFile.usableSpace) {
                                throw InsufficientStorageException(
                                    tempCompressedFile.usableSpace,
                                    tempCompressedFile.length()
                                )
                            }

                            output.write(buffer, 0, bytesRead)
                            downloadedBytes += bytesRead

                            val currentTime = System.currentTimeMillis()
                            // Reports at most every 250 ms; lastProgressTime starts at startTime,
                            // so the first report can arrive with the first chunk if setup already
                            // took that long.
                            if (currentTime - lastProgressTime >= 250) {
                                val elapsedSeconds = (currentTime - startTime) / 1000.0
                                val bytesPerSecond = if (elapsedSeconds > 0) (downloadedBytes / elapsedSeconds).toLong() else 0L
                                val remainingBytes = totalBytes - downloadedBytes
                                // Example: 10 MB read after 4 s gives 2.5 MB/s; with 30 MB total,
                                // 20 MB remain, so the ETA is 8 s. Zero speed gives an ETA of 0.
                                val etaSeconds = if (bytesPerSecond > 0) remainingBytes / bytesPerSecond else 0L

                                // A fraction from 0 to 1 when the length is known, otherwise 0.
                                val progress = if (totalBytes > 0) downloadedBytes.toFloat() / totalBytes else 0f
                                onProgress(progress, downloadedBytes, totalBytes, etaSeconds.toInt())
                                lastProgressTime = currentTime
                            }
                        }
                    }
                }

                // The old file is removed first because File.renameTo behaviour with an existing
                // target depends on the platform.
                if (compressedFile.exists()) compressedFile.delete()
                if (tempCompressedFile.renameTo(compressedFile)) {
                    // Validation failure deletes the renamed file and throws
                    // CorruptedDownloadException out of this attempt.
                    validateGzipFile(compressedFile)
                    return@executeWithRetry DownloadedDatabase(compressedFile, downloadedBytes, totalBytes)
                } else {
                    // Fallback when the rename fails
                    tempCompressedFile.copyTo(compressedFile, overwrite = true)
                    tempCompressedFile.delete()
                    validateGzipFile(compressedFile)
                    return@executeWithRetry DownloadedDatabase(compressedFile, downloadedBytes, totalBytes)
                }
            }
        }
    }

    // --- INSTALLATION LOGIC ---

    suspend fun installPrebuiltDatabase(compressedFile: File) = withContext(Dispatchers.IO) {
        // The live database sits at the Room path; the extraction target and backup are in
        // filesDir.
        val extractedFile = context.getDatabasePath(DB_FILE_NAME)
        val tempExtractedFile = File(context.filesDir, "$DB_FILE_NAME.installing")
        val backupDbFile = File(context.filesDir, "$DB_FILE_NAME.backup")

        // Example: a 100 MB archive becomes 300 MB, which ensureFreeSpace multiplies by twelve,
        // requiring 3600 MB free.
        ensureFreeSpace(context.filesDir, compressedFile.length() * 3)

        var attempts = 0
        // A verification failure or a generic error retries once after 1.5 s; corruption and
        // storage errors never retry.
        val maxAttempts = 2 // Max 2 attempts total

        while (attempts < maxAttempts) {
            attempts++
            Timber.d("📦 Installing satellite database (attempt $attempts/$maxAttempts)...")

            try {
                // Clean up previous temp files
                if (tempExtractedFile.exists()) tempExtractedFile.delete()
                // Clears sidecars left by an earlier backup so they cannot attach to the backup
                // made below.
                deleteSidecarFiles(File(backupDbFile.path))

                // Backup existing database
                if (extractedFile.exists()) {
                    SatelliteDatabase.performMaintenance(context) { }

                    // The backup is made read-only, and its wal/shm files move with it so SQLite
                    // can still open it on rollback; the journal is dropped.
                    if (extractedFile.renameTo(backupDbFile)) {
                        backupDbFile.setReadOnly()
                        Timber.d("💾 Created backup of existing database: ${backupDbFile.name}")
                        val walFile = File("${extractedFile.path}-wal")
                        if (walFile.exists() && !walFile.renameTo(File("${backupDbFile.path}-wal"))) walFile.delete()
                        val shmFile = File("${extractedFile.path}-shm")
                        if (shmFile.exists() && !shmFile.renameTo(File("${backupDbFile.path}-shm"))) shmFile.delete()
                        val journalFile = File("${extractedFile.path}-journal")
                        if (journalFile.exists()) journalFile.delete()
                    } else {
                        // If the move fails, the live database and its sidecars are deleted with
                        // no backup, so a later rollback has nothing to restore.
                        backupDbFile.delete()
                        extractedFile.delete()
                        File("${extractedFile.path}-wal").delete()
                        File("${extractedFile.path}-shm").delete()
                    }
                }

                // Extract database from .gz file
                Timber.d("📄 Extracting database from gzip file...")
                try {
                    // flush plus fd.sync forces the extracted bytes to storage before Room opens
                    // the file for verification.
                    compressedFile.inputStream().use { fileIn -> GZIPInputStream(fileIn).use { gzipIn ->
                        FileOutputStream(tempExtractedFile).use { fileOut ->
                            val buffer = ByteArray(8192)
                            var bytesRead: Int
                            while (gzipIn.read(buffer).also { bytesRead = it } != -1) {
                                fileOut.write(buffer, 0, bytesRead)
                            }
                            fileOut.flush()
                            fileOut.fd.sync()
                        }
                    } }
                } catch (e: java.util.zip.ZipException) {
                    // Bad gzip data deletes the archive and throws CorruptedDownloadException,
                    // which the dedicated catch below rethrows without retry.
                    deleteCorruptedFiles(compressedFile, File(context.filesDir, DB_FILE_NAME))
                    throw CorruptedDownloadException("The downloaded file is corrupted (invalid gzip). Please try again.", e)
                }

                // Verify database integrity with Room
                Timber.d("🔍 Verifying database integrity...")
                val verificationResult = withContext(Dispatchers.IO) {
                    try {
                        // Opens the temp file by absolute path; requesting writableDatabase forces
                        // Room to actually open it, and runBlocking is needed because the count is
                        // a suspend DAO call.
                        val verifyDb = Room.databaseBuilder(context, SatelliteDatabase::class.java, tempExtractedFile.path).build()
                        try {
                            verifyDb.openHelper.writableDatabase
                            val count = runBlocking { verifyDb.satelliteDao().getSatelliteCount() }
                            // Any exception while opening or counting, or a negative count, maps
                            // to null, a failed verification.
                            if (count < 0) null else count
                        } finally {
                            verifyDb.close()
                        }
                    } catch (e: Exception) { null }
                }

                // Only a positive row count accepts the file; zero rows is treated the same as a
                // corrupt database.
                if (verificationResult != null && verificationResult > 0) {
                    // Success: DB is valid
                    if (tempExtractedFile.renameTo(extractedFile)) {
                        if (backupDbFile.exists()) {
                            if (backupDbFile.delete()) {
                                File("${backupDbFile.path}-wal").delete()
                                File("${backupDbFile.path}-shm").delete()
                                File("${backupDbFile.path}-journal").delete()
                                File("${backupDbFile.path}.shm").delete()
                                File("${backupDbFile.path}.wal").delete()
                            }
                        }
                        File("${extractedFile.path}.shm").delete()
                        File("${extractedFile.path}.wal").delete()
                        Timber.d("✅ Database installed successfully (count: $verificationResult)")
                        // Returns from the enclosing withContext, ending the whole install rather
                        // than just the loop iteration.
                        return@withContext
                    } else {
                        // Rename failed, clean up and throw
                        deleteCorruptedFiles(compressedFile, File(context.filesDir, DB_FILE_NAME))
                        // Caught by the generic handler below, so a failed rename goes through
                        // rollback and may retry.
                        throw RuntimeException("Failed to rename installed database")
                    }
                } else {
                    // Verification failed
                    Timber.e("❌ Database verification FAILED (count: $verificationResult). Corrupt or empty DB.")

                    // Clean up the bad files
                    tempExtractedFile.delete()
                    // The archive is kept after the first failure so the next attempt can
                    // re-extract it; it is deleted only on the last attempt.
                    if (attempts >= maxAttempts) deleteCorruptedFiles(compressedFile, File(context.filesDir, DB_FILE_NAME))

                    if (attempts < maxAttempts) {
                        // Don't throw, just wait and retry
                        Timber.w("Retrying one more time...")
                        // Waits 1.5 s and re-extracts the same archive, with no new download.
                        kotlinx.coroutines.delay(1500)
                        continue // Go to next loop iteration
                    } else {
                        // This was the last attempt, now we fail permanently
                        Timber.e("Failed after $maxAttempts attempts.")
                        // This CorruptedDownloadException passes straight through the matching
                        // catch below, skipping rollback.
                        throw CorruptedDownloadException(
                            "Verification failed on second attempt. Please ensure you have a stable internet connection and try again."
                        )
                    }
                }

            } catch (e: CorruptedDownloadException) {
                // This will be the re-thrown final exception or other corruption issues
                throw e
            } catch (e: Exception) {
                // Catch-all for other errors (like ENOSPC during extraction)
                Timber.e(e, "Error during installation attempt $attempts")

                // Clean up temp file
                tempExtractedFile.delete()

                // A storage failure deletes the archive and rethrows immediately, with no rollback
                // or retry.
                if (e is InsufficientStorageException) {
                    deleteCorruptedFiles(compressedFile, File(context.filesDir, DB_FILE_NAME))
                    throw e // Re-throw this, no retry
                }

                // Rollback and retry
                Timber.w("An error occurred, rolling back before retry...")
                try {
                    if (backupDbFile.exists()) {
                        // Restores the backup and its wal/shm files to the live path, and makes it
                        // writable again since it was set read-only when backed up.
                        if (backupDbFile.renameTo(extractedFile)) {
                            extractedFile.setWritable(true)
                            File("${backupDbFile.path}-wal").let { if (it.exists()) it.renameTo(File("${extractedFile.path}-wal")) }
                            File("${backupDbFile.path}-shm").let { if (it.exists()) it.renameTo(File("${extractedFile.path}-shm")) }
                        }
                    }
                } catch (re: Exception) { Timber.e(re, "Rollback failed") }

                // If this was the last attempt, re-throw the original exception
                if (attempts >= maxAttempts) {
                    // On the final attempt the archive is deleted and the original exception
                    // propagates to the caller.
                    deleteCorruptedFiles(compressedFile, File(context.filesDir, DB_FILE_NAME))
                    throw e
                }
                // Otherwise, wait a bit and continue to the next loop iteration
                kotlinx.coroutines.delay(1500)
            }
        } // end while

        // This should be unreachable if maxAttempts >= 1
        throw CorruptedDownloadException("Failed to install satellite database after $maxAttempts attempts.")
    }

    // --- METADATA ---

    fun storeVersion(version: Long) {
        val sharedPrefs = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        // Written under the same key that createAssetPackConfig exposes as versionPreferenceKey.
        sharedPrefs.edit().putLong("ArtificialSatellites_Version", version).apply()
    }

    fun markDownloadComplete() {
        val sharedPrefs = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        val nowMillis = System.currentTimeMillis()
        // Same millis-to-Julian-Date formula as fixMissingJulianDate, but it reads the clock
        // separately from nowMillis, so the two values can differ by a few milliseconds.
        val julianDate = (MutableDateTime().millis / 86400000.0) + 2440587.5

        val edit = sharedPrefs.edit()
        // This flag is one of the three conditions isDownloadedAsync checks.
        edit.putBoolean("ArtificialSatellites_Downloaded", true)
        edit.putLong("ArtificialSatellites_Downloaded_timestamp", nowMillis)

        // Writing both forms lets fixMissingJulianDate find the JD key present and skip its
        // repair.
        edit.putLong("PREFERENCE_ARTIFICIAL_SATELLITE_DATE", nowMillis)  // Store millis in legacy key
        edit.putFloat("PREFERENCE_ARTIFICIAL_SATELLITE_DATE_JD", julianDate.toFloat())  // Store Julian Date

        edit.apply()

        // Clears the same caches as refreshSatelliteArray, but starts no reload.
        SatelliteDatabaseManager.downloadedCache = null
        synchronized(GpuOrbitCatalogRepository.satelliteCatalogs) {
            GpuOrbitCatalogRepository.satelliteCatalogs.clear()
        }
        Timber.d("🗓️ Satellite download date stored: JD=$julianDate, millis=$nowMillis")
    }

    /**
     * The preference keys and file name match those used by the download and metadata methods
     * above.
     */
    fun createAssetPackConfig(): AssetPackConfig = AssetPackConfig(
        name = context.getString(R.string.ArtificialSatellites),
        description = context.getString(R.string.ArtificialSatellitesDescription),
        downloadUrl = ApiConfig.Endpoints.satellitesV2DbUrl,
        versionUrl = ApiConfig.Endpoints.satellitesV2VersionUrl,
        localFileName = COMPRESSED_DB_FILE_NAME,
        preferenceKey = "ArtificialSatellites_Downloaded",
        versionPreferenceKey = "ArtificialSatellites_Version",
        fileSizeMB = 1.0f
    )
}
