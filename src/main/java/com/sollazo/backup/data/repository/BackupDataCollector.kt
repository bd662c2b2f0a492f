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
     * Builds one snapshot by reading every table from the source once and copying each row into
     * its backup model, plus the raw settings, JSON blobs and deleted tile IDs.
     */
    suspend fun collectAllData(): BackupData {
        // With no source set, this returns an empty BackupData instead of throwing. The caller
        // cannot tell this apart from a source that holds no rows, except through the logged
        // warning.
        val source = dataSource ?: run {
            Timber.tag(TAG).w("No data source set, returning empty backup data")
            return BackupData()
        }

        // Every backup model is filled by position, so each argument order must match its
        // constructor exactly. Swapping two fields of the same type, such as latitude and
        // longitude, still compiles and silently corrupts the backup.
        return BackupData(
            favoriteLists = source.getFavoriteLists().map {
                FavoriteListBackup(it.id, it.name, it.description, it.createdAt, it.updatedAt, it.sortOrder)
            },
            favoriteListItems = source.getFavoriteListItems().map {
                FavoriteListItemBackup(it.id, it.listId, it.objectId, it.objectName, it.objectType, it.addedAt)
            },
            previousObjects = source.getPreviousObjects().map {
                PreviousObjectBackup(it.objectId, it.viewedAt, it.objectName)
            },
            favoriteEvents = source.getFavoriteEvents().map {
                // Events are copied field by field with no filtering, so hidden and
                // already-notified events are backed up too.
                FavoriteEventBackup(
                    it.id, it.eventId, it.title, it.subtitle, it.description, it.eventType,
                    it.objectName, it.objectType, it.dateText, it.timeText, it.timeZoneId,
                    it.julianDate, it.priority, it.iconName, it.secondObjectName, it.thirdObjectName,
                    it.isAllDay, it.hasReminder, it.locationName, it.latitude, it.longitude,
                    it.visibilityText, it.extraInfo, it.magnitude, it.isVisible, it.colorIndex,
                    it.createdAt, it.isNotified, it.isHidden
                )
            },
            skyViewScenes = source.getSkyViewScenes().map {
                // The screenshot file name is taken from the last path segment, e.g.
                // "/files/scenes/s12.png" gives "s12.png". An empty path gives an empty name.
                SkyViewSceneBackup(
                    it.id, it.name, it.description, it.createdAt, it.azimuth, it.altitude,
                    it.fieldOfView, it.rotation, it.zoom, it.latitude, it.longitude, it.julianDate,
                    it.timeZoneId, it.centerRa, it.centerDec, it.magnitudeLimit, it.projection,
                    it.displayMode, it.catalogSettings, it.layerSettings, it.isTimeFrozen,
                    it.isNightMode, it.locationName, it.screenshotPath, File(it.screenshotPath).name,
                    it.showGrid, it.showLabels, it.colorScheme, it.starStyle, it.showHorizon,
                    it.brightness, it.labelSize, it.contrast, it.saturation, it.gridType, it.scale
                )
            },
            observingLists = source.getObservingLists().map {
                ObservingListBackup(
                    it.id, it.name, it.description, it.createdAt, it.updatedAt, it.sortOrder,
                    it.locationName, it.latitude, it.longitude, it.timeZoneId, it.equipmentName,
                    it.filterSettings, it.sortMode, it.notes, it.iconName, it.colorName,
                    it.sourceType, it.startTime, it.endTime, it.sourceName
                )
            },
            observingListItems = source.getObservingListItems().map {
                ObservingListItemBackup(
                    it.id, it.listId, it.objectId, it.objectName, it.objectType, it.addedAt,
                    it.notes, it.sortOrder
                )
            },
            observationLogs = source.getObservationLogs().map {
                ObservationLogBackup(
                    it.id, it.objectId, it.objectName, it.objectType, it.constellation, it.catalogId,
                    it.locationName, it.observedAt, it.endedAt, it.timeZoneId, it.latitude,
                    it.longitude, it.elevation, it.seeing, it.transparency, it.skyDarkness,
                    it.cloudCover, it.temperature, it.humidity, it.windSpeed, it.limitingMagnitude,
                    it.moonPhase, it.moonIllumination, it.moonAltitude, it.equipmentText,
                    it.magnification, it.telescopeName, it.eyepieceName, it.filterName,
                    it.cameraName, it.hasSketch, it.notes, it.description, it.sketchPath, it.tags,
                    it.weatherText, it.observerName, it.mountName, it.rating, it.objectAltitude,
                    it.objectAzimuth, it.rightAscension, it.declination, it.sqmReading,
                    it.createdAt, it.updatedAt, it.binocularsName, it.lensName, it.exposureText,
                    it.isoText, it.processingNotes, it.siteName, it.country, it.region,
                    it.bortleClass, it.fieldOfView, it.externalId, it.isFavorite, it.isShared,
                    it.sessionId, it.listName, it.colorTag
                )
            },
            observationLogPhotos = source.getObservationLogPhotos().map {
                // The photo file name comes from the last segment of thumbnailPath, just as the
                // screenshot name does for scenes.
                ObservationLogPhotoBackup(
                    it.id, it.logId, it.thumbnailPath, it.caption, it.sortOrder, it.createdAt,
                    File(it.thumbnailPath).name
                )
            },
            telescopes = source.getTelescopes().map {
                TelescopeBackup(
                    it.id, it.name, it.brand, it.aperture, it.focalLength, it.type, it.mountType,
                    it.isDefault, it.notes, it.createdAt, it.sortOrder
                )
            },
            eyepieces = source.getEyepieces().map {
                EyepieceBackup(
                    it.id, it.name, it.brand, it.focalLength, it.apparentFieldOfView, it.type,
                    it.eyeRelief, it.barrelSize, it.notes, it.createdAt, it.sortOrder
                )
            },
            binoculars = source.getBinoculars().map {
                BinocularsBackup(
                    it.id, it.name, it.brand, it.magnification, it.aperture, it.apparentFieldOfView,
                    it.trueFieldOfView, it.isDefault, it.notes, it.createdAt, it.sortOrder
                )
            },
            cameras = source.getCameras().map {
                CameraBackup(
                    it.id, it.name, it.brand, it.sensorWidth, it.sensorHeight, it.pixelSize,
                    it.cropFactor, it.sensorType, it.isColor, it.notes, it.createdAt, it.sortOrder
                )
            },
            filters = source.getFilters().map {
                FilterBackup(
                    it.id, it.name, it.brand, it.type, it.wavelength, it.bandwidth, it.transmission,
                    it.notes, it.createdAt, it.sortOrder
                )
            },
            mounts = source.getMounts().map {
                MountBackup(
                    it.id, it.name, it.brand, it.type, it.payload, it.isGoTo, it.hasTracking,
                    it.notes, it.createdAt, it.sortOrder
                )
            },
            lenses = source.getLenses().map {
                LensBackup(
                    it.id, it.name, it.brand, it.focalLength, it.focalRatio, it.minFocalLength,
                    it.maxFocalLength, it.mount, it.notes, it.createdAt, it.sortOrder
                )
            },
            favoriteLocations = source.getFavoriteLocations().map {
                FavoriteLocationBackup(
                    it.id, it.locationType, it.name, it.latitude, it.longitude, it.elevation,
                    it.timeZoneId, it.country, it.region, it.city, it.createdAt, it.iconIndex,
                    it.isDefault, it.notes, it.updatedAt, it.bortleClass, it.description,
                    it.skyQuality, it.sortOrder, it.externalId
                )
            },
            recentLocationsJson = source.getRecentLocationsJson(),
            userEventPresets = source.getUserEventPresets().map {
                UserEventPresetBackup(it.id, it.name, it.settingsJson, it.sortOrder, it.createdAt, it.updatedAt)
            },
            userSkyAreaSearchPresets = source.getUserSkyAreaSearchPresets().map {
                UserSkyAreaSearchPresetBackup(
                    it.id, it.name, it.description, it.settingsJson, it.createdAt, it.updatedAt
                )
            },
            settings = source.getSettings(),
            menuItemsJson = source.getMenuItemsJson(),
            deletedTileIds = source.getDeletedTileIds()
        )
    }

    /**
     * Reports per-table counts and the total bytes of media files, for display before a backup
     * runs.
     */
    suspend fun getStatistics(): BackupStatistics {
        // With no source set, this returns default statistics rather than failing.
        val source = dataSource ?: return BackupStatistics()

        // The total is a Long because the sizes of many photos can go past the Int range of about
        // 2 GB.
        var totalSize = 0L

        // Calculate media file sizes
        source.getSkyViewScenes().forEach { scene ->
            val screenshotFile = File(scene.screenshotPath)
            // Missing screenshot files add nothing, so mediaSizeBytes covers only files that exist
            // at this moment.
            if (screenshotFile.exists()) totalSize += screenshotFile.length()
        }
        // Photo files are summed the same way, and missing thumbnails are skipped.
        source.getObservationLogPhotos().forEach { photo ->
            val photoFile = File(photo.thumbnailPath)
            if (photoFile.exists()) totalSize += photoFile.length()
        }

        // Row counts come from the count queries, not from the lists above. The file counts read
        // the scene and photo lists again and check existence in a separate pass, so they can
        // differ from the files summed into mediaSizeBytes if files change in between.
        return BackupStatistics(
            favoriteListsCount = source.getFavoriteListsCount(),
            favoriteListItemsCount = source.getFavoriteListItemsCount(),
            previousObjectsCount = source.getPreviousObjectsCount(),
            favoriteEventsCount = source.getFavoriteEventsCount(),
            skyViewScenesCount = source.getSkyViewScenesCount(),
            observingListsCount = source.getObservingListsCount(),
            observingListItemsCount = source.getObservingListItemsCount(),
            observationLogsCount = source.getObservationLogsCount(),
            observationLogPhotosCount = source.getObservationLogPhotosCount(),
            telescopesCount = source.getTelescopesCount(),
            eyepiecesCount = source.getEyepiecesCount(),
            binocularsCount = source.getBinocularsCount(),
            camerasCount = source.getCamerasCount(),
            filtersCount = source.getFiltersCount(),
            mountsCount = source.getMountsCount(),
            lensesCount = source.getLensesCount(),
            favoriteLocationsCount = source.getFavoriteLocationsCount(),
            userEventPresetsCount = source.getUserEventPresetsCount(),
            userSkyAreaSearchPresetsCount = source.getUserSkyAreaSearchPresetsCount(),
            skyViewScreenshotsCount = source.getSkyViewScenes().count { File(it.screenshotPath).exists() },
            observationLogPhotoFilesCount = source.getObservationLogPhotos().count { File(it.thumbnailPath).exists() },
            mediaSizeBytes = totalSize
        )
    }

    companion object {
        /**
         * This is the fixed Timber tag, so log lines from this collector can be filtered together.
         */
        private const val TAG = "BackupDataCollector"
    }
}
