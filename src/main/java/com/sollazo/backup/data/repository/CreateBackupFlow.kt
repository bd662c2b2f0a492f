/*
 * Runs the body of a backup-creation flow, emitting BackupProgress values on the given collector
 * at each stage. It prepares a timestamped temporary directory in the cache and writes manifest
 * and data JSON into it. It can also copy media into it. It then zips the directory into a
 * separate cache file and streams that zip to the caller's URI. The context, serializer, cancel
 * flag and helper steps all live on the repository. A cancellation or any other exception deletes
 * the temporary files and emits Cancelled or Failed.
 */
package com.sollazo.backup.data.repository

import android.net.Uri
import com.sollazo.backup.domain.model.BackupProgress
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** `BackupRepositoryImpl.createBackup` の `flow { … }` 本体。共用変数は親 Repository のプロパティへ。 */
internal class CreateBackupFlow(
    private val repository: BackupRepositoryImpl,
    private val includeMedia: Boolean,
    private val uri: Uri
) {
        @Suppress("ThrowsCount")
        suspend fun collect(collector: FlowCollector<BackupProgress>) {
            // Clears the shared flag so a cancel request left over from an earlier run does not
            // stop this one.
            repository.cancelled = false
            // The millisecond timestamp keeps separate runs apart; if the directory already
            // exists, mkdirs returns false and the run fails.
            val tempDir = File(repository.context.cacheDir, "backup_temp_${System.currentTimeMillis()}")
            // Declared outside the try so both catch blocks can delete a partial zip; it stays
            // null until the archive path is chosen.
            var createdArchiveFile: File? = null

            try {
                // 準備フェーズ
                collector.emit(BackupProgress.Preparing)
                if (!tempDir.mkdirs()) {
                    throw BackupException("Failed to create temporary directory")
                }

                // データ収集
                collector.emit(
                    BackupProgress.ExportingData(
                        currentStep = "Collecting favorites...",
                        progress = 0.1f
                    )
                )
                // Cancellation is checked between the costly steps rather than inside them.
                repository.ensureNotCancelled()
                val backupData = repository.dataCollector.collectAllData()

                collector.emit(
                    BackupProgress.ExportingData(
                        currentStep = "Serializing data...",
                        progress = 0.4f
                    )
                )
                repository.ensureNotCancelled()

                // 統計計算
                val statistics = repository.buildStatistics(backupData, includeMedia)

                // マニフェスト作成
                val manifest = repository.createManifest(statistics, includeMedia)

                collector.emit(BackupProgress.ExportingData("Writing data files...", 0.5f))

                // マニフェストを一時ディレクトリに書き込み
                val manifestFile = File(tempDir, "manifest.json")
                manifestFile.writeText(repository.serializer.serializeManifest(manifest))

                // データファイルを一時ディレクトリに書き込み
                val dataDir = File(tempDir, "data")
                // The result is not checked; if this fails, the following writeText throws and the
                // run ends as Failed.
                dataDir.mkdirs()
                val dataFile = File(dataDir, "backup_data.json")
                dataFile.writeText(repository.serializer.serializeData(backupData))

                repository.ensureNotCancelled()

                // メディアファイルをコピー
                val mediaFileCount = if (includeMedia) {
                    // Each media progress value is emitted on this same collector from inside the
                    // copy callback.
                    repository.copyMediaFiles(tempDir, backupData) { progress ->
                        collector.emit(progress)
                    }
                } else {
                    0
                }

                // 圧縮フェーズ
                collector.emit(BackupProgress.CreatingArchive(progress = 0f))
                repository.ensureNotCancelled()

                // The zip sits beside tempDir, not inside it, so compressing tempDir does not pick
                // up the archive itself.
                val backupArchiveFile = File(repository.context.cacheDir, "backup_${System.currentTimeMillis()}.zip")
                // Recorded before compression starts so a failure partway through still removes
                // the partial zip.
                createdArchiveFile = backupArchiveFile
                repository.createZipArchive(tempDir, backupArchiveFile) { progress ->
                    collector.emit(BackupProgress.CreatingArchive(progress = progress))
                }

                repository.ensureNotCancelled()

                // 出力ファイルの書き込み
                val fileName = uri.lastPathSegment ?: "backup.mobackup"
                collector.emit(BackupProgress.WritingFile(fileName))

                // A null stream becomes a BackupException, which the generic catch turns into
                // Failed.
                val outputStream = repository.context.contentResolver.openOutputStream(uri)
                    ?: throw BackupException("Failed to open output file")

                // The use blocks close both streams even when copyTo throws.
                outputStream.use { output ->
                    FileInputStream(backupArchiveFile).use { input ->
                        input.copyTo(output)
                    }
                }

                // The size is read before the delete below, since a deleted file would report a
                // length of 0.
                val totalSize = backupArchiveFile.length()

                // クリーンアップ
                backupArchiveFile.delete()
                tempDir.deleteRecursively()

                collector.emit(
                    BackupProgress.Completed(
                        statistics = statistics,
                        outputPath = uri.toString(),
                        sizeBytes = totalSize
                    )
                )

            } catch (e: CancellationException) {
                createdArchiveFile?.delete()
                tempDir.deleteRecursively()
                collector.emit(BackupProgress.Cancelled)
            } catch (e: Exception) {
                // Only real failures are logged; a cancelled run returns quietly.
                Timber.tag("BackupRepository").e(e, "Backup failed")
                createdArchiveFile?.delete()
                tempDir.deleteRecursively()
                collector.emit(
                    BackupProgress.Failed(
                        error = e,
                        message = e.message ?: "Unknown error"
                    )
                )
            }
        }
}
