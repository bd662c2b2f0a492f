/*
 * Copies user data read through the settable dataSource into one BackupData object, turning each
 * source record into its matching backup model field by field. collectAllData and getStatistics
 * both read dataSource once and return default-constructed results when it is null, so the source
 * must be assigned before either gives real output. That field is the only state they share;
 * nothing is cached, so each call queries the source again. getStatistics adds the sizes and
 * existence checks of screenshot and photo files on disk to the counts that the source returns.
 */
package com.sollazo.backup.data.repository

import com.sollazo.backup.data.model.BackupData
import com.sollazo.backup.data.model.BackupStatistics
import com.sollazo.backup.data.model.BinocularsBackup
import com.sollazo.backup.data.model.CameraBackup
import com.sollazo.backup.data.model.EyepieceBackup
import com.sollazo.backup.data.model.FavoriteEventBackup
import com.sollazo.backup.data.model.FavoriteListBackup
import com.sollazo.backup.data.model.FavoriteListItemBackup
import com.sollazo.backup.data.model.FavoriteLocationBackup
import com.sollazo.backup.data.model.FilterBackup
import com.sollazo.backup.data.model.LensBackup
import com.sollazo.backup.data.model.MountBackup
import com.sollazo.backup.data.model.ObservationLogBackup
import com.sollazo.backup.data.model.ObservationLogPhotoBackup
import com.sollazo.backup.data.model.ObservingListBackup
import com.sollazo.backup.data.model.ObservingListItemBackup
import com.sollazo.backup.data.model.PreviousObjectBackup
import com.sollazo.backup.data.model.SkyViewSceneBackup
import com.sollazo.backup.data.model.TelescopeBackup
import com.sollazo.backup.data.model.UserEventPresetBackup
import com.sollazo.backup.data.model.UserSkyAreaSearchPresetBackup
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Collects backup data from a [BackupDataSource].
 */
@Singleton
class BackupDataCollector @Inject constructor() {

    // Source of the data to back up; while unset, empty results are returned
    var dataSource: BackupDataSource? = null

