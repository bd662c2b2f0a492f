package com.sollazo.backup.data.repository

import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.model.PreferencesBackup

/**
 * Destination for restored backup data, with one method per entity type. Each list method applies
 * the given ConflictResolution and reports added, updated and skipped counts in an
 * EntityRestoreResult. clearAll, restoreImage and restorePreferences return Unit, so their
 * outcomes are not counted. Each list method receives a whole entity list in one call, not single
 * records.
 */
interface BackupRestoreTarget {
    /** Clear all data */
    suspend fun clearAll()

    /** Restore sites with conflict resolution */
    suspend fun restoreSites(sites: List<SiteBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore telescopes with conflict resolution */
    suspend fun restoreTelescopes(telescopes: List<TelescopeBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore eyepieces with conflict resolution */
    suspend fun restoreEyepieces(eyepieces: List<EyepieceBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore filters with conflict resolution */
    suspend fun restoreFilters(filters: List<FilterBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore binoculars with conflict resolution */
    suspend fun restoreBinoculars(binoculars: List<BinocularsBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore cameras with conflict resolution */
    suspend fun restoreCameras(cameras: List<CameraBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore mounts with conflict resolution */
    suspend fun restoreMounts(mounts: List<MountBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore accessories with conflict resolution */
    suspend fun restoreAccessories(accessories: List<AccessoryBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore tripods with conflict resolution */
    suspend fun restoreTripods(tripods: List<TripodBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore equipment lists with conflict resolution */
    suspend fun restoreEquipmentLists(lists: List<EquipmentListBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore charts with conflict resolution */
    suspend fun restoreCharts(charts: List<ChartBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore observations with conflict resolution */
    suspend fun restoreObservations(observations: List<ObservationBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore targets with conflict resolution */
    suspend fun restoreTargets(targets: List<TargetBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore sessions with conflict resolution */
    suspend fun restoreSessions(sessions: List<SessionBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore logs with conflict resolution */
    suspend fun restoreLogs(logs: List<ObservationLogBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore sketches with conflict resolution */
    suspend fun restoreSketches(sketches: List<SketchBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore weather records with conflict resolution */
    suspend fun restoreWeather(records: List<WeatherRecordBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore notes with conflict resolution */
    suspend fun restoreNotes(notes: List<NoteBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore locations with conflict resolution */
    suspend fun restoreLocations(locations: List<LocationBackup>, cr: ConflictResolution): EntityRestoreResult

    /** Restore an image file from backup */
    suspend fun restoreImage(imagePath: String): Unit

    /** Restore preferences */
    suspend fun restorePreferences(preferences: PreferencesBackup): Unit

    /**
     * Reports several warning messages under one tag. It is the only member that does not suspend,
     * so it can be called outside a coroutine.
     */
    fun logWarning(tag: String, messages: List<String>)
}
