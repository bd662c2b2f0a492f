package com.sollazo.backup.data.repository

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.model.PreferencesBackup

/**
 * Destination for restored backup data, with one method per entity type. Each list method applies
 * the given ConflictResolution and reports added, updated and skipped counts in an
 * EntityRestoreResult. restoreRecentLocations and restorePreferences return Unit, so their
 * outcomes are not counted. Each list method receives a whole entity list in one call, not single
 * records.
 */
interface BackupRestoreTarget {
    /** Regenerate the thumbnails of the restored scenes; returns how many were made */
    suspend fun regenerateSceneThumbnails(): Int

    /** Restore binoculars with conflict resolution */
    suspend fun restoreBinoculars(binoculars: List<BinocularsData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore mounts with conflict resolution */
    suspend fun restoreMounts(mounts: List<MountData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore favorite locations with conflict resolution */
    suspend fun restoreFavoriteLocations(locations: List<FavoriteLocationData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore previously viewed objects with conflict resolution */
    suspend fun restorePreviousObjects(objects: List<PreviousObjectData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore observation logs with conflict resolution */
    suspend fun restoreObservationLogs(logs: List<ObservationLogData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore telescopes with conflict resolution */
    suspend fun restoreTelescopes(telescopes: List<TelescopeData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore sky area search presets with conflict resolution */
    suspend fun restoreUserSkyAreaSearchPresets(presets: List<UserSkyAreaSearchPresetData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore cameras with conflict resolution */
    suspend fun restoreCameras(cameras: List<CameraData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore observing list items with conflict resolution */
    suspend fun restoreObservingListItems(items: List<ObservingListItemData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore favorite events with conflict resolution */
    suspend fun restoreFavoriteEvents(events: List<FavoriteEventData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore sky view scenes with conflict resolution */
    suspend fun restoreSkyViewScenes(scenes: List<SkyViewSceneData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore favorite lists with conflict resolution */
    suspend fun restoreFavoriteLists(lists: List<FavoriteListData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore observation log photos with conflict resolution */
    suspend fun restoreObservationLogPhotos(photos: List<ObservationLogPhotoData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore filters with conflict resolution */
    suspend fun restoreFilters(filters: List<FilterData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore observing lists with conflict resolution */
    suspend fun restoreObservingLists(lists: List<ObservingListData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore eyepieces with conflict resolution */
    suspend fun restoreEyepieces(eyepieces: List<EyepieceData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore lenses with conflict resolution */
    suspend fun restoreLenses(lenses: List<LensData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore event presets with conflict resolution */
    suspend fun restoreUserEventPresets(presets: List<UserEventPresetData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore favorite list items with conflict resolution */
    suspend fun restoreFavoriteListItems(items: List<FavoriteListItemData>, cr: ConflictResolution): EntityRestoreResult

    /** Restore the recent locations from their JSON */
    suspend fun restoreRecentLocations(json: String)

    /** Restore preferences */
    suspend fun restorePreferences(preferences: PreferencesBackup)

    /**
     * Restores the menu tile layout and the deleted tile ids. It is the only member that does not
     * suspend, so it can be called outside a coroutine.
     */
    fun restoreMenuItems(menuItemsJson: String?, deletedTileIds: List<Long>)
}
