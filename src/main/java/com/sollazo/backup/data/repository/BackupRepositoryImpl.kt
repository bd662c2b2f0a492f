/*
 * Backs up and restores the app's data through zip archives named by a Uri, and also estimates
 * backup size and validates archives. A restore unpacks the archive into a work directory under
 * cacheDir and reads manifest.json, which it needs to migrate data/backup_data.json. It then
 * passes the records to the data restorer, followed by preferences and media files, and emits
 * progress as a flow. The manifest, statistics, media copy and zip helpers are internal, so the
 * module's backup-creation and validation code can reach them. Every long loop calls
 * ensureNotCancelled, which reads the shared cancelled flag that cancel sets.
 */
package com.sollazo.backup.data.repository

import android.content.Context
import android.net.Uri
import android.os.Build
import com.sollazo.backup.data.migration.BackupDataType
import com.sollazo.backup.data.migration.BackupMigrationRegistry
import com.sollazo.backup.data.model.BackupData
import com.sollazo.backup.data.model.BackupManifest
import com.sollazo.backup.data.model.BackupStatistics
import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.model.SchemaVersions
import com.sollazo.backup.data.serializer.BackupSerializer
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.backup.domain.model.BackupValidationResult
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.backup.domain.model.RestoreSummary
import com.sollazo.backup.domain.repository.BackupRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Singleton, so every backup, restore and validation shares one cancel flag. Restores share one
 * fixed work directory under cacheDir; backups and validations each make their own.
 */
