/*
 * Defines the single serializable snapshot of a backup: one class whose fields each hold a list of
 * backup records for one kind of stored data, plus raw JSON strings, optional preferences and
 * deleted tile IDs.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization can decode a payload that omits any field:
 * missing lists become empty, and the JSON strings and preferences become null. Child records such
 * as list items and log photos sit in flat lists beside their parents rather than nested inside
 * them.
 */
@Serializable
data class BackupData(
    val favoriteLists: List<FavoriteListBackup> = emptyList(),
    val favoriteListItems: List<FavoriteListItemBackup> = emptyList(),
    val previousObjects: List<PreviousObjectBackup> = emptyList(),
    val favoriteEvents: List<FavoriteEventBackup> = emptyList(),
    val skyViewScenes: List<SkyViewSceneBackup> = emptyList(),
    val observingLists: List<ObservingListBackup> = emptyList(),
    val observingListItems: List<ObservingListItemBackup> = emptyList(),
    val observationLogs: List<ObservationLogBackup> = emptyList(),
    val observationLogPhotos: List<ObservationLogPhotoBackup> = emptyList(),
    val telescopes: List<TelescopeBackup> = emptyList(),
    val eyepieces: List<EyepieceBackup> = emptyList(),
    val binoculars: List<BinocularsBackup> = emptyList(),
    val cameras: List<CameraBackup> = emptyList(),
    val filters: List<FilterBackup> = emptyList(),
    val mounts: List<MountBackup> = emptyList(),
    val lenses: List<LensBackup> = emptyList(),
    val favoriteLocations: List<FavoriteLocationBackup> = emptyList(),
    val recentLocationsJson: String? = null,  // JSON string for recent locations
    val eventPresets: List<UserEventPresetBackup> = emptyList(),
    val skyAreaSearchPresets: List<UserSkyAreaSearchPresetBackup> = emptyList(),
    val preferences: PreferencesBackup? = null,
    val menuItemsJson: String? = null,  // JSON string for menu item configuration
    val deletedTileIds: List<Long> = emptyList()  // IDs of deleted tiles
)
