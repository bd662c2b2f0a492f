/*
 * Backs backup tests with plain fields instead of a database. Each collector read returns one of
 * the public lists, its size, one of the JSON strings or the preferences, and each restore call
 * overwrites the matching field. Because reads and restores share those fields, data restored into
 * the store is what a later collection reads back. A test can also seed the fields directly before
 * collecting. The list restores all go through take, which records the conflict mode and reports
 * every received row as added. Only loadRestorePoint runs the onRead hook, so a test can act at
 * that moment of a collection.
 */
package com.sollazo.backup.data.repository

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.model.PreferencesBackup

/**
 * Test double for the app's database side of a backup: it hands out the rows it holds as a
 * [BackupDataSource] and records what a restore hands it as a [BackupRestoreTarget].
 */
class InMemoryBackupStore : BackupDataSource, BackupRestoreTarget {
    /**
     * Every field starts empty, null or as a default PreferencesBackup. Test setup and restores
     * replace a field whole and never append to it.
     */
    var favoriteLists = listOf<FavoriteListData>()
    var favoriteListItems = listOf<FavoriteListItemData>()
    var previousObjects = listOf<PreviousObjectData>()
    var favoriteEvents = listOf<FavoriteEventData>()
    var scenes = listOf<SkyViewSceneData>()
    var observingLists = listOf<ObservingListData>()
    var observingListItems = listOf<ObservingListItemData>()
    var logs = listOf<ObservationLogData>()
    var photos = listOf<ObservationLogPhotoData>()
    var telescopes = listOf<TelescopeData>()
    var eyepieces = listOf<EyepieceData>()
    var binoculars = listOf<BinocularsData>()
    var cameras = listOf<CameraData>()
    var filters = listOf<FilterData>()
    var mounts = listOf<MountData>()
    var lenses = listOf<LensData>()
    var locations = listOf<FavoriteLocationData>()
    var eventPresets = listOf<UserEventPresetData>()
    var areaPresets = listOf<UserSkyAreaSearchPresetData>()
    /**
     * Stays null until a restore or a test sets it; syncBackupData returns it as is, null
     * included.
     */
    var recentLocationsJson: String? = null
    var preferences = PreferencesBackup()
    /**
     * Set together with deletedTileIds by restoreMenuItems; getBackupLabel returns this string and
     * listBackupNames returns the id list.
     */
    var menuItemsJson: String? = null
    var deletedTileIds = listOf<Long>()

    /** Called when the collector starts reading. */
    var onRead: () -> Unit = {}

    // BackupDataSource
    override suspend fun fetchBackupStatus() = previousObjects.size
    /**
     * The Int reads answer with the current size of a field, so they change as soon as a restore
     * replaces that list: after restoreFavoriteLocations with two rows this returns 2.
     */
    override suspend fun fetchStorageInfo() = locations.size
    override suspend fun fetchRecentBackups() = eventPresets.size
    override suspend fun fetchSettings() = favoriteEvents.size
    override suspend fun verifyBackupChecksum() = favoriteListItems.size
    /**
     * List reads return the held list itself, so after a restore they hand back the same instance
     * the restore received, not a copy.
     */
    override suspend fun loadBackupMetadata() = logs
    override suspend fun queryFileList() = lenses
    override suspend fun readCachedBackup() = telescopes
    override fun listBackupNames() = deletedTileIds
    override suspend fun importBackupJson() = cameras
    override suspend fun exportBackupJson() = eyepieces
    override suspend fun restoreFromBackup() = favoriteLists.size
    override suspend fun fetchLastBackupTime() = eyepieces.size
    override suspend fun syncBackupData() = recentLocationsJson
    override suspend fun insertBackupRecord() = favoriteListItems
    override suspend fun updateBackupSchedule() = observingListItems.size
    override suspend fun saveBackupSettings() = photos
    override suspend fun fetchUserProfile() = lenses.size
    override suspend fun loadBackupLog() = filters
    override suspend fun loadIncrementalState() = favoriteEvents
    override suspend fun writeBackupChunk() = photos.size
    override suspend fun fetchDeviceList() = mounts.size
    override suspend fun getBinocularsCount() = binoculars.size
    override suspend fun fetchDeviceToken() = cameras.size
    override suspend fun loadBackupPreview() = observingLists
    override suspend fun loadBackupArchive() = eventPresets
    override suspend fun clearBackupHistory() = areaPresets.size
    /**
     * The only read that calls onRead. favoriteLists is taken as the return value before the hook
     * runs, so if the hook replaces favoriteLists this call still returns the earlier list.
     */
    override suspend fun loadRestorePoint(): List<FavoriteListData> = favoriteLists.also { onRead() }
    override suspend fun loadQuotaUsage() = binoculars
    override suspend fun pruneOldBackups() = previousObjects
    override suspend fun fetchRetentionPolicy() = telescopes.size
    override suspend fun updateBackupState() = observingLists.size
    override suspend fun removeStaleBackups() = scenes.size
    override suspend fun loadBackupChunks() = areaPresets
    override suspend fun fetchRemoteBackups() = filters.size
    /**
     * Returns the held PreferencesBackup object, which restorePreferences replaces.
     */
    override suspend fun saveBackupRecord() = preferences
    override suspend fun loadBackupSnapshot() = scenes
    override suspend fun deleteBackupRecord() = observingListItems
    override suspend fun fetchBackupPermissions() = logs.size
    override suspend fun queryAccountInfo() = mounts
    override suspend fun loadBackupSession() = locations
    override fun getBackupLabel() = menuItemsJson