@Singleton
class BackupRepositoryImpl @Inject constructor(
    @param:ApplicationContext internal val context: Context,
    internal val serializer: BackupSerializer,
    internal val dataCollector: BackupDataCollector,
    private val dataRestorer: BackupDataRestorer,
    internal val migrationRegistry: BackupMigrationRegistry
) : BackupRepository {

    /**
     * Volatile, so a true written by cancel on a caller's thread is seen by the loop running on
     * the IO dispatcher.
     */
    @Volatile
    internal var cancelled = false

    /**
     * Collects every record and then sizes it; runs on IO because this reads files and serializes
     * the data.
     */
    override suspend fun estimateBackupSize(includeMedia: Boolean): BackupStatistics = withContext(Dispatchers.IO) {
        buildStatistics(dataCollector.collectAllData(), includeMedia)
    }

    override fun createBackup(uri: Uri, includeMedia: Boolean): Flow<BackupProgress> = flow {
        // Emissions from CreateBackupFlow are forwarded into this flow, and flowOn runs that work
        // on the IO dispatcher.
        CreateBackupFlow(this@BackupRepositoryImpl, includeMedia, uri).collect(this)
    }.flowOn(Dispatchers.IO)

    override fun restoreBackup(
        uri: Uri,
        resolution: ConflictResolution,
        includeMedia: Boolean
    ): Flow<RestoreProgress> = flow {
        // Clears any earlier cancel so it does not abort this restore; because the flag is shared,
        // a cancel while this runs stops any other operation that checks it too.
        cancelled = false
        val workDir = File(context.cacheDir, "restore_work")
        try {
            // Removes files left by an earlier run that stopped before its finally block, so they
            // cannot mix with this archive.
            workDir.deleteRecursively()
            extractZipArchive(uri, workDir) { progress -> emit(RestoreProgress.Extracting(progress)) }
            // The manifest is read first because deserializeWithMigrations takes it along with the
            // data text.
            val manifest = serializer.deserializeManifest(File(workDir, "manifest.json").readText())
            val data = serializer.deserializeWithMigrations(
                File(workDir, "data/backup_data.json").readText(), manifest
            )
            // The restorer's step progress is only logged and is not emitted to collectors.
            val result = dataRestorer.restoreAllData(data, resolution) { step, progress ->
                Timber.tag("BackupRepository").d("Restore progress: $step - $progress")
            }
            // Yields false with no emission when the backup has no preferences or the restorer has
            // no restoreTarget.
            val preferencesRestored = data.preferences?.let { preferences ->
                val target = dataRestorer.restoreTarget ?: return@let false
                emit(RestoreProgress.RestoringPreferences)
                target.restorePreferences(preferences)
                true
            } ?: false
            // Media is restored only when the caller asks for it and the manifest says the archive
            // holds it; otherwise both counts are zero.
            val (mediaRestored, mediaSkipped) = if (includeMedia && manifest.includesMedia) {
                restoreMediaFiles(workDir, data) { current, total, fileName ->
                    emit(RestoreProgress.RestoringMedia(fileName, current, total))
                }
            } else {
                0 to 0
            }
            emit(
                RestoreProgress.Completed(
                    RestoreSummary(
                        manifest, result.itemsAdded, result.itemsUpdated, result.itemsSkipped,
                        mediaRestored, mediaSkipped, preferencesRestored
                    )
                )
            )
        } finally {
            // Runs after success, failure or cancellation, so extracted files never stay in the
            // cache.
            workDir.deleteRecursively()
        }
    }.flowOn(Dispatchers.IO)

    override fun cancel() {
        cancelled = true
    }

    override suspend fun validateBackup(uri: Uri): BackupValidationResult = withContext(Dispatchers.IO) {
        validateBackupCoroutine(this@BackupRepositoryImpl, uri)
    }

    /**
     * Checked between files and entries rather than inside a copy, so a single file copy always
     * finishes before a cancel takes effect.
     */
    internal suspend fun ensureNotCancelled() {
        if (cancelled || !currentCoroutineContext().isActive) {
            throw CancellationException()
        }
    }

    // --- Helper methods ----------------------------------------------------------

    internal suspend fun copyMediaFiles(
        targetDir: File,
        data: BackupData,
        onProgress: suspend (BackupProgress) -> Unit,
    ): Int {
        // The same media/screenshots and media/photos layout that restoreMediaFiles reads back.
        val screenshotsDir = File(targetDir, "media/screenshots")
        val photosDir = File(targetDir, "media/photos")
        screenshotsDir.mkdirs()
        photosDir.mkdirs()

        // Built in full before copying, so the progress total is known from the first file.
        val mediaFiles = mutableListOf<Pair<File, File>>()
        for (scene in data.skyViewScenes) {
            val source = File(scene.screenshotPath)
            if (source.exists()) {
                // Only the file name is kept, which is the name restore falls back to when a scene
                // has no recorded backup path.
                mediaFiles.add(source to File(screenshotsDir, source.name))
            }
        }
        for (photo in data.observationLogPhotos) {
            val source = File(photo.filePath)
            if (source.exists()) {
                mediaFiles.add(source to File(photosDir, source.name))
            }
        }

        var copiedFiles = 0
        for ((source, target) in mediaFiles) {
            ensureNotCancelled()
            source.copyTo(target, overwrite = true)
            // With three files, progress reports 1 of 3, 2 of 3, then 3 of 3.
            copiedFiles++
            onProgress(BackupProgress.CopyingMedia(source.name, copiedFiles, mediaFiles.size))
        }
        return copiedFiles
    }

    internal fun buildStatistics(data: BackupData, includeMedia: Boolean): BackupStatistics {
        var mediaSizeBytes = 0L
        // Media bytes are summed only when media is included, and files that no longer exist add
        // nothing.
        if (includeMedia) {
            for (scene in data.skyViewScenes) {
                val file = File(scene.screenshotPath)
                if (file.exists()) mediaSizeBytes += file.length()
            }
            for (photo in data.observationLogPhotos) {
                val file = File(photo.filePath)
                if (file.exists()) mediaSizeBytes += file.length()
            }
        }

        // File counts cover only files still on disk and are computed even when media is excluded.
        val screenshotCount = data.skyViewScenes.count { File(it.screenshotPath).exists() }
        val photoCount = data.observationLogPhotos.count { File(it.filePath).exists() }

        // totalSizeBytes is the UTF-8 length of the serialized data plus media; for example,
        // 12,000 bytes of JSON and two 500,000-byte photos give 1,012,000.
        return BackupStatistics(
            favoriteListsCount = data.favoriteLists.size,
            favoriteListItemsCount = data.favoriteListItems.size,
            previousObjectsCount = data.previousObjects.size,
            favoriteEventsCount = data.favoriteEvents.size,
            skyViewScenesCount = data.skyViewScenes.size,
            observingListsCount = data.observingLists.size,
            observingListItemsCount = data.observingListItems.size,
            observationLogsCount = data.observationLogs.size,
            observationPhotosCount = data.observationLogPhotos.size,
            telescopesCount = data.telescopes.size,
            eyepiecesCount = data.eyepieces.size,
            binocularsCount = data.binoculars.size,
            camerasCount = data.cameras.size,
            filtersCount = data.filters.size,
            mountsCount = data.mounts.size,
            lensesCount = data.lenses.size,
            favoriteLocationsCount = data.favoriteLocations.size,
            eventPresetsCount = data.eventPresets.size,
            skyAreaSearchPresetsCount = data.skyAreaSearchPresets.size,
            screenshotFilesCount = screenshotCount,
            photoFilesCount = photoCount,
            totalSizeBytes = serializer.serializeData(data).toByteArray().size + mediaSizeBytes,
            mediaSizeBytes = mediaSizeBytes
        )
    }

    internal fun createManifest(
        statistics: BackupStatistics,
        includeMedia: Boolean
    ): BackupManifest {
        val pkgInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists from API 28; older devices fall back to the deprecated int field
        // widened to Long.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pkgInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            pkgInfo.versionCode.toLong()
        }
        // dataSchemaVersions maps each data type's key to its current registry version, or 1 when
        // the registry has none for that type.
        return BackupManifest(
            appVersionCode = versionCode,
            appVersionName = pkgInfo.versionName ?: "unknown",
            createdAt = System.currentTimeMillis(),
            deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
            androidVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            schemaVersions = SchemaVersions(),
            dataSchemaVersions = BackupDataType.entries.associate { type ->
                type.key to (migrationRegistry.currentVersions[type] ?: 1)
            },
            statistics = statistics,
            includesMedia = includeMedia
        )
    }

    internal suspend fun createZipArchive(
        sourceDir: File,
        zipFile: File,
        onProgress: suspend (Float) -> Unit,
    ) {
        // Collected up front so the progress fraction has a fixed denominator; walkTopDown also
        // yields files in nested directories.
        val files = sourceDir.walkTopDown().filter { it.isFile }.toList()
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zos ->
            files.forEachIndexed { index, file ->
                ensureNotCancelled()
                // Backslashes become forward slashes, so media\photos\a.jpg is stored as the entry
                // media/photos/a.jpg.
                val entryName = file.relativeTo(sourceDir).path.replace("\\", "/")
                zos.putNextEntry(ZipEntry(entryName))
                FileInputStream(file).use { fis -> fis.copyTo(zos) }
                zos.closeEntry()
                // With four files, progress goes 0.25, 0.5, 0.75, 1.0.
                onProgress((index + 1).toFloat() / files.size)
            }
        }
    }

    private suspend fun extractZipArchive(
        uri: Uri,
        targetDir: File,
        onProgress: suspend (Float) -> Unit,
    ) {
        targetDir.mkdirs()
        // A first pass counts the entries, because a ZipInputStream cannot be rewound and the Uri
        // must be opened again to extract. If openInputStream returns null, nothing is written and
        // reading manifest.json afterwards fails.
        var totalEntries = 0
        context.contentResolver.openInputStream(uri)?.use { input ->
            ZipInputStream(input).use { zis ->
                while (zis.nextEntry != null) totalEntries++
            }
        }
        context.contentResolver.openInputStream(uri)?.use { input ->
            ZipInputStream(input).use { zis ->
                var entry = zis.nextEntry
                var processed = 0
                // Canonical paths resolve ".." segments and symlinks, so the check below compares
                // real locations.
                val canonicalDest = targetDir.canonicalPath
                while (entry != null) {
                    ensureNotCancelled()
                    val outFile = File(targetDir, entry.name)
                    // Entries must stay inside the target directory (zip slip)
                    val outPath = outFile.canonicalPath
                    // The appended separator stops a sibling such as restore_work2 from passing as
                    // a prefix match of restore_work.
                    if (outPath != canonicalDest && !outPath.startsWith(canonicalDest + File.separator)) {
                        throw BackupException("Invalid zip entry: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        outFile.parentFile?.mkdirs()
                        FileOutputStream(outFile).use { fos -> zis.copyTo(fos) }
                    }
                    processed++
                    if (totalEntries > 0) onProgress(processed.toFloat() / totalEntries)
                    entry = zis.nextEntry
                }
            }
        }
    }

    /**
     * Resolves the absolute path on this device for a file that was backed up
     * from possibly another device. Uses relative path from "files/" directory.
     */
    private fun resolveAppFile(path: String): File {
        // A path such as /data/user/0/pkg/files/photos/a.jpg maps to photos/a.jpg under this
        // device's filesDir.
        val filesIndex = path.indexOf("/files/")
        val file = if (filesIndex >= 0) {
            val subPath = path.substring(filesIndex + "/files/".length)
            File(context.filesDir, subPath)
        } else {
            // Without a /files/ segment, only the file name is kept and the file goes directly
            // into filesDir.
            File(context.filesDir, File(path).name)
        }
        // The part after /files/ can hold ".." segments, so the resolved file must still lie under
        // filesDir.
        if (!isInsideDir(context.filesDir, file)) {
            throw BackupException("Invalid media path: $path")
        }
        return file
    }

    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        // Requires a strict child: baseDir itself, or a sibling whose name starts with baseDir's
        // name, returns false.
        return filePath.startsWith(basePath + File.separator)
    }

    private suspend fun restoreMediaFiles(
        targetDir: File,
        data: BackupData,
        onProgress: suspend (current: Int, total: Int, fileName: String) -> Unit,
    ): Pair<Int, Int> {
        val screenshotsDir = File(targetDir, "media/screenshots")
        val photosDir = File(targetDir, "media/photos")

        // The total counts the files on disk, not the records iterated, so the current value can
        // end below or above the total.
        val totalFiles = (screenshotsDir.listFiles()?.size ?: 0) + (photosDir.listFiles()?.size ?: 0)
        var restored = 0
        var skipped = 0
        var processed = 0

        suspend fun restoreMediaFile(archiveFile: File, originalPath: String, label: String) {
            ensureNotCancelled()
            // Counted before the existence check, but a missing archive file returns without a
            // progress callback and is counted as neither restored nor skipped.
            processed++
            if (!archiveFile.exists()) return
            try {
                // The file name can come from a recorded backup path, which may contain "..", so
                // it must resolve inside the work directory.
                if (!isInsideDir(targetDir, archiveFile)) {
                    throw BackupException("Invalid media entry: ${archiveFile.name}")
                }
                val targetFile = resolveAppFile(originalPath)
                // Existing files are never overwritten; they are counted as skipped.
                if (!targetFile.exists()) {
                    targetFile.parentFile?.mkdirs()
                    archiveFile.copyTo(targetFile, overwrite = false)
                    restored++
                } else {
                    skipped++
                }
            } catch (e: Exception) {
                Timber.tag("BackupRepository").e(e, "Failed to restore $label: ${archiveFile.name}")
                skipped++
            }
            onProgress(processed, totalFiles, archiveFile.name)
        }

        for (scene in data.skyViewScenes) {
            // Uses the recorded backup path when present, otherwise the original file's name,
            // which matches what copyMediaFiles stores.
            val fileName = scene.screenshotBackupPath ?: File(scene.screenshotPath).name
            restoreMediaFile(File(screenshotsDir, fileName), scene.screenshotPath, "screenshot")
        }
        for (photo in data.observationLogPhotos) {
            val fileName = photo.photoBackupPath ?: File(photo.filePath).name
            restoreMediaFile(File(photosDir, fileName), photo.filePath, "photo")
        }
        return restored to skipped
    }

    // --- Constants ---------------------------------------------------------------

    companion object {
        const val ZERO = 0
    }
}
