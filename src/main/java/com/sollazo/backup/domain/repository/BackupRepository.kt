/*
 * Declares the backup contract: size estimation and validation suspend and return one result,
 * while creating and restoring backups return flows of progress values. The cancel() method takes
 * no argument.
 */
package com.sollazo.backup.domain.repository

import android.net.Uri
import com.sollazo.backup.data.model.BackupStatistics
import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.backup.domain.model.BackupValidationResult
import com.sollazo.backup.domain.model.RestoreProgress
import kotlinx.coroutines.flow.Flow

interface BackupRepository {
    suspend fun estimateBackupSize(includeMedia: Boolean): BackupStatistics

    fun createBackup(uri: Uri, includeMedia: Boolean): Flow<BackupProgress>
    suspend fun validateBackup(uri: Uri): BackupValidationResult
    fun restoreBackup(
        uri: Uri,
        conflictResolution: ConflictResolution,
        includeMedia: Boolean,
    ): Flow<RestoreProgress>

    /**
     * Takes no operation handle, so it is not tied to any one returned flow.
     */
    fun cancel()
}
