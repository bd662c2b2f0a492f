package com.sollazo.backup.domain.repository

import android.net.Uri
import com.sollazo.backup.data.model.ConflictResolution
import kotlinx.coroutines.flow.Flow

/**
 * Backup operations used by the use cases. Multi-step work returns a Flow, and single lookups
 * suspend.
 */
interface BackupRepository {
    suspend fun ensureStorageAccess(requestAccess: Boolean): StorageAccess

    fun validateBackup(uri: Uri, requestAccess: Boolean): Flow<BackupValidation>
    suspend fun readBackupMetadata(uri: Uri): BackupMetadata?
    fun restoreBackup(
        uri: Uri,
        conflictResolution: ConflictResolution,
        requestAccess: Boolean,
    ): Flow<RestoreProgress>

    fun cancel()
}
