/*
 * Restores a backup's categories one call at a time. Each restoreX method reads the stored rows,
 * turns every backup record into a database entity and hands both to the shared restore helper,
 * where a Counter decides whether to add, replace or skip, and the counts come back as an
 * EntityRestoreResult. Most categories match by id in memory. List items and photos match by a
 * pair of fields and reuse the device's row id, while the two preset kinds look each record up in
 * the database instead. Settings take their own path: restorePreferences sends known keys to the
 * DataStore setters, the location repository and font_prefs, then writes every remaining key to a
 * notification file or the default SharedPreferences. The class keeps no state between calls,
 * since each call builds its own Counter and lookup maps.
 */
package com.sollazo.mobileobservatorypro.backup

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.model.PreferencesBackup
import com.sollazo.backup.data.repository.BackupRestoreTarget
import com.sollazo.backup.data.repository.BinocularsData
import com.sollazo.backup.data.repository.CameraData
import com.sollazo.backup.data.repository.EntityRestoreResult
import com.sollazo.backup.data.repository.EyepieceData
import com.sollazo.backup.data.repository.FavoriteEventData
import com.sollazo.backup.data.repository.FavoriteListData
import com.sollazo.backup.data.repository.FavoriteListItemData
import com.sollazo.backup.data.repository.FavoriteLocationData
import com.sollazo.backup.data.repository.FilterData
import com.sollazo.backup.data.repository.LensData
import com.sollazo.backup.data.repository.MountData
import com.sollazo.backup.data.repository.ObservationLogData
import com.sollazo.backup.data.repository.ObservationLogPhotoData
import com.sollazo.backup.data.repository.ObservingListData
import com.sollazo.backup.data.repository.ObservingListItemData
import com.sollazo.backup.data.repository.PreviousObjectData
import com.sollazo.backup.data.repository.SkyViewSceneData
import com.sollazo.backup.data.repository.TelescopeData
import com.sollazo.backup.data.repository.UserEventPresetData
import com.sollazo.backup.data.repository.UserSkyAreaSearchPresetData
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.database.dao.UserEventPresetDao
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao
import com.sollazo.database.entity.UserEventPresetEntity
import com.sollazo.database.entity.UserSkyAreaSearchPresetEntity
import com.sollazo.feature.equipment.data.local.EquipmentDao
import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity
import com.sollazo.feature.equipment.data.local.entity.CameraEntity
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity
import com.sollazo.feature.equipment.data.local.entity.FilterEntity
import com.sollazo.feature.equipment.data.local.entity.LensEntity
import com.sollazo.feature.equipment.data.local.entity.MountEntity
import com.sollazo.feature.equipment.data.local.entity.TelescopeEntity
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.data.local.FavoriteLocationEntity
import com.sollazo.feature.location.data.local.SkyQualitySelectionJsonCodec
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao
import com.sollazo.mobileobservatorypro.feature.notifications.data.FileNames
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListEntity
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemEntity
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingPlanTimeZoneRepairer
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneEntity
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Writes a backup back into the databases and preferences, the counterpart of BackupDataSourceImpl.
 *
 * A backup record matches a stored one by its id (list items by list and object, events by their
 * key, presets by name, previous objects by object id). A record with no match is added, keeping
 * its id so the items, photos and plans that point at it stay joined. On a match the conflict
 * resolution decides: KEEP_EXISTING skips it, REPLACE_ALL writes the backup copy, and SMART_MERGE
 * and KEEP_NEWER write it only when it was changed later than the stored one. A match equal to the
 * backup copy is skipped in every mode.
 */
