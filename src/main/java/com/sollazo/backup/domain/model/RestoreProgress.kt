/*
 * Mirrors backup progress for the restore path as a sealed hierarchy, so a Kotlin when over it can
 * be exhaustive; Completed wraps a RestoreSummary.
 */
package com.sollazo.backup.domain.model

/**
 * Progress of a restore operation.
 */
sealed class RestoreProgress {
    data object Idle : RestoreProgress()
    data object Validating : RestoreProgress()
    data class Extracting(val progress: Float) : RestoreProgress()
    data class RestoringData(val currentStep: String, val progress: Float) : RestoreProgress()
    /**
     * Guard against totalFiles of zero before dividing restoredFiles by it.
     */
    data class RestoringMedia(val currentFile: String, val restoredFiles: Int, val totalFiles: Int) : RestoreProgress()
    /**
     * Unlike the other working stages, this stage carries no progress value.
     */
    data object RestoringPreferences : RestoreProgress()
    data class Completed(val summary: RestoreSummary) : RestoreProgress()
    data class Failed(val error: Throwable, val message: String) : RestoreProgress()
    data object Cancelled : RestoreProgress()
}
