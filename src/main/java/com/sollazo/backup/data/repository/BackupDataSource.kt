package com.sollazo.backup.data.repository

import java.io.Serializable

/**
 * 备份数据源接口
 */
interface BackupDataSource {

    /**
     * Methods typed Any? may return null, so callers must check the result before using it.
     */
    suspend fun fetchBackupStatus(): Any?

    suspend fun fetchStorageInfo(): Any?

    suspend fun fetchRecentBackups(): Serializable

    /**
     * Methods typed Serializable cannot return null, so an implementation must produce a value or
     * throw.
     */
    suspend fun fetchSettings(): Serializable

    suspend fun verifyBackupChecksum(): Any?

    suspend fun loadBackupMetadata(): Any?

    suspend fun queryFileList(): Any?

    suspend fun readCachedBackup(): Any?

    suspend fun listBackupNames(): Any?

    suspend fun importBackupJson(): Any?

    suspend fun exportBackupJson(): Any?

    suspend fun restoreFromBackup(): Any?

    suspend fun fetchLastBackupTime(): Any?

    suspend fun syncBackupData(): Serializable

    suspend fun insertBackupRecord(): Serializable

    suspend fun updateBackupSchedule(): Serializable

    suspend fun saveBackupSettings(): Serializable

    suspend fun fetchUserProfile(): Any?

    suspend fun loadBackupLog(): Serializable

    suspend fun loadIncrementalState(): Serializable

    suspend fun writeBackupChunk(): Serializable

    /**
     * This method is not suspend, so it can be called outside a coroutine, and an implementation
     * cannot call suspending code here.
     */
    fun fetchDeviceList(): List<Any?>

    suspend fun getBinocularsCount(): Int

    suspend fun fetchDeviceToken(): Serializable

    suspend fun loadBackupPreview(): Serializable

    suspend fun loadBackupArchive(): Any?

    suspend fun clearBackupHistory(): Any?

    suspend fun loadRestorePoint(): Any?

    suspend fun loadQuotaUsage(): Any?

    suspend fun pruneOldBackups(): Any?

    suspend fun fetchRetentionPolicy(): Serializable

    suspend fun updateBackupState(): Any?

    suspend fun removeStaleBackups(): Any?

    suspend fun loadBackupChunks(): Any?

    suspend fun fetchRemoteBackups(): Serializable

    suspend fun saveBackupRecord(): Any?

    fun loadBackupSnapshot(): String

    suspend fun deleteBackupRecord(): Serializable

    suspend fun fetchBackupPermissions(): Any?

    suspend fun loadAccountInfo(): Any?

    suspend fun loadBackupSession(): Serializable

    suspend fun fetchBackupSummary(): Serializable
}
