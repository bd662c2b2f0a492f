/*
 * Estimates the backup size without and with media, then opens the backup options sheet. If
 * estimation throws, the sheet still opens.
 */
package com.sollazo.feature.settings.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.calculateBackupSizes() {
    try {
        // The result for false is stored as the size without media, and the result for true as the
        // size with media.
        val localSize = getBackupMetadataUseCase.repository.estimateBackupSize(false).totalSizeBytes
        val backupSize = getBackupMetadataUseCase.repository.estimateBackupSize(true).totalSizeBytes
        // Both sizes and the sheet flag are set in one update, so the sheet never opens with only
        // one estimate.
        mutableUiState.update {
            it.copy(
                estimatedBackupSize = localSize,
                estimatedBackupSizeWithMedia = backupSize,
                showBackupOptionsBottomSheet = true
            )
        }
    } catch (e: Exception) {
        Timber.e(e, "Error calculating backup size")
        // The options sheet is still shown, without size estimates
        mutableUiState.update {
            it.copy(showBackupOptionsBottomSheet = true)
        }
    }
}