@Singleton
class BackupRestoreTargetImpl @Inject constructor(
    private val favoriteListDao: FavoriteListDao,
    private val favoriteListItemDao: FavoriteListItemDao,
    private val previousObjectDao: PreviousObjectDao,
    private val favoriteEventDao: FavoriteEventDao,
    private val skyViewSceneDao: SkyViewSceneDao,
    private val skyViewScenesRepository: SkyViewScenesRepository,
    private val observingListDao: ObservingListDao,
    private val observingListItemDao: ObservingListItemDao,
    private val observationLogDao: ObservationLogDao,
    private val equipmentDao: EquipmentDao,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val locationRepository: LocationRepository,
    private val observingPlanTimeZoneRepairer: ObservingPlanTimeZoneRepairer,
    private val userEventPresetDao: UserEventPresetDao,
    private val userSkyAreaSearchPresetDao: UserSkyAreaSearchPresetDao,
    private val preferences: MobileObservatoryPreferences,
    private val defaultSharedPreferences: SharedPreferences,
    @ApplicationContext private val context: Context,
) : BackupRestoreTarget {

    /** Counts of one category; [apply] decides one record. */
    private class Counter(private val resolution: ConflictResolution) {
        /**
         * Each record passed to apply lands in exactly one of these three counts, so their sum
         * equals the number of records applied.
         */
        var added = 0
        var updated = 0
        var skipped = 0

        /**
         * [changedAt] gives the time a copy was last changed; write(incoming) stores the backup
         * copy.
         */
        suspend fun <E> apply(incoming: E, existing: E?, changedAt: (E) -> Long, write: suspend (E) -> Unit) {
            // With no stored copy the record is new whatever the resolution, so it is written and
            // counted as added, even under KEEP_EXISTING.
            if (existing == null) {
                write(incoming)
                added++
                return
            }
            // The equality test runs first, so an identical copy is skipped in every mode without
            // calling changedAt. Callers that give the incoming entity the stored row id let an
            // unchanged record compare equal here.
            val replace = incoming != existing && when (resolution) {
                ConflictResolution.KEEP_EXISTING -> false
                ConflictResolution.REPLACE_ALL -> true
                // The test is strictly greater-than. With changedAt 2000 for the backup and 1500
                // stored, the backup copy is written. With both at 2000, or the backup older, the
                // stored copy stays and the record counts as skipped.
                ConflictResolution.SMART_MERGE, ConflictResolution.KEEP_NEWER ->
                    changedAt(incoming) > changedAt(existing)
            }
            if (replace) {
                write(incoming)
                updated++
            } else {
                skipped++
            }
        }

        /**
         * Builds the result from the counts as they stand, so call it only after every record has
         * been applied.
         */
        fun result() = EntityRestoreResult(added = added, updated = updated, skipped = skipped)
    }

    /**
     * The shared path for categories matched in memory: D is the backup record type, E the entity
     * and K the match key. existing is read once up front. write receives the incoming entity and
     * its stored match (null when new), so each category can choose insert, update or
     * delete-then-insert.
     */
    private suspend fun <D, E, K> restore(
        records: List<D>,
        cr: ConflictResolution,
        existing: List<E>,
        key: (E) -> K,
        toEntity: (D) -> E,
        changedAt: (E) -> Long,
        write: suspend (incoming: E, existing: E?) -> Unit,
    ): EntityRestoreResult {
        // A fresh Counter for each call, so counts never carry over between categories or between
        // restores.
        val counter = Counter(cr)
        // Stored rows are indexed by key once, so each record costs a map read instead of a query.
        // If two stored rows share a key, associateBy keeps the last one.
        val existingByKey = existing.associateBy(key).toMutableMap()
        for (record in records) {
            val incoming = toEntity(record)
            // The key is taken from the converted entity, not from the backup record, so key must
            // read entity fields.
            val stored = existingByKey[key(incoming)]
            // stored is read before the map is overwritten below, so write sees the row that was
            // there before this record.
            counter.apply(incoming, stored, changedAt) { write(it, stored) }
            // After each record the map holds the backup copy. A later record with the same key in
            // the same backup is therefore compared with this one and counts as updated or
            // skipped, never as a second add.
            existingByKey[key(incoming)] = incoming
        }
        return counter.result()
    }

    /**
     * Favourite lists match by id and keep their backup id. A later updatedAt counts as newer, and
     * the same insertList call serves both a new list and a replacement.
     */
    override suspend fun restoreFavoriteLists(lists: List<FavoriteListData>, cr: ConflictResolution): EntityRestoreResult =
        restore(lists, cr, favoriteListDao.getAllLists(), { it.id }, {
            FavoriteListEntity(id = it.id, name = it.name, description = it.description, createdAt = it.createdAt, updatedAt = it.updatedAt, sortOrder = it.sortOrder)
        }, { it.updatedAt }) { incoming, _ -> favoriteListDao.insertList(incoming) }

    override suspend fun restoreFavoriteListItems(items: List<FavoriteListItemData>, cr: ConflictResolution): EntityRestoreResult {
        // Items are gathered list by list across every stored list, with one query per list. An
        // item whose list is not on the device finds no stored match and is added.
        val stored = favoriteListDao.getAllLists().flatMap { favoriteListItemDao.getItemsForList(it.id) }
        val storedByKey = stored.associateBy { it.listId to it.objectId }
        // One object stands once in a list (unique index), so an item matches by list and object;
        // its row id is the device's own.
        return restore(items, cr, stored, { it.listId to it.objectId }, {
            // The id comes from the stored item with the same list and object, or 0 when there is
            // none. An unchanged item then equals its stored row and is skipped.
            FavoriteListItemEntity(id = storedByKey[it.listId to it.objectId]?.id ?: 0, listId = it.listId, objectId = it.objectId, objectName = it.objectName, sortOrder = it.sortOrder, addedAt = it.addedAt)
        }, { it.addedAt }) { incoming, existing ->
            if (existing != null) favoriteListItemDao.deleteObjectFromList(existing.listId, existing.objectId)
            // A replacement first deletes the stored row for the same list and object and then
            // inserts the backup copy. A new item is only inserted.
            favoriteListItemDao.insertItem(incoming)
        }
    }

    /**
     * Previous objects match by object id, and viewedAt decides which copy is newer under
     * SMART_MERGE and KEEP_NEWER.
     */
    override suspend fun restorePreviousObjects(objects: List<PreviousObjectData>, cr: ConflictResolution): EntityRestoreResult =
        restore(objects, cr, previousObjectDao.getAllPreviousObjects(), { it.objectId }, {
            PreviousObjectEntity(objectId = it.objectId, viewedAt = it.viewedAt, objectName = it.objectName)
        }, { it.viewedAt }) { incoming, _ -> previousObjectDao.addPreviousObject(incoming) }

    /**
     * Events match by eventKey rather than by id, so an event stored under a different id is still
     * recognised. A later addedAt counts as newer.
     */
    override suspend fun restoreFavoriteEvents(events: List<FavoriteEventData>, cr: ConflictResolution): EntityRestoreResult =
        restore(events, cr, favoriteEventDao.getAllFavoriteEvents(), { it.eventKey }, {
            FavoriteEventEntity(
                id = it.id, eventKey = it.eventKey, eventType = it.eventType,
                celestialObject1 = it.celestialObject1, celestialObject1Id = it.celestialObject1Id,
                celestialObject2 = it.celestialObject2, celestialObject2Id = it.celestialObject2Id,
                title = it.title, description = it.description, longDescription = it.longDescription,
                dateTimeFormatted = it.dateTimeFormatted, jd = it.jd, eventTypeInt = it.eventTypeInt,
                iconResName = it.iconResName, iconRes2Name = it.iconRes2Name, angularDistance = it.angularDistance,
                isOccultation = it.isOccultation, isVeryClose = it.isVeryClose, eclipseDetailsJson = it.eclipseDetailsJson,
                locationLatitude = it.locationLatitude, locationLongitude = it.locationLongitude,
                locationName = it.locationName, locationTimezone = it.locationTimezone, locationElevation = it.locationElevation,
                notificationEnabled = it.notificationEnabled, notificationLeadTimeMinutes = it.notificationLeadTimeMinutes,
                addedAt = it.addedAt, isVisible = it.isVisible, isVisibleAtEventTime = it.isVisibleAtEventTime,
            )
        }, { it.addedAt }) { incoming, existing ->
            // The stored row keeps its id, so the event is not listed twice.
            favoriteEventDao.addFavorite(if (existing != null) incoming.copy(id = existing.id) else incoming)
        }

    /**
     * Scenes match by id and carry no update time, so createdAt decides which copy is newer.
     * screenshotPath is copied as it stands.
     */
    override suspend fun restoreSkyViewScenes(scenes: List<SkyViewSceneData>, cr: ConflictResolution): EntityRestoreResult =
        restore(scenes, cr, skyViewSceneDao.getAllScenes(), { it.id }, {
            SkyViewSceneEntity(
                id = it.id, title = it.title, description = it.description, createdAt = it.createdAt,
                rotateX = it.rotateX, rotateY = it.rotateY, fieldOfView = it.fieldOfView,
                centerAz = it.centerAz, centerAlt = it.centerAlt,
                displayFovHorizontal = it.displayFovHorizontal, displayFovVertical = it.displayFovVertical,
                julianDate = it.julianDate, formattedDateTime = it.formattedDateTime,
                locationLatitude = it.locationLatitude, locationLongitude = it.locationLongitude,
                locationElevation = it.locationElevation, locationName = it.locationName,
                locationTimezoneId = it.locationTimezoneId,
                selectedObjectId = it.selectedObjectId, selectedObjectName = it.selectedObjectName,
                selectedObjectLocked = it.selectedObjectLocked, showObjectPath = it.showObjectPath,
                skyPathType = it.skyPathType, screenshotPath = it.screenshotPath,
                showAtmosphere = it.showAtmosphere, showLandscape = it.showLandscape,
                bortleClass = it.bortleClass, landscapeIndex = it.landscapeIndex,
                showTopographicHorizon = it.showTopographicHorizon,
                constellationLinesAlpha = it.constellationLinesAlpha,
                constellationArtBrightness = it.constellationArtBrightness,
                constellationBoundariesAlpha = it.constellationBoundariesAlpha,
                deepSkySymbolBrightness = it.deepSkySymbolBrightness,
            )
        }, { it.createdAt }) { incoming, _ -> skyViewSceneDao.insertScene(incoming) }

    /**
     * Delegates to the scenes repository and returns the count it reports.
     */
    override suspend fun regenerateSceneThumbnails(): Int = skyViewScenesRepository.regenerateMissingThumbnails()

    /**
     * Restores the lists through restore, then runs the time-zone repair once, and only when at
     * least one list was added or replaced. If every record was skipped, the repairer is not
     * called.
     */
    override suspend fun restoreObservingLists(lists: List<ObservingListData>, cr: ConflictResolution): EntityRestoreResult {
        val result = restore(lists, cr, observingListDao.getAllLists(), { it.id }, {
            ObservingListEntity(
                id = it.id, name = it.name, description = it.description, createdAt = it.createdAt,
                updatedAt = it.updatedAt, sortOrder = it.sortOrder,
                planLocationName = it.planLocationName, planLocationLatitude = it.planLocationLatitude,
                planLocationLongitude = it.planLocationLongitude, planLocationTimezoneId = it.planLocationTimezoneId,
                planLocationTimeZoneMode = it.planLocationTimeZoneMode, planDateIso = it.planDateIso,
                planSessionPreset = it.planSessionPreset, planTimeRangeStart = it.planTimeRangeStart,
                planTimeRangeEnd = it.planTimeRangeEnd, planEquipmentMode = it.planEquipmentMode,
                planEquipmentName = it.planEquipmentName, planSelectedTelescopeId = it.planSelectedTelescopeId,
                planSelectedBinocularsId = it.planSelectedBinocularsId, generationCriteriaJson = it.generationCriteriaJson,
            )
        }, { it.updatedAt }) { incoming, _ -> observingListDao.insertList(incoming) }
        // Plans from a backup may carry time zones written by older versions.
        if (result.added + result.updated > 0) observingPlanTimeZoneRepairer.repair()
        return result
    }

    /**
     * Like favourite items, observing items match by list and object and reuse the device's row
     * id. Here a replacement is an update on that id rather than a delete and insert, and notes
     * and priority come from the backup.
     */
    override suspend fun restoreObservingListItems(items: List<ObservingListItemData>, cr: ConflictResolution): EntityRestoreResult {
        val stored = observingListDao.getAllLists().flatMap { observingListItemDao.getItemsForList(it.id) }
        val storedByKey = stored.associateBy { it.listId to it.objectId }
        return restore(items, cr, stored, { it.listId to it.objectId }, {
            ObservingListItemEntity(id = storedByKey[it.listId to it.objectId]?.id ?: 0, listId = it.listId, objectId = it.objectId, objectName = it.objectName, sortOrder = it.sortOrder, addedAt = it.addedAt, notes = it.notes, priority = it.priority)
        }, { it.addedAt }) { incoming, existing ->
            if (existing != null) observingListItemDao.updateItem(incoming.copy(id = existing.id))
            else observingListItemDao.insertItem(incoming)
        }
    }

    /**
     * Logs match by id. A replacement goes through updateLog and a new log through insertLog, both
     * with the backup id, so photos that name the log by logId still point at it.
     */
    override suspend fun restoreObservationLogs(logs: List<ObservationLogData>, cr: ConflictResolution): EntityRestoreResult =
        restore(logs, cr, observationLogDao.getAllLogs(), { it.id }, {
            ObservationLogEntity(
                id = it.id, observationType = it.observationType, objectId = it.objectId, objectName = it.objectName,
                objectType = it.objectType, customTitle = it.customTitle, customIcon = it.customIcon,
                observationDate = it.observationDate, observationEndDate = it.observationEndDate,
                locationName = it.locationName, latitude = it.latitude, longitude = it.longitude, altitude = it.altitude,
                seeing = it.seeing, transparency = it.transparency, bortleScale = it.bortleScale,
                cloudCover = it.cloudCover, moonPhase = it.moonPhase, humidity = it.humidity,
                temperature = it.temperature, windSpeed = it.windSpeed,
                telescope = it.telescope, aperture = it.aperture, focalLength = it.focalLength,
                eyepiece = it.eyepiece, magnification = it.magnification, filter = it.filter, mount = it.mount,
                camera = it.camera, binoculars = it.binoculars, unaidedEye = it.unaidedEye,
                selectedTelescopeIds = it.selectedTelescopeIds, selectedEyepieceIds = it.selectedEyepieceIds,
                selectedBinocularsIds = it.selectedBinocularsIds, selectedCameraIds = it.selectedCameraIds,
                selectedFilterIds = it.selectedFilterIds, selectedMountIds = it.selectedMountIds,
                description = it.description, rating = it.rating,
                rightAscension = it.rightAscension, declination = it.declination, azimuth = it.azimuth,
                objectAltitude = it.objectAltitude, magnitude = it.magnitude,
                createdAt = it.createdAt, updatedAt = it.updatedAt,
                eventKey = it.eventKey, eventType = it.eventType, eventTitle = it.eventTitle,
                eventDescription = it.eventDescription, eventLongDescription = it.eventLongDescription,
                eventCelestialObject1 = it.eventCelestialObject1, eventCelestialObject1Id = it.eventCelestialObject1Id,
                eventCelestialObject2 = it.eventCelestialObject2, eventCelestialObject2Id = it.eventCelestialObject2Id,
                eventJd = it.eventJd, eventAngularDistance = it.eventAngularDistance,
                eventIsOccultation = it.eventIsOccultation, eventIsVeryClose = it.eventIsVeryClose,
                eventEclipseDetailsJson = it.eventEclipseDetailsJson,
                eventIconResName = it.eventIconResName, eventIconRes2Name = it.eventIconRes2Name,
            )
        }, { it.updatedAt }) { incoming, existing ->
            if (existing != null) observationLogDao.updateLog(incoming) else observationLogDao.insertLog(incoming)
        }

    override suspend fun restoreObservationLogPhotos(photos: List<ObservationLogPhotoData>, cr: ConflictResolution): EntityRestoreResult {
        // Only logs named by the backup photos are queried, one query per distinct log id. Photos
        // of other logs are never read and stay untouched.
        val stored = photos.map { it.logId }.distinct().flatMap { observationLogDao.getPhotosForLog(it) }
        val storedByKey = stored.associateBy { it.logId to it.filePath }
        // A photo matches by its log and file; its row id is the device's own.
        return restore(photos, cr, stored, { it.logId to it.filePath }, {
            // The id comes from the stored photo with the same log and file path, or 0 when there
            // is none, so an unchanged photo compares equal and is skipped.
            ObservationLogPhotoEntity(id = storedByKey[it.logId to it.filePath]?.id ?: 0, logId = it.logId, filePath = it.filePath, caption = it.caption, sortOrder = it.sortOrder, addedAt = it.addedAt)
        }, { it.addedAt }) { incoming, existing ->
            if (existing != null) observationLogDao.updatePhoto(incoming.copy(id = existing.id))
            else observationLogDao.insertPhoto(incoming)
        }
    }

    /**
     * Each equipment kind from here on follows the same pattern: match by id, let createdAt decide
     * which copy is newer, and use one insert call for both add and replace.
     */
    override suspend fun restoreTelescopes(telescopes: List<TelescopeData>, cr: ConflictResolution): EntityRestoreResult =
        restore(telescopes, cr, equipmentDao.getAllTelescopes(), { it.id }, {
            TelescopeEntity(id = it.id, name = it.name, brand = it.brand, apertureMm = it.apertureMm, focalLengthMm = it.focalLengthMm, opticalDesign = it.opticalDesign, mountType = it.mountType, isGoTo = it.isGoTo, notes = it.notes, createdAt = it.createdAt, sortOrder = it.sortOrder)
        }, { it.createdAt }) { incoming, _ -> equipmentDao.insertTelescope(incoming) }

    override suspend fun restoreEyepieces(eyepieces: List<EyepieceData>, cr: ConflictResolution): EntityRestoreResult =
        restore(eyepieces, cr, equipmentDao.getAllEyepieces(), { it.id }, {
            EyepieceEntity(id = it.id, name = it.name, brand = it.brand, focalLengthMm = it.focalLengthMm, apparentFovDegrees = it.apparentFovDegrees, designType = it.designType, barrelSizeInch = it.barrelSizeInch, eyeReliefMm = it.eyeReliefMm, notes = it.notes, createdAt = it.createdAt, sortOrder = it.sortOrder)
        }, { it.createdAt }) { incoming, _ -> equipmentDao.insertEyepiece(incoming) }

    override suspend fun restoreBinoculars(binoculars: List<BinocularsData>, cr: ConflictResolution): EntityRestoreResult =
        restore(binoculars, cr, equipmentDao.getAllBinoculars(), { it.id }, {
            BinocularsEntity(id = it.id, name = it.name, brand = it.brand, magnification = it.magnification, objectiveDiameterMm = it.objectiveDiameterMm, apparentFovDegrees = it.apparentFovDegrees, trueFovDegrees = it.trueFovDegrees, isImageStabilized = it.isImageStabilized, notes = it.notes, createdAt = it.createdAt, sortOrder = it.sortOrder)
        }, { it.createdAt }) { incoming, _ -> equipmentDao.insertBinoculars(incoming) }

    override suspend fun restoreCameras(cameras: List<CameraData>, cr: ConflictResolution): EntityRestoreResult {
        val stored = equipmentDao.getAllCameras()
        val storedById = stored.associateBy { it.id }
        // The backup carries no built-in lens or imaging modes: a replaced camera keeps its own.
        return restore(cameras, cr, stored, { it.id }, {
            // The lookup map is built from the rows read before the loop. A new camera gets null
            // for both fields, and a matched one keeps the device's values. Because these two
            // fields then equal the stored ones, they never by themselves make a camera count as
            // changed.
            val own = storedById[it.id]
            CameraEntity(id = it.id, name = it.name, brand = it.brand, sensorWidthMm = it.sensorWidthMm, sensorHeightMm = it.sensorHeightMm, resolutionMpx = it.resolutionMpx, pixelSizeMicrons = it.pixelSizeMicrons, sensorType = it.sensorType, isCooled = it.isCooled, builtInFocalLengthMm = own?.builtInFocalLengthMm, integratedImagingModesJson = own?.integratedImagingModesJson, notes = it.notes, createdAt = it.createdAt, sortOrder = it.sortOrder)
        }, { it.createdAt }) { incoming, _ -> equipmentDao.insertCamera(incoming) }
    }

    override suspend fun restoreFilters(filters: List<FilterData>, cr: ConflictResolution): EntityRestoreResult =
        restore(filters, cr, equipmentDao.getAllFilters(), { it.id }, {
            FilterEntity(id = it.id, name = it.name, brand = it.brand, filterType = it.filterType, bandpassNm = it.bandpassNm, bandwidthNm = it.bandwidthNm, sizeInch = it.sizeInch, notes = it.notes, createdAt = it.createdAt, sortOrder = it.sortOrder)
        }, { it.createdAt }) { incoming, _ -> equipmentDao.insertFilter(incoming) }

    override suspend fun restoreMounts(mounts: List<MountData>, cr: ConflictResolution): EntityRestoreResult =
        restore(mounts, cr, equipmentDao.getAllMounts(), { it.id }, {
            MountEntity(id = it.id, name = it.name, brand = it.brand, mountType = it.mountType, maxPayloadKg = it.maxPayloadKg, hasTracking = it.hasTracking, hasGoTo = it.hasGoTo, notes = it.notes, createdAt = it.createdAt, sortOrder = it.sortOrder)
        }, { it.createdAt }) { incoming, _ -> equipmentDao.insertMount(incoming) }

    override suspend fun restoreLenses(lenses: List<LensData>, cr: ConflictResolution): EntityRestoreResult =
        restore(lenses, cr, equipmentDao.getAllLenses(), { it.id }, {
            LensEntity(id = it.id, name = it.name, brand = it.brand, focalLengthMinMm = it.focalLengthMinMm, focalLengthMaxMm = it.focalLengthMaxMm, apertureMin = it.apertureMin, apertureMax = it.apertureMax, mountType = it.mountType, notes = it.notes, createdAt = it.createdAt, sortOrder = it.sortOrder)
        }, { it.createdAt }) { incoming, _ -> equipmentDao.insertLens(incoming) }

    /**
     * Locations match by the row id, not by locationId. addedAt decides which copy is newer, and
     * the horizon and sky-quality fields are copied as they stand.
     */
    override suspend fun restoreFavoriteLocations(locations: List<FavoriteLocationData>, cr: ConflictResolution): EntityRestoreResult =
        restore(locations, cr, favoriteLocationDao.getAllFavoritesList(), { it.id }, {
            FavoriteLocationEntity(
                id = it.id, locationId = it.locationId, name = it.name, latitude = it.latitude, longitude = it.longitude,
                elevation = it.elevation, country = it.country, timezone = it.timezone, timeZoneMode = it.timeZoneMode,
                source = it.source, addedAt = it.addedAt, sortOrder = it.sortOrder, autoGenerateName = it.autoGenerateName,
                horizonData = it.horizonData, horizonComputedAt = it.horizonComputedAt, horizonVersion = it.horizonVersion,
                skyQualityMode = it.skyQualityMode, skyQualityManualBortleClass = it.skyQualityManualBortleClass,
                skyQualityCalibrationOffset = it.skyQualityCalibrationOffset, skyQualityEstimateJson = it.skyQualityEstimateJson,
            )
        }, { it.addedAt }) { incoming, _ -> favoriteLocationDao.insert(incoming) }

    /**
     * Does not use restore: each record is looked up in the database by name, one query per
     * preset, and the result goes through the same Counter rules with modifiedAt as the change
     * time.
     */
    override suspend fun restoreUserEventPresets(presets: List<UserEventPresetData>, cr: ConflictResolution): EntityRestoreResult {
        val counter = Counter(cr)
        for (data in presets) {
            // A preset matches by its name, which the user picks it by.
            val existing = userEventPresetDao.getPresetByName(data.name)
            // Taking the stored id makes an unchanged preset equal to its row, so it is skipped,
            // and lets updatePreset target that row.
            val incoming = UserEventPresetEntity(id = existing?.id ?: 0, name = data.name, enabledEventTypesJson = data.enabledEventTypesJson, daysAhead = data.daysAhead, createdAt = data.createdAt, modifiedAt = data.modifiedAt)
            counter.apply(incoming, existing, { it.modifiedAt }) {
                if (existing != null) userEventPresetDao.updatePreset(it) else userEventPresetDao.insertPreset(it)
            }
        }
        return counter.result()
    }

    /**
     * Follows the same per-record path as event presets, but matches by normalizedName while
     * copying name as given.
     */
    override suspend fun restoreUserSkyAreaSearchPresets(presets: List<UserSkyAreaSearchPresetData>, cr: ConflictResolution): EntityRestoreResult {
        val counter = Counter(cr)
        for (data in presets) {
            // normalizedName is unique in the table.
            val existing = userSkyAreaSearchPresetDao.getPresetByNormalizedName(data.normalizedName)
            // The stored id is carried over for the same reason as in event presets: equality with
            // an unchanged row, and an update aimed at that row.
            val incoming = UserSkyAreaSearchPresetEntity(id = existing?.id ?: 0, name = data.name, normalizedName = data.normalizedName, formSnapshotJson = data.formSnapshotJson, createdAt = data.createdAt, modifiedAt = data.modifiedAt)
            counter.apply(incoming, existing, { it.modifiedAt }) {
                if (existing != null) userSkyAreaSearchPresetDao.updatePreset(it) else userSkyAreaSearchPresetDao.insertPreset(it)
            }
        }
        return counter.result()
    }

    /**
     * Hands the backup's JSON to the location repository unchanged. Nothing is parsed, counted or
     * merged here, and there is no conflict resolution.
     */
    override suspend fun restoreRecentLocations(json: String) {
        locationRepository.setRecentLocationsJson(json)
    }

    /**
     * Writes back what BackupDataSourceImpl gathered: the DataStore settings through their setters,
     * the current location's sky quality through the location repository, the app font into
     * font_prefs, the notification keys into their files, and every other key into the default
     * SharedPreferences with its own type.
     */
    override suspend fun restorePreferences(preferences: PreferencesBackup) {
        // Mutable copies let each handled key be removed as it is written, so whatever is left at
        // the end has no special home and is written generically below. Longs are read straight
        // from the backup because none of them is handled specially.
        val booleans = preferences.booleanPreferences.toMutableMap()
        val strings = preferences.stringPreferences.toMutableMap()
        val ints = preferences.intPreferences.toMutableMap()
        val floats = preferences.floatPreferences.toMutableMap()
        // One try covers all the DataStore setters. An exception stops the rest of this block, and
        // keys not yet removed at that point stay in the maps and are written to a notification
        // file or the default SharedPreferences below.
        try {
            // remove returns the value or null, so each setter runs only when the backup has that
            // key, and the key is never written a second time below.
            booleans.remove("use_24_hour_format")?.let {
                this.preferences.setUse24HourFormat(it)
                // the screens read the time format from here
                defaultSharedPreferences.edit().putBoolean("preference24Hour", it).apply()
            }
            booleans.remove("v4_auto_fetch_location_at_startup")?.let { this.preferences.setAutoFetchLocationAtStartup(it) }
            booleans.remove("v4_auto_determine_sky_quality_for_new_locations")?.let { this.preferences.setAutoDetermineSkyQualityForNewLocations(it) }
            booleans.remove("v4_use_local_horizon_rise_set")?.let { this.preferences.setUseLocalHorizonRiseSet(it) }
            booleans.remove("night_mode")?.let { this.preferences.setNightMode(it) }
            booleans.remove("use_utc")?.let { this.preferences.setUseUTC(it) }
            booleans.remove("v4_auto_remove_past_favorite_events")?.let { this.preferences.setAutoRemovePastFavoriteEvents(it) }
            booleans.remove("v4_filter_enabled")?.let { this.preferences.setFilterEnabled(it) }
            booleans.remove("v4_use_magnitude_filter")?.let { this.preferences.setUseMagnitudeFilter(it) }
            booleans.remove("v4_use_altitude_filter")?.let { this.preferences.setUseAltitudeFilter(it) }
            // The map a key is read from fixes its type: v4_filter_type is looked up only among
            // ints, and the limits only among floats.
            ints.remove("v4_filter_type")?.let { this.preferences.setFilterType(it) }
            floats.remove("v4_bright_limit")?.let { this.preferences.setBrightLimit(it) }
            floats.remove("v4_faint_limit")?.let { this.preferences.setFaintLimit(it) }
            floats.remove("v4_min_altitude_degrees")?.let { this.preferences.setMinAltitudeDegrees(it) }
            ints.remove("v4_panorama_cache_limit")?.let { this.preferences.setPanoramaCacheLimit(it) }
            strings.remove("v4_default_start_screen")?.let { this.preferences.setDefaultStartScreen(it) }
            strings.remove("v4_location_priority")?.let { this.preferences.setLocationPriority(it) }
            strings.remove("v4_app_language")?.let { this.preferences.setAppLanguage(it) }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to restore DataStore preferences")
        }
        try {
            // All four keys are removed before the mode is checked, so even with an unknown mode
            // none of them reaches the generic write below.
            val mode = strings.remove("current_sky_quality_mode")
            val manual = ints.remove("current_sky_quality_manual_bortle")
            val calibration = ints.remove("current_sky_quality_calibration")
            val estimate = strings.remove("current_sky_quality_estimate_json")
            // The mode is matched by enum name. A missing mode, or a name that is not in
            // SkyQualityMode, leaves the current selection untouched.
            val skyQualityMode = SkyQualityMode.entries.firstOrNull { it.name == mode }
            // calibration falls back to 0, manual may stay null, and the estimate JSON, possibly
            // null, is passed to the codec as it is.
            if (skyQualityMode != null) {
                locationRepository.setSkyQualitySelection(
                    SkyQualitySelection(
                        mode = skyQualityMode,
                        manualBortleClass = manual,
                        automaticEstimate = SkyQualitySelectionJsonCodec.decodeEstimate(estimate),
                        calibrationOffset = calibration ?: 0,
                    )
                )
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to restore the current location's sky quality")
        }
        // The font goes to its own font_prefs file under the same key, and never into the default
        // preferences.
        strings.remove("app_font")?.let { font ->
            context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE).edit().putString("app_font", font).apply()
        }
        // The notification keys go back to the files their repositories read (where BackupDataSourceImpl took them from).
        val editors = mutableMapOf<String?, SharedPreferences.Editor>()
        // Picks the file by prefix: the first NOTIFICATION_FILES key that the preference key
        // starts with, in map order, so a key beginning v4_iss_ goes to the ISS file. No match
        // gives a null file, which stands for the default SharedPreferences. Editors are cached
        // per file, so each file gets one editor however many keys go to it.
        fun editor(key: String) = NOTIFICATION_FILES.entries.firstOrNull { key.startsWith(it.key) }?.value.let { file ->
            editors.getOrPut(file) { (file?.let { context.getSharedPreferences(it, Context.MODE_PRIVATE) } ?: defaultSharedPreferences).edit() }
        }
        // Each value is put with its own typed setter, so a key keeps the type it had in the
        // backup.
        booleans.forEach { (key, value) -> editor(key).putBoolean(key, value) }
        strings.forEach { (key, value) -> editor(key).putString(key, value) }
        ints.forEach { (key, value) -> editor(key).putInt(key, value) }
        preferences.longPreferences.forEach { (key, value) -> editor(key).putLong(key, value) }
        floats.forEach { (key, value) -> editor(key).putFloat(key, value) }
        // Every editor is applied once, after all the puts, so each file is written with a single
        // asynchronous apply. A file that received no key is not touched.
        editors.values.forEach { it.apply() }
    }

    /** The menu layout and deleted tiles go back to menu_prefs, where the data source read them. */
    override fun restoreMenuItems(menuItemsJson: String?, deletedTileIds: List<Long>) {
        // menu_items is written only when JSON is given, so null keeps the current layout. The
        // deleted-tile set is always replaced, and an empty list clears it.
        context.getSharedPreferences("menu_prefs", Context.MODE_PRIVATE).edit().apply {
            if (menuItemsJson != null) putString("menu_items", menuItemsJson)
            // The ids are stored as strings because SharedPreferences holds only string sets.
            putStringSet("deleted_tile_ids", deletedTileIds.map { it.toString() }.toSet())
            apply()
        }
    }

    /**
     * TAG labels the log entries, and NOTIFICATION_FILES maps exact keys or key prefixes to the
     * preference file used for notification settings.
     */
    private companion object {
        const val TAG = "BackupRestoreTarget"
        /**
         * Order matters here: mapOf keeps insertion order, and editor takes the first prefix that
         * a key starts with.
         */
        val NOTIFICATION_FILES = mapOf(
            "v4_daily_notifications_enabled" to FileNames.V4_NOTIFICATION_PREFERENCES, "v4_notification_hour" to FileNames.V4_NOTIFICATION_PREFERENCES,
            "v4_xray_flare_" to FileNames.V4_XRAY_FLARE_NOTIFICATION_PREFERENCES, "v4_kp_" to FileNames.V4_AURORA_NOTIFICATION_PREFERENCES,
            "v4_aurora_" to FileNames.V4_AURORA_NOTIFICATION_PREFERENCES, "v4_iss_" to FileNames.V4_ISS_NOTIFICATION_PREFERENCES,
        )
    }
}
