/*
 * Restores from the given Uri using the conflict policy and the verify flag, showing a dialog that
 * tracks each progress value the flow emits.
 */
package com.sollazo.feature.settings.presentation

import android.net.Uri
import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.domain.model.RestoreProgress
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.runRestore(
    uri: Uri,
    conflictResolution: ConflictResolution,
    verify: Boolean
) {
    // Closes the preview sheet and starts at Validating, so the dialog has a state before the
    // repository emits.
    mutableUiState.update {
        it.copy(
            showRestorePreviewBottomSheet = false,
            showRestoreProgressDialog = true,
            restoreProgress = RestoreProgress.Validating
        )
    }

    try {
        restoreBackupUseCase.repository.restoreBackup(uri, conflictResolution, verify).collect(RestoreProgressCollector(this))
    } catch (e: Exception) {
        Timber.e(e, "Error during restore")
        // A thrown error becomes a Failed progress. The dialog stays open and shows the message,
        // or "Unknown error" when the message is null.
        mutableUiState.update {
            it.copy(
                restoreProgress = RestoreProgress.Failed(
                    e,
                    e.message ?: "Unknown error"
                )
            )
        }
    }
}