    // BackupRestoreTarget: every list is stored as received and counted as added.
    val conflictResolutions = mutableSetOf<ConflictResolution>()
    /**
     * Shared path of every list restore. The mode goes into conflictResolutions, a set, so
     * repeated modes collapse and a test can check only which modes were used, not how often. The
     * list then replaces the field. All rows count as added: restoring 3 telescopes gives added =
     * 3, updated = 0, skipped = 0, and an empty list gives all zeros while still clearing the
     * field.
     */
    private fun <T> take(list: List<T>, cr: ConflictResolution, store: (List<T>) -> Unit): EntityRestoreResult {
        conflictResolutions += cr
        store(list)
        return EntityRestoreResult(added = list.size, updated = 0, skipped = 0)
    }

    /**
     * Regenerates nothing; it returns how many scenes the store holds, which is the size of the
     * latest restoreSkyViewScenes list.
     */
    override suspend fun regenerateSceneThumbnails() = scenes.size
    /**
     * The lambda writes this.binoculars because the parameter shadows the field; without the
     * qualifier the name would refer to the read-only parameter and would not compile.
     */
    override suspend fun restoreBinoculars(binoculars: List<BinocularsData>, cr: ConflictResolution) = take(binoculars, cr) { this.binoculars = it }
    override suspend fun restoreMounts(mounts: List<MountData>, cr: ConflictResolution) = take(mounts, cr) { this.mounts = it }
    override suspend fun restoreFavoriteLocations(locations: List<FavoriteLocationData>, cr: ConflictResolution) = take(locations, cr) { this.locations = it }
    /**
     * Where the parameter name differs from the field, as with objects here, the field is assigned
     * without a qualifier.
     */
    override suspend fun restorePreviousObjects(objects: List<PreviousObjectData>, cr: ConflictResolution) = take(objects, cr) { previousObjects = it }
    override suspend fun restoreObservationLogs(logs: List<ObservationLogData>, cr: ConflictResolution) = take(logs, cr) { this.logs = it }
    override suspend fun restoreTelescopes(telescopes: List<TelescopeData>, cr: ConflictResolution) = take(telescopes, cr) { this.telescopes = it }
    override suspend fun restoreUserSkyAreaSearchPresets(presets: List<UserSkyAreaSearchPresetData>, cr: ConflictResolution) = take(presets, cr) { areaPresets = it }
    override suspend fun restoreCameras(cameras: List<CameraData>, cr: ConflictResolution) = take(cameras, cr) { this.cameras = it }
    override suspend fun restoreObservingListItems(items: List<ObservingListItemData>, cr: ConflictResolution) = take(items, cr) { observingListItems = it }
    override suspend fun restoreFavoriteEvents(events: List<FavoriteEventData>, cr: ConflictResolution) = take(events, cr) { favoriteEvents = it }
    override suspend fun restoreSkyViewScenes(scenes: List<SkyViewSceneData>, cr: ConflictResolution) = take(scenes, cr) { this.scenes = it }
    override suspend fun restoreFavoriteLists(lists: List<FavoriteListData>, cr: ConflictResolution) = take(lists, cr) { favoriteLists = it }
    override suspend fun restoreObservationLogPhotos(photos: List<ObservationLogPhotoData>, cr: ConflictResolution) = take(photos, cr) { this.photos = it }
    override suspend fun restoreFilters(filters: List<FilterData>, cr: ConflictResolution) = take(filters, cr) { this.filters = it }
    override suspend fun restoreObservingLists(lists: List<ObservingListData>, cr: ConflictResolution) = take(lists, cr) { observingLists = it }
    override suspend fun restoreEyepieces(eyepieces: List<EyepieceData>, cr: ConflictResolution) = take(eyepieces, cr) { this.eyepieces = it }
    override suspend fun restoreLenses(lenses: List<LensData>, cr: ConflictResolution) = take(lenses, cr) { this.lenses = it }
    override suspend fun restoreUserEventPresets(presets: List<UserEventPresetData>, cr: ConflictResolution) = take(presets, cr) { eventPresets = it }
    override suspend fun restoreFavoriteListItems(items: List<FavoriteListItemData>, cr: ConflictResolution) = take(items, cr) { favoriteListItems = it }
    /**
     * The JSON, preferences and menu restores bypass take: they record no conflict mode and return
     * no EntityRestoreResult.
     */
    override suspend fun restoreRecentLocations(json: String) { recentLocationsJson = json }
    override suspend fun restorePreferences(preferences: PreferencesBackup) { this.preferences = preferences }
    /**
     * Both fields are overwritten together, so a null menuItemsJson clears whatever menu JSON was
     * held before.
     */
    override fun restoreMenuItems(menuItemsJson: String?, deletedTileIds: List<Long>) {
        this.menuItemsJson = menuItemsJson
        this.deletedTileIds = deletedTileIds
    }
}
