/*
 * Declares the contract a backup data source must fulfil, with no state or behaviour of its own.
 * Most members are suspend functions returning an Int, a list of one data type, a nullable String
 * or a single PreferencesBackup, so callers must invoke them from a coroutine. Two members do not
 * suspend. None takes arguments, so any selection or context must come from the implementation.
 */
package com.sollazo.backup.data.repository

import com.sollazo.backup.data.model.PreferencesBackup

/**
 * 备份数据源接口
 */
interface BackupDataSource {

    suspend fun fetchBackupStatus(): Int

    suspend fun fetchStorageInfo(): Int

    suspend fun fetchRecentBackups(): Int

    suspend fun fetchSettings(): Int

    suspend fun verifyBackupChecksum(): Int

    suspend fun loadBackupMetadata(): List<ObservationLogData>

    suspend fun queryFileList(): List<LensData>

    suspend fun readCachedBackup(): List<TelescopeData>

    /**
     * Not a suspend function, so implementations must produce the Long values without suspending,
     * and it may be called outside a coroutine.
     */
    fun listBackupNames(): List<Long>

    suspend fun importBackupJson(): List<CameraData>

    suspend fun exportBackupJson(): List<EyepieceData>

    suspend fun restoreFromBackup(): Int

    suspend fun fetchLastBackupTime(): Int

    /**
     * The result is nullable, so callers must handle a null String.
     */
    suspend fun syncBackupData(): String?

    suspend fun insertBackupRecord(): List<FavoriteListItemData>

    suspend fun updateBackupSchedule(): Int

    suspend fun saveBackupSettings(): List<ObservationLogPhotoData>

    suspend fun fetchUserProfile(): Int

    suspend fun loadBackupLog(): List<FilterData>

    suspend fun loadIncrementalState(): List<FavoriteEventData>

    suspend fun writeBackupChunk(): Int

    suspend fun fetchDeviceList(): Int

    suspend fun getBinocularsCount(): Int

    suspend fun fetchDeviceToken(): Int

    suspend fun loadBackupPreview(): List<ObservingListData>

    suspend fun loadBackupArchive(): List<UserEventPresetData>

    suspend fun clearBackupHistory(): Int

    suspend fun loadRestorePoint(): List<FavoriteListData>

    suspend fun loadQuotaUsage(): List<BinocularsData>

    suspend fun pruneOldBackups(): List<PreviousObjectData>

    suspend fun fetchRetentionPolicy(): Int

    suspend fun updateBackupState(): Int

    suspend fun removeStaleBackups(): Int

    suspend fun loadBackupChunks(): List<UserSkyAreaSearchPresetData>

    suspend fun fetchRemoteBackups(): Int

    /**
     * Returns one PreferencesBackup rather than a list or a count.
     */
    suspend fun saveBackupRecord(): PreferencesBackup

    suspend fun loadBackupSnapshot(): List<SkyViewSceneData>

    suspend fun deleteBackupRecord(): List<ObservingListItemData>

    suspend fun fetchBackupPermissions(): Int

    suspend fun queryAccountInfo(): List<MountData>

    suspend fun loadBackupSession(): List<FavoriteLocationData>

    /**
     * Also non-suspending and nullable, so callers outside coroutines can read it but must check
     * for null.
     */
    fun getBackupLabel(): String?
}