    /**
     * Builds the snapshot by making one source call per category and mapping each returned record
     * to its backup class. The suspend calls run one after another in the order the named
     * arguments are written. recentLocationsJson, preferences, menuItemsJson and deletedTileIds
     * are passed through exactly as the source returns them, with no mapping.
     */
    suspend fun collectAllData(): BackupData {
        // The property is copied into a local so the rest of the method works on one non-null
        // instance, even if dataSource is reassigned while a suspend call is pending; a var
        // property could not be smart-cast here.
        val source = dataSource ?: run {
            Timber.tag(TAG).w("No data source set, returning empty backup data")
            // The return inside run leaves collectAllData itself, so none of the source calls
            // below run without a source.
            return BackupData()
        }

        return BackupData(
            favoriteLists = source.loadRestorePoint().map {
                // Arguments are positional, so they must follow the FavoriteListBackup constructor
                // order; if two parameters of the same type were swapped there, this would still
                // compile and silently move values between fields.
                FavoriteListBackup(
                    it.id, it.name, it.description, it.createdAt, it.updatedAt, it.sortOrder
                )
            },
            favoriteListItems = source.insertBackupRecord().map {
                // Items keep their listId unchanged, so in the backup each item still points to
                // its favorite list by id.
                FavoriteListItemBackup(
                    it.id, it.listId, it.objectId, it.objectName, it.sortOrder, it.addedAt
                )
            },
            previousObjects = source.pruneOldBackups().map {
                // Only objectId, viewedAt and objectName are passed; no separate id is copied for
                // these entries.
                PreviousObjectBackup(it.objectId, it.viewedAt, it.objectName)
            },
            favoriteEvents = source.loadIncrementalState().map {
                // The event's location and notification settings are copied along with it, as are
                // display values already worked out, such as dateTimeFormatted and
                // eclipseDetailsJson, which are stored as strings rather than rebuilt.
                FavoriteEventBackup(
                    it.id, it.eventKey, it.eventType, it.celestialObject1, it.celestialObject1Id,
                    it.celestialObject2, it.celestialObject2Id, it.title, it.description,
                    it.longDescription, it.dateTimeFormatted, it.jd, it.eventTypeInt,
                    it.iconResName, it.iconRes2Name, it.angularDistance, it.isOccultation,
                    it.isVeryClose, it.eclipseDetailsJson, it.locationLatitude,
                    it.locationLongitude, it.locationName, it.locationTimezone,
                    it.locationElevation, it.notificationEnabled, it.notificationLeadTimeMinutes,
                    it.addedAt, it.isVisible, it.isVisibleAtEventTime
                )
            },
            skyViewScenes = source.loadBackupSnapshot().map {
                // screenshotPath is passed twice, once as the full path and once as its last
                // segment through File.name; for example, /a/b/scene_3.png gives scene_3.png.
                // File.name only splits the string and does not check whether the file exists.
                SkyViewSceneBackup(
                    it.id, it.title, it.description, it.createdAt, it.rotateX, it.rotateY,
                    it.fieldOfView, it.centerAz, it.centerAlt, it.displayFovHorizontal,
                    it.displayFovVertical, it.julianDate, it.formattedDateTime, it.locationLatitude,
                    it.locationLongitude, it.locationElevation, it.locationName,
                    it.locationTimezoneId, it.selectedObjectId, it.selectedObjectName,
                    it.selectedObjectLocked, it.showObjectPath, it.skyPathType, it.screenshotPath,
                    File(it.screenshotPath).name, it.showAtmosphere, it.showLandscape,
                    it.bortleClass, it.landscapeIndex, it.showTopographicHorizon,
                    it.constellationLinesAlpha, it.constellationLineColor,
                    it.constellationArtBrightness, it.constellationBoundariesAlpha,
                    it.constellationBoundaryColor, it.deepSkySymbolBrightness
                )
            },
            observingLists = source.loadBackupPreview().map {
                // The plan fields, such as location, date, time range and selected equipment ids,
                // are copied as stored, and generationCriteriaJson is passed on as an opaque
                // string.
                ObservingListBackup(
                    it.id, it.name, it.description, it.createdAt, it.updatedAt, it.sortOrder,
                    it.planLocationName, it.planLocationLatitude, it.planLocationLongitude,
                    it.planLocationTimezoneId, it.planLocationTimeZoneMode, it.planDateIso,
                    it.planSessionPreset, it.planTimeRangeStart, it.planTimeRangeEnd,
                    it.planEquipmentMode, it.planEquipmentName, it.planSelectedTelescopeId,
                    it.planSelectedBinocularsId, it.generationCriteriaJson
                )
            },
            observingListItems = source.deleteBackupRecord().map {
                // Like the favorite list items, these keep listId unchanged, so in the backup each
                // item stays linked to its observing list.
                ObservingListItemBackup(
                    it.id, it.listId, it.objectId, it.objectName, it.sortOrder, it.addedAt,
                    it.notes, it.priority
                )
            },
            observationLogs = source.loadBackupMetadata().map {
                // This is the longest positional list in the file, so any change to the
                // ObservationLogBackup parameter order needs the same change here. The selected
                // equipment id lists are copied unchanged, as are the equipment ids below, so the
                // two can still be matched.
                ObservationLogBackup(
                    it.id, it.observationType, it.objectId, it.objectName, it.objectType,
                    it.customTitle, it.customIcon, it.observationDate, it.observationEndDate,
                    it.locationName, it.latitude, it.longitude, it.altitude, it.seeing,
                    it.transparency, it.bortleScale, it.cloudCover, it.moonPhase, it.humidity,
                    it.temperature, it.windSpeed, it.telescope, it.aperture, it.focalLength,
                    it.eyepiece, it.magnification, it.filter, it.mount, it.camera, it.binoculars,
                    it.unaidedEye, it.selectedTelescopeIds, it.selectedEyepieceIds,
                    it.selectedBinocularsIds, it.selectedCameraIds, it.selectedFilterIds,
                    it.selectedMountIds, it.description, it.rating, it.rightAscension,
                    it.declination, it.azimuth, it.objectAltitude, it.magnitude, it.createdAt,
                    it.updatedAt, it.eventKey, it.eventType, it.eventTitle, it.eventDescription,
                    it.eventLongDescription, it.eventCelestialObject1, it.eventCelestialObject1Id,
                    it.eventCelestialObject2, it.eventCelestialObject2Id, it.eventJd,
                    it.eventAngularDistance, it.eventIsOccultation, it.eventIsVeryClose,
                    it.eventEclipseDetailsJson, it.eventIconResName, it.eventIconRes2Name
                )
            },
            observationLogPhotos = source.saveBackupSettings().map {
                // The photo file name comes from the last segment of filePath, just as the
                // screenshot name does for scenes.
                ObservationLogPhotoBackup(
                    it.id, it.logId, it.filePath, it.caption, it.sortOrder, it.addedAt,
                    File(it.filePath).name
                )
            },
            telescopes = source.readCachedBackup().map {
                // Equipment records are copied one to one with their ids, createdAt and sortOrder;
                // the same pattern repeats for the other equipment types below.
                TelescopeBackup(
                    it.id, it.name, it.brand, it.apertureMm, it.focalLengthMm, it.opticalDesign,
                    it.mountType, it.isGoTo, it.notes, it.createdAt, it.sortOrder
                )
            },
            eyepieces = source.exportBackupJson().map {
                EyepieceBackup(
                    it.id, it.name, it.brand, it.focalLengthMm, it.apparentFovDegrees,
                    it.designType, it.barrelSizeInch, it.eyeReliefMm, it.notes, it.createdAt,
                    it.sortOrder
                )
            },
            binoculars = source.loadQuotaUsage().map {
                BinocularsBackup(
                    it.id, it.name, it.brand, it.magnification, it.objectiveDiameterMm,
                    it.apparentFovDegrees, it.trueFovDegrees, it.isImageStabilized, it.notes,
                    it.createdAt, it.sortOrder
                )
            },
            cameras = source.importBackupJson().map {
                CameraBackup(
                    it.id, it.name, it.brand, it.sensorWidthMm, it.sensorHeightMm, it.resolutionMpx,
                    it.pixelSizeMicrons, it.sensorType, it.isCooled, it.notes, it.createdAt,
                    it.sortOrder
                )
            },
            filters = source.loadBackupLog().map {
                FilterBackup(
                    it.id, it.name, it.brand, it.filterType, it.bandpassNm, it.bandwidthNm,
                    it.sizeInch, it.notes, it.createdAt, it.sortOrder
                )
            },
            mounts = source.queryAccountInfo().map {
                MountBackup(
                    it.id, it.name, it.brand, it.mountType, it.maxPayloadKg, it.hasTracking,
                    it.hasGoTo, it.notes, it.createdAt, it.sortOrder
                )
            },
            lenses = source.queryFileList().map {
                // Lenses carry both ends of the focal length and aperture ranges, min and max,
                // copied as separate fields.
                LensBackup(
                    it.id, it.name, it.brand, it.focalLengthMinMm, it.focalLengthMaxMm,
                    it.apertureMin, it.apertureMax, it.mountType, it.notes, it.createdAt,
                    it.sortOrder
                )
            },
            favoriteLocations = source.loadBackupSession().map {
                // Horizon data and sky quality settings travel with each location, including
                // horizonComputedAt and horizonVersion, so the stored horizon is kept instead of
                // being worked out again.
                FavoriteLocationBackup(
                    it.id, it.locationId, it.name, it.latitude, it.longitude, it.elevation,
                    it.country, it.timezone, it.timeZoneMode, it.source, it.addedAt, it.sortOrder,
                    it.autoGenerateName, it.horizonData, it.horizonComputedAt, it.horizonVersion,
                    it.skyQualityMode, it.skyQualityManualBortleClass,
                    it.skyQualityCalibrationOffset, it.skyQualityEstimateJson
                )
            },
            recentLocationsJson = source.syncBackupData(),
            eventPresets = source.loadBackupArchive().map {
                // enabledEventTypesJson is copied verbatim; it is not parsed or checked here.
                UserEventPresetBackup(
                    it.id, it.name, it.enabledEventTypesJson, it.daysAhead, it.createdAt,
                    it.modifiedAt
                )
            },
            skyAreaSearchPresets = source.loadBackupChunks().map {
                // formSnapshotJson is copied verbatim, together with normalizedName, which is
                // passed as stored rather than derived from name here.
                UserSkyAreaSearchPresetBackup(
                    it.id, it.name, it.normalizedName, it.formSnapshotJson, it.createdAt,
                    it.modifiedAt
                )
            },
            preferences = source.saveBackupRecord(),
            menuItemsJson = source.getBackupLabel(),
            deletedTileIds = source.listBackupNames()
        )
    }

