/*
 * Models each stage of a backup as one sealed type, so a Kotlin when over it needs no else branch;
 * stages with data carry it themselves.
 */
package com.sollazo.backup.domain.model

import com.sollazo.backup.data.model.BackupStatistics

/**
 * Progress of a backup operation.
 */
sealed class BackupProgress {
    data object Idle : BackupProgress()
    data object Preparing : BackupProgress()
    data class ExportingData(val currentStep: String, val progress: Float) : BackupProgress()
    /**
     * Guard against totalFiles of zero before turning these counts into a fraction.
     */
    data class CopyingMedia(val currentFile: String, val copiedFiles: Int, val totalFiles: Int) : BackupProgress()
    data class CreatingArchive(val progress: Float) : BackupProgress()
    data class WritingFile(val fileName: String) : BackupProgress()
    data class Completed(
        val statistics: BackupStatistics,
        val outputPath: String,
        val sizeBytes: Long
    ) : BackupProgress()
    /**
     * Holds the Throwable and a separate message, which need not equal error.message.
     */
    data class Failed(val error: Throwable, val message: String) : BackupProgress()
    data object Cancelled : BackupProgress()
}
