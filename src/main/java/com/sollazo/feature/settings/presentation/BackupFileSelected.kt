/*
 * Validates a chosen backup file and turns the result into settings UI state. A valid file that
 * has a manifest opens the restore preview bottom sheet with the manifest and its warnings. Any
 * other outcome, including a thrown exception, sets a localized restore error message.
 */
package com.sollazo.feature.settings.presentation

import android.net.Uri
import com.sollazo.backup.domain.model.BackupValidationError
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.validateBackupFile(uri: Uri) {
    try {
        val validation = validateBackupUseCase.repository.validateBackup(uri)
        // A result marked valid but with a null manifest falls to the error branch, and with a
        // null errorType it gets the generic validation message.
        if (validation.isValid && validation.manifest != null) {
            mutableUiState.update {
                it.copy(
                    showRestorePreviewBottomSheet = true,
                    selectedBackupManifest = validation.manifest,
                    backupValidationWarnings = validation.warnings
                )
            }
        } else {
            // The when is exhaustive over the enum plus null, so any new BackupValidationError
            // value needs its own branch here.
            val msg = when (validation.errorType) {
                BackupValidationError.INVALID_FILE -> appContext.getString(R.string.restore_error_invalid_file)
                BackupValidationError.VERSION_MISMATCH -> appContext.getString(R.string.restore_error_version_mismatch)
                BackupValidationError.READ_FAILED -> appContext.getString(R.string.restore_error_read_failed)
                BackupValidationError.CORRUPTED_DATA -> appContext.getString(R.string.restore_validation_error)
                null -> appContext.getString(R.string.restore_validation_error)
            }
            mutableUiState.update { it.copy(restoreErrorMessage = msg) }
        }
    } catch (e: Exception) {
        // Any exception from validation also ends in the generic validation message, so the user
        // sees an error rather than nothing.
        Timber.e(e, "Error validating backup")
        mutableUiState.update { it.copy(restoreErrorMessage = appContext.getString(R.string.restore_validation_error)) }
    }
}