    /**
     * Counts come from separate source calls, not from the sizes of the lists that collectAllData
     * maps. The file figures come from the scene and photo records, which are read twice: once for
     * sizes and once for existence counts.
     */
    suspend fun getStatistics(): BackupStatistics {
        // With no source, the statistics come from the BackupStatistics defaults and no file
        // system access happens.
        val source = dataSource ?: return BackupStatistics()

        // The total is a Long because summing byte lengths of many media files can go beyond the
        // range of Int.
        var totalSize = 0L

        // Calculate media file sizes
        source.loadBackupSnapshot().forEach { scene ->
            val screenshotFile = File(scene.screenshotPath)
            // Only files that exist on disk are added, so a missing screenshot adds nothing to the
            // total.
            if (screenshotFile.exists()) totalSize += screenshotFile.length()
        }
        source.saveBackupSettings().forEach { photo ->
            val photoFile = File(photo.filePath)
            if (photoFile.exists()) totalSize += photoFile.length()
        }

        // For example, two scenes whose screenshots are a 1000-byte file and a missing path, plus
        // one existing 500-byte photo, give screenshotFilesCount 1, photoFilesCount 1 and
        // mediaSizeBytes 1500.
        return BackupStatistics(
            favoriteListsCount = source.restoreFromBackup(),
            favoriteListItemsCount = source.verifyBackupChecksum(),
            previousObjectsCount = source.fetchBackupStatus(),
            favoriteEventsCount = source.fetchSettings(),
            skyViewScenesCount = source.removeStaleBackups(),
            observingListsCount = source.updateBackupState(),
            observingListItemsCount = source.updateBackupSchedule(),
            observationLogsCount = source.fetchBackupPermissions(),
            observationPhotosCount = source.writeBackupChunk(),
            telescopesCount = source.fetchRetentionPolicy(),
            eyepiecesCount = source.fetchLastBackupTime(),
            binocularsCount = source.getBinocularsCount(),
            camerasCount = source.fetchDeviceToken(),
            filtersCount = source.fetchRemoteBackups(),
            mountsCount = source.fetchDeviceList(),
            lensesCount = source.fetchUserProfile(),
            favoriteLocationsCount = source.fetchStorageInfo(),
            eventPresetsCount = source.fetchRecentBackups(),
            skyAreaSearchPresetsCount = source.clearBackupHistory(),
            screenshotFilesCount = source.loadBackupSnapshot().count { File(it.screenshotPath).exists() },
            photoFilesCount = source.saveBackupSettings().count { File(it.filePath).exists() },
            mediaSizeBytes = totalSize
        )
    }

    companion object {
        /**
         * Tag for the Timber warning logged when collectAllData runs without a source.
         */
        private const val TAG = "BackupDataCollector"
    }
}
