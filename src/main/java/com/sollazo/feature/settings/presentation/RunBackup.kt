/*
 * Runs a backup to the given Uri and copies each progress value into UI state until the flow
 * completes or throws.
 */
package com.sollazo.feature.settings.presentation

import android.net.Uri
import com.sollazo.backup.domain.model.BackupProgress
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.runBackup(uri: Uri, overwrite: Boolean) {
    // Shows Preparing before the first emission, so the dialog has a state right away.
    mutableUiState.update {
        it.copy(
            showBackupOptionsBottomSheet = false,
            showBackupProgressDialog = true,
            backupProgress = BackupProgress.Preparing
        )
    }

    try {
        createBackupUseCase.repository.createBackup(uri, overwrite).collect(BackupProgressCollector(this))
    } catch (e: Exception) {
        Timber.e(e, "Error during backup")
        // The dialog flag is left true, so the dialog stays open and shows the failure message.
        mutableUiState.update {
            it.copy(
                backupProgress = BackupProgress.Failed(
                    e,
                    e.message ?: "Unknown error"
                )
            )
        }
    }
}
