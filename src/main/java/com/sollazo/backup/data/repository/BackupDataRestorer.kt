/*
 * Restores a decoded backup by copying each record list in BackupData into the matching
 * restore-side data class and handing each category to the BackupRestoreTarget held in
 * restoreTarget. restoreAllData walks a fixed sequence of categories, reporting progress from 0.1
 * up to 1.0. It forwards the same ConflictResolution to every list-based restore call and sums the
 * added, updated and skipped counts those calls return. Scene thumbnail regeneration, recent
 * locations and the menu layout run in the same pass but add nothing to the returned totals. If no
 * target is assigned, nothing is restored and an all-zero result comes back.
 */
package com.sollazo.backup.data.repository

import com.sollazo.backup.data.model.BackupData
import com.sollazo.backup.data.model.ConflictResolution
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Single-responsibility class for restoring data from backup.
 * Maps the backup data classes to restore data and hands them to the [BackupRestoreTarget].
 */
@Singleton
class BackupDataRestorer @Inject constructor() {
    /**
     * Holds only the log tag, so every Timber line from this class is grouped under the same tag.
     */
    companion object {
        private const val TAG = "BackupDataRestorer"
    }

    /** Must be set before restoring; without it nothing is restored. */
    var restoreTarget: BackupRestoreTarget? = null

    // ============================================================
    // Restore
    // ============================================================

    suspend fun restoreAllData(
        data: BackupData,
        conflict: ConflictResolution,
        onProgress: (message: String, progress: Float) -> Unit
    ): RestoreResult {
        // The property is read once into a local, so every later step uses this same target even
        // if restoreTarget is reassigned while the function is suspended. When it is null the
        // function logs a warning and returns zeros before calling onProgress even once, so a
        // caller's progress display gets no updates, not even "Complete".
        val repo = restoreTarget ?: run {
            Timber.tag(TAG).w("No restore target set")
            return RestoreResult(itemsAdded = 0, itemsUpdated = 0, itemsSkipped = 0)
        }
        // Running totals for the whole restore. For example, if favorite lists report 2 added and
        // 1 skipped and their items report 5 updated, the totals are 2 added, 5 updated and 1
        // skipped at that point. Nothing here catches exceptions. If a target call throws, the
        // function exits with that exception, the categories before it have already been handed
        // over, and no totals are returned.
        var itemsAdded = 0
        var itemsUpdated = 0
        var itemsSkipped = 0

        // Favorite Lists
        onProgress("Restoring favorite lists...", 0.1f)
        // Constructor arguments are positional, so their order must match the data class's
        // parameter order. Two same-typed neighbours such as createdAt and updatedAt would compile
        // if swapped and would silently exchange values. An empty backup list maps to an empty
        // list, and the target is still called with it.
        val favoriteLists = data.favoriteLists.map {
            FavoriteListData(it.id, it.name, it.description, it.createdAt, it.updatedAt, it.sortOrder)
        }
        // Lists are handed over before their items, which refer back to a list through listId.
        val listsResult = repo.restoreFavoriteLists(favoriteLists, conflict)
        itemsAdded += listsResult.added
        itemsUpdated += listsResult.updated
        itemsSkipped += listsResult.skipped

        // Favorite List Items
        onProgress("Restoring favorite list items...", 0.15f)
        // Ids and listId are copied unchanged. Whether an item still matches its list after
        // restore depends entirely on how the target stores list ids.
        val listItems = data.favoriteListItems.map {
            FavoriteListItemData(it.id, it.listId, it.objectId, it.objectName, it.sortOrder, it.addedAt)
        }
        val itemsResult = repo.restoreFavoriteListItems(listItems, conflict)
        itemsAdded += itemsResult.added
        itemsUpdated += itemsResult.updated
        itemsSkipped += itemsResult.skipped

        // Previous Objects
        onProgress("Restoring previous objects...", 0.2f)
        // The order here is objectId, viewedAt, objectName, unlike the name-then-date order used
        // by most other mappings, so keep it in step with PreviousObjectData's constructor.
        val prevObjects = data.previousObjects.map {
            PreviousObjectData(it.objectId, it.viewedAt, it.objectName)
        }
        val prevResult = repo.restorePreviousObjects(prevObjects, conflict)
        itemsAdded += prevResult.added
        itemsUpdated += prevResult.updated
        itemsSkipped += prevResult.skipped

        // Favorite Events
        onProgress("Restoring favorite events...", 0.25f)
        val favEvents = data.favoriteEvents.map {
            // This is a long positional copy in which several neighbours share a type, such as the
            // two object names and ids, and latitude and longitude. Any change to
            // FavoriteEventData's parameters must be mirrored here field for field.
            FavoriteEventData(
                it.id, it.eventKey, it.eventType, it.celestialObject1, it.celestialObject1Id,
                it.celestialObject2, it.celestialObject2Id, it.title, it.description,
                it.longDescription, it.dateTimeFormatted, it.jd, it.eventTypeInt,
                it.iconResName, it.iconRes2Name, it.angularDistance, it.isOccultation,
                it.isVeryClose, it.eclipseDetailsJson, it.locationLatitude, it.locationLongitude,
                it.locationName, it.locationTimezone, it.locationElevation, it.notificationEnabled,
                it.notificationLeadTimeMinutes, it.addedAt, it.isVisible, it.isVisibleAtEventTime
            )
        }
        val eventsResult = repo.restoreFavoriteEvents(favEvents, conflict)
        itemsAdded += eventsResult.added
        itemsUpdated += eventsResult.updated
        itemsSkipped += eventsResult.skipped

        // SkyView Scenes
        onProgress("Restoring SkyView scenes...", 0.3f)
        // screenshotPath is carried over as stored in the backup; nothing here checks that the
        // file it names exists on this device.
        val scenes = data.skyViewScenes.map {
            SkyViewSceneData(
                it.id, it.title, it.description, it.createdAt,
                it.rotateX, it.rotateY, it.fieldOfView, it.centerAz, it.centerAlt,
                it.displayFovHorizontal, it.displayFovVertical,
                it.julianDate, it.formattedDateTime,
                it.locationLatitude, it.locationLongitude, it.locationElevation,
                it.locationName, it.locationTimezoneId,
                it.selectedObjectId, it.selectedObjectName, it.selectedObjectLocked,
                it.showObjectPath, it.skyPathType,
                it.screenshotPath,
                it.showAtmosphere, it.showLandscape, it.bortleClass, it.landscapeIndex,
                it.showTopographicHorizon, it.constellationLinesAlpha, it.constellationLineColor,
                it.constellationArtBrightness, it.constellationBoundariesAlpha,
                it.constellationBoundaryColor, it.deepSkySymbolBrightness
            )
        }
        val scenesResult = repo.restoreSkyViewScenes(scenes, conflict)
        itemsAdded += scenesResult.added
        itemsUpdated += scenesResult.updated
        itemsSkipped += scenesResult.skipped

        // Regenerate scene thumbnails after scene restore
        onProgress("Regenerating SkyView thumbnails...", 0.32f)
        // This runs on every restore, right after the scene step, even when no scene was added or
        // updated. Its count is only logged and is not part of the returned totals.
        val regeneratedCount = repo.regenerateSceneThumbnails()
        Timber.tag(TAG).d("Regenerated $regeneratedCount scene thumbnails")

        // Observing Lists
        onProgress("Restoring observing lists...", 0.35f)
        // Observing lists are sent before observing list items, mirroring the favorite list and
        // item order above.
        val obsLists = data.observingLists.map {
            ObservingListData(
                it.id, it.name, it.description, it.createdAt, it.updatedAt, it.sortOrder,
                it.planLocationName, it.planLocationLatitude, it.planLocationLongitude,
                it.planLocationTimezoneId, it.planLocationTimeZoneMode,
                it.planDateIso, it.planSessionPreset,
                it.planTimeRangeStart, it.planTimeRangeEnd,
                it.planEquipmentMode, it.planEquipmentName,
                it.planSelectedTelescopeId, it.planSelectedBinocularsId,
                it.generationCriteriaJson
            )
        }
        val obsListsResult = repo.restoreObservingLists(obsLists, conflict)
        itemsAdded += obsListsResult.added
        itemsUpdated += obsListsResult.updated
        itemsSkipped += obsListsResult.skipped

        // Observing List Items
        onProgress("Restoring observing list items...", 0.4f)
        // notes and priority are passed through unchanged; the conflict rule for items is applied
        // by the target, not here.
        val obsListItems = data.observingListItems.map {
            ObservingListItemData(
                it.id, it.listId, it.objectId, it.objectName,
                it.sortOrder, it.addedAt, it.notes, it.priority
            )
        }
        val obsItemsResult = repo.restoreObservingListItems(obsListItems, conflict)
        itemsAdded += obsItemsResult.added
        itemsUpdated += obsItemsResult.updated
        itemsSkipped += obsItemsResult.skipped

        // Observation Logs
        onProgress("Restoring observation logs...", 0.45f)
        // Logs carry copies of equipment names, selected equipment id collections and event
        // details, all passed through as they appear in the backup. No lookup against the
        // telescopes or other equipment restored later in this function takes place.
        val obsLogs = data.observationLogs.map {
            ObservationLogData(
                it.id, it.observationType, it.objectId, it.objectName, it.objectType,
                it.customTitle, it.customIcon,
                it.observationDate, it.observationEndDate,
                it.locationName, it.latitude, it.longitude, it.altitude,
                it.seeing, it.transparency, it.bortleScale,
                it.cloudCover, it.moonPhase, it.humidity, it.temperature, it.windSpeed,
                it.telescope, it.aperture, it.focalLength,
                it.eyepiece, it.magnification, it.filter, it.mount, it.camera, it.binoculars,
                it.unaidedEye,
                it.selectedTelescopeIds, it.selectedEyepieceIds,
                it.selectedBinocularsIds, it.selectedCameraIds,
                it.selectedFilterIds, it.selectedMountIds,
                it.description, it.rating,
                it.rightAscension, it.declination, it.azimuth,
                it.objectAltitude, it.magnitude,
                it.createdAt, it.updatedAt,
                it.eventKey, it.eventType, it.eventTitle, it.eventDescription,
                it.eventLongDescription, it.eventCelestialObject1, it.eventCelestialObject1Id,
                it.eventCelestialObject2, it.eventCelestialObject2Id, it.eventJd,
                it.eventAngularDistance, it.eventIsOccultation, it.eventIsVeryClose,
                it.eventEclipseDetailsJson, it.eventIconResName, it.eventIconRes2Name
            )
        }
        // Logs go to the target before the photos below, which refer to them by logId.
        val obsLogsResult = repo.restoreObservationLogs(obsLogs, conflict)
        itemsAdded += obsLogsResult.added
        itemsUpdated += obsLogsResult.updated
        itemsSkipped += obsLogsResult.skipped

        // Observation Log Photos
        onProgress("Restoring observation photos...", 0.5f)
        val photos = data.observationLogPhotos.map {
            // Photos carry their own id and logId, and are restored after the observation
            // logs they belong to.
            ObservationLogPhotoData(
                it.id, it.logId, it.filePath, it.caption, it.sortOrder, it.addedAt
            )
        }
        val photosResult = repo.restoreObservationLogPhotos(photos, conflict)
        itemsAdded += photosResult.added
        itemsUpdated += photosResult.updated
        itemsSkipped += photosResult.skipped

        // Telescopes
        onProgress("Restoring telescopes...", 0.55f)
        // The equipment categories from telescopes through lenses advance progress in 0.05 steps
        // from 0.55 to 0.85. A new step inserted among them needs a value between its neighbours
        // so the reported progress keeps rising.
        val telescopes = data.telescopes.map {
            TelescopeData(
                it.id, it.name, it.brand, it.apertureMm, it.focalLengthMm,
                it.opticalDesign, it.mountType, it.isGoTo, it.notes, it.createdAt, it.sortOrder
            )
        }
        val telescopesResult = repo.restoreTelescopes(telescopes, conflict)
        itemsAdded += telescopesResult.added
        itemsUpdated += telescopesResult.updated
        itemsSkipped += telescopesResult.skipped

        // Eyepieces
        onProgress("Restoring eyepieces...", 0.6f)
        val eyepieces = data.eyepieces.map {
            EyepieceData(
                it.id, it.name, it.brand, it.focalLengthMm, it.apparentFovDegrees,
                it.designType, it.barrelSizeInch, it.eyeReliefMm, it.notes, it.createdAt, it.sortOrder
            )
        }
        val eyepiecesResult = repo.restoreEyepieces(eyepieces, conflict)
        itemsAdded += eyepiecesResult.added
        itemsUpdated += eyepiecesResult.updated
        itemsSkipped += eyepiecesResult.skipped

        // Binoculars
        onProgress("Restoring binoculars...", 0.65f)
        val binoculars = data.binoculars.map {
            BinocularsData(
                it.id, it.name, it.brand, it.magnification, it.objectiveDiameterMm,
                it.apparentFovDegrees, it.trueFovDegrees, it.isImageStabilized,
                it.notes, it.createdAt, it.sortOrder
            )
        }
        // Binoculars keep both apparent and true field of view as separate values; neither is
        // derived from the other here.
        val binocularsResult = repo.restoreBinoculars(binoculars, conflict)
        itemsAdded += binocularsResult.added
        itemsUpdated += binocularsResult.updated
        itemsSkipped += binocularsResult.skipped

        // Cameras
        onProgress("Restoring cameras...", 0.7f)
        val cameras = data.cameras.map {
            CameraData(
                it.id, it.name, it.brand, it.sensorWidthMm, it.sensorHeightMm,
                it.resolutionMpx, it.pixelSizeMicrons, it.sensorType,
                it.isCooled, it.notes, it.createdAt, it.sortOrder
            )
        }
        val camerasResult = repo.restoreCameras(cameras, conflict)
        itemsAdded += camerasResult.added
        itemsUpdated += camerasResult.updated
        itemsSkipped += camerasResult.skipped

        // Filters
        onProgress("Restoring filters...", 0.75f)
        val filters = data.filters.map {
            FilterData(
                it.id, it.name, it.brand, it.filterType, it.bandpassNm,
                it.bandwidthNm, it.sizeInch, it.notes, it.createdAt, it.sortOrder
            )
        }
        val filtersResult = repo.restoreFilters(filters, conflict)
        itemsAdded += filtersResult.added
        itemsUpdated += filtersResult.updated
        itemsSkipped += filtersResult.skipped

        // Mounts
        onProgress("Restoring mounts...", 0.8f)
        val mounts = data.mounts.map {
            MountData(
                it.id, it.name, it.brand, it.mountType, it.maxPayloadKg,
                it.hasTracking, it.hasGoTo, it.notes, it.createdAt, it.sortOrder
            )
        }
        val mountsResult = repo.restoreMounts(mounts, conflict)
        itemsAdded += mountsResult.added
        itemsUpdated += mountsResult.updated
        itemsSkipped += mountsResult.skipped

        // Lenses
        onProgress("Restoring lenses...", 0.85f)
        // Lens focal length and aperture ranges are copied as min and max pairs; nothing here
        // checks that min is not above max.
        val lenses = data.lenses.map {
            LensData(
                it.id, it.name, it.brand, it.focalLengthMinMm, it.focalLengthMaxMm,
                it.apertureMin, it.apertureMax, it.mountType, it.notes, it.createdAt, it.sortOrder
            )
        }
        val lensesResult = repo.restoreLenses(lenses, conflict)
        itemsAdded += lensesResult.added
        itemsUpdated += lensesResult.updated
        itemsSkipped += lensesResult.skipped

        // Favorite Locations
        onProgress("Restoring locations...", 0.9f)
        val locations = data.favoriteLocations.map {
            // Both id and locationId are carried over, so a restored favorite keeps its
            // own id as well as the id of the location it points to.
            FavoriteLocationData(
                it.id, it.locationId, it.name, it.latitude, it.longitude,
                it.elevation, it.country, it.timezone,
                it.timeZoneMode, it.source, it.addedAt, it.sortOrder, it.autoGenerateName,
                it.horizonData, it.horizonComputedAt, it.horizonVersion,
                it.skyQualityMode, it.skyQualityManualBortleClass,
                it.skyQualityCalibrationOffset, it.skyQualityEstimateJson
            )
        }
        // Locations come last among the list-based entity restores, just ahead of recent locations
        // and the presets.
        val locationsResult = repo.restoreFavoriteLocations(locations, conflict)
        itemsAdded += locationsResult.added
        itemsUpdated += locationsResult.updated
        itemsSkipped += locationsResult.skipped

        // Recent Locations
        data.recentLocationsJson?.let { json ->
            onProgress("Restoring recent locations...", 0.92f)
            // The JSON is handed over raw, with no conflict resolution, and anything it restores
            // is not counted in the totals.
            repo.restoreRecentLocations(json)
            Timber.tag(TAG).d("Restored recent locations from backup")
        }

        // Event Presets
        onProgress("Restoring event presets...", 0.95f)
        // Event presets keep their enabled event types as a JSON string plus a daysAhead count,
        // copied without parsing.
        val eventPresets = data.eventPresets.map {
            UserEventPresetData(
                it.id, it.name, it.enabledEventTypesJson, it.daysAhead, it.createdAt, it.modifiedAt
            )
        }
        val presetsResult = repo.restoreUserEventPresets(eventPresets, conflict)
        itemsAdded += presetsResult.added
        itemsUpdated += presetsResult.updated
        itemsSkipped += presetsResult.skipped

        // Area Search Presets
        onProgress("Restoring area search presets...", 0.965f)
        // normalizedName is taken from the backup as stored and is not recomputed from name here.
        val skyAreaSearchPresets = data.skyAreaSearchPresets.map {
            UserSkyAreaSearchPresetData(
                it.id, it.name, it.normalizedName, it.formSnapshotJson, it.createdAt, it.modifiedAt
            )
        }
        val areaPresetsResult = repo.restoreUserSkyAreaSearchPresets(skyAreaSearchPresets, conflict)
        itemsAdded += areaPresetsResult.added
        itemsUpdated += areaPresetsResult.updated
        itemsSkipped += areaPresetsResult.skipped

        // Menu Items
        if (data.menuItemsJson != null || data.deletedTileIds.isNotEmpty()) {
            // The condition lets a backup with no menu JSON but with deleted tile ids still
            // restore. For example, a null menuItemsJson with two deleted ids calls
            // restoreMenuItems(null, thoseIds). When the JSON is null and the id list is empty,
            // this step is skipped.
            onProgress("Restoring menu layout...", 0.98f)
            // Like recent locations, the menu restore returns nothing that feeds the totals and
            // receives no ConflictResolution.
            repo.restoreMenuItems(data.menuItemsJson, data.deletedTileIds)
            Timber.tag(TAG).d("Restored menu tile configuration")
        }

        // This final 1.0 update is sent only on the path that reached the end; the early return
        // for a missing target never sends it.
        onProgress("Complete", 1.0f)

        // The totals count only list-based categories; thumbnails, recent locations and menu tiles
        // are left out even when they ran.
        return RestoreResult(
            itemsAdded = itemsAdded,
            itemsUpdated = itemsUpdated,
            itemsSkipped = itemsSkipped
        )
    }
}
