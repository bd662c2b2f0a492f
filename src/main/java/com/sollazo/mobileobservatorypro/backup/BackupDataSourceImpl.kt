/*
 * Collects the app's stored user data and settings for backup: Room DAOs, the location repository,
 * DataStore settings and several SharedPreferences files are read and turned into plain backup
 * data classes or typed key/value maps. Most overridden methods either copy every row a DAO
 * returns, field by field, into the matching *Data class, or return one count, taken from a DAO
 * count query or from the size of such a list. Child rows (observing list items, favorite list
 * items, log photos) are found by loading all parent rows first and then querying the children of
 * each parent id. saveBackupRecord builds five maps, one per value type, group by group, and wraps
 * groups or single keys in try blocks so a failure is logged and later groups still run. The
 * instance keeps no mutable state; the companion's copy helpers read the injected default
 * SharedPreferences unless another file is passed.
 */
package com.sollazo.mobileobservatorypro.backup

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.backup.data.model.PreferencesBackup
import com.sollazo.mobileobservatorypro.feature.notifications.data.FileNames
import com.sollazo.backup.data.repository.BackupDataSource
import com.sollazo.backup.data.repository.BinocularsData
import com.sollazo.backup.data.repository.CameraData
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
import com.sollazo.database.dao.UserEventPresetDao
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao
import com.sollazo.feature.equipment.data.local.EquipmentDao
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.data.local.SkyQualitySelectionJsonCodec
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.collections.emptyList
import kotlin.collections.emptySet
import kotlin.collections.listOf
import kotlin.lazy

/**
 * Hilt provides one shared instance, and every read goes straight to its sources, so results
 * reflect storage at call time. The injected sharedPreferences is the default file read by the
 * companion helpers. The application context opens the other named SharedPreferences files
 * ("font_prefs", "menu_prefs" and the notification files).
 */
@Singleton
class BackupDataSourceImpl @Inject constructor(
    private val favoriteListDao: FavoriteListDao,
    private val favoriteListItemDao: FavoriteListItemDao,
    private val previousObjectDao: PreviousObjectDao,
    private val favoriteEventDao: FavoriteEventDao,
    private val skyViewSceneDao: SkyViewSceneDao,
    private val observingListDao: ObservingListDao,
    private val observingListItemDao: ObservingListItemDao,
    private val observationLogDao: ObservationLogDao,
    private val equipmentDao: EquipmentDao,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val locationRepository: LocationRepository,
    private val userEventPresetDao: UserEventPresetDao,
    private val userSkyAreaSearchPresetDao: UserSkyAreaSearchPresetDao,
    private val preferences: MobileObservatoryPreferences,
    private val sharedPreferences: SharedPreferences,
    @ApplicationContext private val context: Context
) : BackupDataSource {

    /**
     * Returns the number of stored favorite events, as reported by FavoriteEventDao.getCount().
     */
    override suspend fun fetchSettings(): Int =
        favoriteEventDao.getCount()

    /**
     * Returns the number of stored eyepieces from the equipment DAO's count query.
     */
    override suspend fun fetchLastBackupTime(): Int =
        equipmentDao.getEyepieceCount()

    /**
     * Maps every scene row to SkyViewSceneData one to one and keeps the DAO's order. An empty
     * table gives an empty list, and the screenshot path is copied as a path string only.
     */
    override suspend fun loadBackupSnapshot(): List<SkyViewSceneData> =
        skyViewSceneDao.getAllScenes().map { entity ->
            SkyViewSceneData(
                id = entity.id,
                title = entity.title,
                description = entity.description,
                createdAt = entity.createdAt,
                rotateX = entity.rotateX,
                rotateY = entity.rotateY,
                fieldOfView = entity.fieldOfView,
                centerAz = entity.centerAz,
                centerAlt = entity.centerAlt,
                displayFovHorizontal = entity.displayFovHorizontal,
                displayFovVertical = entity.displayFovVertical,
                julianDate = entity.julianDate,
                formattedDateTime = entity.formattedDateTime,
                locationLatitude = entity.locationLatitude,
                locationLongitude = entity.locationLongitude,
                locationElevation = entity.locationElevation,
                locationName = entity.locationName,
                locationTimezoneId = entity.locationTimezoneId,
                selectedObjectId = entity.selectedObjectId,
                selectedObjectName = entity.selectedObjectName,
                selectedObjectLocked = entity.selectedObjectLocked,
                showObjectPath = entity.showObjectPath,
                skyPathType = entity.skyPathType,
                screenshotPath = entity.screenshotPath,
                showAtmosphere = entity.showAtmosphere,
                showLandscape = entity.showLandscape,
                bortleClass = entity.bortleClass,
                landscapeIndex = entity.landscapeIndex,
                showTopographicHorizon = entity.showTopographicHorizon,
                constellationLinesAlpha = entity.constellationLinesAlpha,
                constellationArtBrightness = entity.constellationArtBrightness,
                constellationBoundariesAlpha = entity.constellationBoundariesAlpha,
                deepSkySymbolBrightness = entity.deepSkySymbolBrightness
            )
        }

    /**
     * Copies the favorite list rows without their items. insertBackupRecord gathers the items
     * separately, by list id.
     */
    override suspend fun loadRestorePoint(): List<FavoriteListData> =
        favoriteListDao.getAllLists().map { entity ->
            FavoriteListData(
                id = entity.id,
                name = entity.name,
                description = entity.description,
                createdAt = entity.createdAt,
                updatedAt = entity.updatedAt,
                sortOrder = entity.sortOrder
            )
        }

    /**
     * Builds the settings part of a backup. Each helper writes a key only when it is present in
     * its source, so restore can tell an unset key from one that was set to false or 0. Groups run
     * in order, and a later write to the same key in the same map replaces the earlier value.
     * Values gathered before an exception stay in the maps, so the result can be partial but is
     * never lost as a whole.
     */
    override suspend fun saveBackupRecord(): PreferencesBackup {
        // The maps are typed Any so the shared copy helpers can write into any of them. The casts
        // in the return statement hold because each map only ever receives values of its own type.
        val booleanPrefs = mutableMapOf<String, Any>()
        val intPrefs = mutableMapOf<String, Any>()
        val floatPrefs = mutableMapOf<String, Any>()
        val longPrefs = mutableMapOf<String, Any>()
        val stringPrefs = mutableMapOf<String, Any>()

        // --- DataStore preferences ---
        try {
            // first() suspends until each flow emits and then takes that value, which is the
            // current setting. If any read here throws, the keys already written stay in the maps,
            // while every later line in this block is skipped, including the sky quality step.
            booleanPrefs["use_24_hour_format"] = preferences.use24HourFormat.first()
            booleanPrefs["v4_auto_fetch_location_at_startup"] = preferences.autoFetchLocationAtStartup.first()
            booleanPrefs["v4_auto_determine_sky_quality_for_new_locations"] = preferences.autoDetermineSkyQualityForNewLocations.first()
            booleanPrefs["v4_use_local_horizon_rise_set"] = preferences.useLocalHorizonRiseSet.first()
            booleanPrefs["night_mode"] = preferences.nightMode.first()
            booleanPrefs["use_utc"] = preferences.useUTC.first()
            booleanPrefs["v4_auto_remove_past_favorite_events"] = preferences.autoRemovePastFavoriteEvents.first()

            // The filter settings are split across maps by value type: the type is an Int, the
            // limits and minimum altitude are Floats, and all of them go into the matching map.
            booleanPrefs["v4_filter_enabled"] = preferences.filterEnabled.first()
            booleanPrefs["v4_use_magnitude_filter"] = preferences.useMagnitudeFilter.first()
            booleanPrefs["v4_use_altitude_filter"] = preferences.useAltitudeFilter.first()
            intPrefs["v4_filter_type"] = preferences.filterType.first()
            floatPrefs["v4_bright_limit"] = preferences.brightLimit.first()
            floatPrefs["v4_faint_limit"] = preferences.faintLimit.first()
            floatPrefs["v4_min_altitude_degrees"] = preferences.minAltitudeDegrees.first()
            intPrefs["v4_panorama_cache_limit"] = preferences.panoramaCacheLimit.first()

            // No start screen chosen yet: nothing is written.
            preferences.defaultStartScreen.first()?.let { stringPrefs["v4_default_start_screen"] = it }
            // These two are written unconditionally. Storing them in a map of non-null Any means
            // these flows yield non-null strings, unlike the start screen above.
            stringPrefs["v4_location_priority"] = preferences.locationPriority.first()
            stringPrefs["v4_app_language"] = preferences.appLanguage.first()

            // Runs last in the block. If it throws, the error is logged under the DataStore
            // message, and every value read before it is kept.
            backupCurrentLocationSkyQuality(stringPrefs, intPrefs)
        } catch (e: Exception) {
            // All groups log through the same Timber tag, so failures can be filtered together.
            // Each message names the group, and where there is one, the item or key.
            Timber.tag("BackupDataSource").e(e, "Failed to backup DataStore preferences")
        }

        // --- SkyView checkbox preferences ---
        for (item in PreferenceItemCheckBox.values()) {
            try {
                val key = item.preferenceString
                copyBooleanPreference(booleanPrefs, key)
            } catch (e: Exception) {
                Timber.tag("BackupDataSource").e(e, "Failed to backup SkyView checkbox: %s", item.name)
            }
        }

        // --- SkyView float slider preferences ---
        for (item in SkyViewPreferenceValueItem.values()) {
            // Slider items without a preference key are skipped before the try, so they are never
            // logged as failures.
            val key = item.preferenceKey ?: continue
            try {
                copyFloatPreference(floatPrefs, key)
            } catch (e: Exception) {
                Timber.tag("BackupDataSource").e(e, "Failed to backup SkyView slider: %s", item.name)
            }
        }

        // --- SkyView spinner/int preferences ---
        for (key in spinnerKeys) {
            try {
                copyIntPreference(intPrefs, key)
            } catch (e: Exception) {
                Timber.tag("BackupDataSource").e(e, "Failed to backup SkyView spinner: %s", key)
            }
        }

        // --- Additional SkyView rendering preferences ---
        try {
            // The fixed key lists and the style scan share one try. An exception on any key ends
            // this whole block, and the remaining lists and style keys are not copied.
            for (key in booleanPreferenceKeys) {
                copyBooleanPreference(booleanPrefs, key)
            }
            for (key in stringPreferenceKeys) {
                copyStringPreference(stringPrefs, key)
            }
            for (key in intPreferenceKeys) {
                copyIntPreference(intPrefs, key)
            }
            for (key in floatPreferenceKeys) {
                copyFloatPreference(floatPrefs, key)
            }

            // Typed style overrides recognized by SkyViewStylePreferences
            for ((key, value) in sharedPreferences.all) {
                if (SkyViewStylePreferences.hasStylePrefix(key)) {
                    when (value) {
                        is Boolean -> booleanPrefs[key] = value
                        is String -> stringPrefs[key] = value
                        is Int -> intPrefs[key] = value
                        is Float -> floatPrefs[key] = value
                        is Long -> longPrefs[key] = value
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag("BackupDataSource").e(e, "Failed to backup additional SkyView preferences")
        }

        // --- Meteor animation preferences ---
        try {
            // The four meteor keys share one try, so an exception on one skips the keys after it
            // in this group.
            copyBooleanPreference(booleanPrefs, "v4_preferenceAnimateMeteorShowers")
            copyIntPreference(intPrefs, "v4_preferenceMeteorRateMode")
            copyIntPreference(intPrefs, "v4_preferenceMeteorCustomRate")
            copyBooleanPreference(booleanPrefs, "v4_preferenceMeteorShowTrails")
        } catch (e: Exception) {
            Timber.tag("BackupDataSource").e(e, "Failed to backup meteor animation preferences")
        }

        // --- Notification preferences ---
        try {
            // Shares one try, so a type mismatch on an early key also drops the later notification
            // keys.
            // Each group is read from the file its notification repository writes it to.
            val daily = context.getSharedPreferences(FileNames.V4_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE)
            val xrayFlare = context.getSharedPreferences(FileNames.V4_XRAY_FLARE_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE)
            val aurora = context.getSharedPreferences(FileNames.V4_AURORA_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE)
            val iss = context.getSharedPreferences(FileNames.V4_ISS_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE)
            // The daily group reads from the daily file, and the flare, aurora and ISS groups
            // below each read from their own file. Passing the file as the from argument overrides
            // the helpers' default of the injected SharedPreferences.
            copyBooleanPreference(booleanPrefs, "v4_daily_notifications_enabled", daily)
            copyIntPreference(intPrefs, "v4_notification_hour", daily)
            copyBooleanPreference(booleanPrefs, "v4_xray_flare_notifications_enabled", xrayFlare)
            copyStringPreference(stringPrefs, "v4_xray_flare_min_class", xrayFlare)
            copyBooleanPreference(booleanPrefs, "v4_kp_notifications_enabled", aurora)
            copyIntPreference(intPrefs, "v4_kp_min_threshold", aurora)
            copyBooleanPreference(booleanPrefs, "v4_aurora_visibility_enabled", aurora)
            copyFloatPreference(floatPrefs, "v4_aurora_user_latitude", aurora)
            copyFloatPreference(floatPrefs, "v4_aurora_user_longitude", aurora)
            copyBooleanPreference(booleanPrefs, "v4_iss_notifications_enabled", iss)
            copyIntPreference(intPrefs, "v4_iss_lead_time_minutes", iss)
            copyIntPreference(intPrefs, "v4_iss_min_elevation", iss)
            copyStringPreference(stringPrefs, "v4_iss_notification_mode", iss)
        } catch (e: Exception) {
            Timber.tag("BackupDataSource").e(e, "Failed to backup notification preferences")
        }

        // --- FOV frame preferences ---
        try {
            // FOV frame keys are read from the default file. The ids are stored as Longs and go
            // into longPrefs, which the copyLongPreference helper fills from the default file
            // alone. As in the other shared groups, one exception here stops the rest of the
            // group.
            copyBooleanPreference(booleanPrefs, "fov_frame_enabled")
            copyIntPreference(intPrefs, "fov_frame_equipment_type")
            copyLongPreference(longPrefs, "fov_frame_telescope_id")
            copyLongPreference(longPrefs, "fov_frame_eyepiece_id")
            copyLongPreference(longPrefs, "fov_frame_camera_id")
            copyStringPreference(stringPrefs, "fov_frame_integrated_mode_id")
            copyLongPreference(longPrefs, "fov_frame_lens_id")
            copyLongPreference(longPrefs, "fov_frame_binoculars_id")
            copyFloatPreference(floatPrefs, "fov_frame_focal_length")
            copyFloatPreference(floatPrefs, "fov_frame_barlow_factor")
            copyFloatPreference(floatPrefs, "fov_frame_rotation")
            copyFloatPreference(floatPrefs, "fov_frame_offset_x")
            copyFloatPreference(floatPrefs, "fov_frame_offset_y")
        } catch (e: Exception) {
            Timber.tag("BackupDataSource").e(e, "Failed to backup FOV frame preferences")
        }

        // --- App font preference (separate SharedPreferences) ---
        try {
            // The font lives in its own "font_prefs" file. The contains check plus the null-safe
            // let write "app_font" only when a non-null string is stored.
            val fontPrefs = context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE)
            if (fontPrefs.contains("app_font")) {
                fontPrefs.getString("app_font", null)?.let { stringPrefs["app_font"] = it }
            }
        } catch (e: Exception) {
            Timber.tag("BackupDataSource").e(e, "Failed to backup font preference")
        }

        // Converts the Any maps into typed maps. A group that found nothing leaves its map empty
        // rather than failing, so a fresh install yields mostly empty maps.
        return PreferencesBackup(
            booleanPreferences = booleanPrefs.mapValues { it.value as Boolean },
            stringPreferences = stringPrefs.mapValues { it.value as String },
            intPreferences = intPrefs.mapValues { it.value as Int },
            longPreferences = longPrefs.mapValues { it.value as Long },
            floatPreferences = floatPrefs.mapValues { it.value as Float }
        )
    }

    /**
     * Returns the number of favorite locations from the DAO's count query.
     */
    override suspend fun fetchStorageInfo(): Int =
        favoriteLocationDao.getCount()

    /**
     * Counts observing lists by loading every list and taking the size of the result.
     */
    override suspend fun updateBackupState(): Int =
        observingListDao.getAllLists().size

    /**
     * Runs one query for the lists and then one query per list id. Items come out grouped by list,
     * in list order, and within a list in the DAO's order. Items are only reached through a list
     * row. For example, two lists holding three and zero items give three entries and three
     * queries in total.
     */
    override suspend fun deleteBackupRecord(): List<ObservingListItemData> {
        val allLists = observingListDao.getAllLists()
        return buildList {
            for (list in allLists) {
                observingListItemDao.getItemsForList(list.id).forEach { item ->
                    add(
                        ObservingListItemData(
                            id = item.id,
                            listId = item.listId,
                            objectId = item.objectId,
                            objectName = item.objectName,
                            sortOrder = item.sortOrder,
                            addedAt = item.addedAt,
                            notes = item.notes,
                            priority = item.priority
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses the same per-list pattern as the observing list items: one lists query plus one items
     * query per favorite list. The result is grouped by list in the order getAllLists returns
     * them.
     */
    override suspend fun insertBackupRecord(): List<FavoriteListItemData> {
        val allLists = favoriteListDao.getAllLists()
        return buildList {
            for (list in allLists) {
                favoriteListItemDao.getItemsForList(list.id).forEach { item ->
                    add(
                        FavoriteListItemData(
                            id = item.id,
                            listId = item.listId,
                            objectId = item.objectId,
                            objectName = item.objectName,
                            sortOrder = item.sortOrder,
                            addedAt = item.addedAt
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the number of stored mounts.
     */
    override suspend fun fetchDeviceList(): Int =
        equipmentDao.getMountCount()

    /**
     * Returns the number of user event presets.
     */
    override suspend fun fetchRecentBackups(): Int =
        userEventPresetDao.getPresetCount()

    /**
     * Returns the number of user sky area search presets.
     */
    override suspend fun clearBackupHistory(): Int =
        userSkyAreaSearchPresetDao.getPresetCount()

    /**
     * Returns the number of previously viewed objects from the DAO's count query.
     */
    override suspend fun fetchBackupStatus(): Int =
        previousObjectDao.getCount()

    /**
     * getAllPresets is a Flow here, and first() takes its current emission and stops collecting,
     * so the call returns a snapshot instead of waiting for updates.
     */
    override suspend fun loadBackupArchive(): List<UserEventPresetData> =
        userEventPresetDao.getAllPresets().first().map { entity ->
            UserEventPresetData(
                id = entity.id,
                name = entity.name,
                enabledEventTypesJson = entity.enabledEventTypesJson,
                daysAhead = entity.daysAhead,
                createdAt = entity.createdAt,
                modifiedAt = entity.modifiedAt
            )
        }

    /**
     * Copies every observation log row with its event and equipment fields. The photos are
     * collected separately by saveBackupSettings, keyed by log id.
     */
    override suspend fun loadBackupMetadata(): List<ObservationLogData> =
        observationLogDao.getAllLogs().map { entity ->
            ObservationLogData(
                id = entity.id,
                observationType = entity.observationType,
                objectId = entity.objectId,
                objectName = entity.objectName,
                objectType = entity.objectType,
                customTitle = entity.customTitle,
                customIcon = entity.customIcon,
                observationDate = entity.observationDate,
                observationEndDate = entity.observationEndDate,
                locationName = entity.locationName,
                latitude = entity.latitude,
                longitude = entity.longitude,
                altitude = entity.altitude,
                seeing = entity.seeing,
                transparency = entity.transparency,
                bortleScale = entity.bortleScale,
                cloudCover = entity.cloudCover,
                moonPhase = entity.moonPhase,
                humidity = entity.humidity,
                temperature = entity.temperature,
                windSpeed = entity.windSpeed,
                telescope = entity.telescope,
                aperture = entity.aperture,
                focalLength = entity.focalLength,
                eyepiece = entity.eyepiece,
                magnification = entity.magnification,
                filter = entity.filter,
                mount = entity.mount,
                camera = entity.camera,
                binoculars = entity.binoculars,
                unaidedEye = entity.unaidedEye,
                selectedTelescopeIds = entity.selectedTelescopeIds,
                selectedEyepieceIds = entity.selectedEyepieceIds,
                selectedBinocularsIds = entity.selectedBinocularsIds,
                selectedCameraIds = entity.selectedCameraIds,
                selectedFilterIds = entity.selectedFilterIds,
                selectedMountIds = entity.selectedMountIds,
                description = entity.description,
                rating = entity.rating,
                rightAscension = entity.rightAscension,
                declination = entity.declination,
                azimuth = entity.azimuth,
                objectAltitude = entity.objectAltitude,
                magnitude = entity.magnitude,
                createdAt = entity.createdAt,
                updatedAt = entity.updatedAt,
                eventKey = entity.eventKey,
                eventType = entity.eventType,
                eventTitle = entity.eventTitle,
                eventDescription = entity.eventDescription,
                eventLongDescription = entity.eventLongDescription,
                eventCelestialObject1 = entity.eventCelestialObject1,
                eventCelestialObject1Id = entity.eventCelestialObject1Id,
                eventCelestialObject2 = entity.eventCelestialObject2,
                eventCelestialObject2Id = entity.eventCelestialObject2Id,
                eventJd = entity.eventJd,
                eventAngularDistance = entity.eventAngularDistance,
                eventIsOccultation = entity.eventIsOccultation,
                eventIsVeryClose = entity.eventIsVeryClose,
                eventEclipseDetailsJson = entity.eventEclipseDetailsJson,
                eventIconResName = entity.eventIconResName,
                eventIconRes2Name = entity.eventIconRes2Name
            )
        }

    /**
     * Writes the current location's sky quality choice into the two maps passed in. It writes
     * nothing if there is no current location or if that location has no selection.
     */
    private suspend fun backupCurrentLocationSkyQuality(
        stringPrefs: MutableMap<String, Any>,
        intPrefs: MutableMap<String, Any>
    ) {
        // Two early returns: no current location, or no selection on it. Either one leaves both
        // maps untouched.
        val currentLocation = locationRepository.fetchCurrentLocation() ?: return
        val selection = currentLocation.skyQualitySelection ?: return
        // Stores the enum constant's name, so the mode is kept by name rather than by ordinal.
        stringPrefs["current_sky_quality_mode"] = selection.mode.name
        // Written only when a manual class is set.
        selection.manualBortleClass?.let { intPrefs["current_sky_quality_manual_bortle"] = it }
        // The calibration offset is written whenever a selection exists, including when it is 0.
        intPrefs["current_sky_quality_calibration"] = selection.calibrationOffset
        // The estimate is stored only when the codec returns a JSON string. A null result leaves
        // the key out.
        SkyQualitySelectionJsonCodec.encodeEstimate(selection.automaticEstimate)?.let { estimate ->
            stringPrefs["current_sky_quality_estimate_json"] = estimate
        }
    }

    /**
     * Copies every stored lens into LensData.
     */
    override suspend fun queryFileList(): List<LensData> =
        equipmentDao.getAllLenses().map { entity ->
            LensData(
                id = entity.id,
                name = entity.name,
                brand = entity.brand,
                focalLengthMinMm = entity.focalLengthMinMm,
                focalLengthMaxMm = entity.focalLengthMaxMm,
                apertureMin = entity.apertureMin,
                apertureMax = entity.apertureMax,
                mountType = entity.mountType,
                notes = entity.notes,
                createdAt = entity.createdAt,
                sortOrder = entity.sortOrder
            )
        }

    /**
     * Copies every stored mount into MountData.
     */
    override suspend fun queryAccountInfo(): List<MountData> =
        equipmentDao.getAllMounts().map { entity ->
            MountData(
                id = entity.id,
                name = entity.name,
                brand = entity.brand,
                mountType = entity.mountType,
                maxPayloadKg = entity.maxPayloadKg,
                hasTracking = entity.hasTracking,
                hasGoTo = entity.hasGoTo,
                notes = entity.notes,
                createdAt = entity.createdAt,
                sortOrder = entity.sortOrder
            )
        }

    /**
     * Returns the recent locations JSON unless it is exactly "[]", the empty JSON array, which
     * becomes null. Any other text, such as "[ ]" with a space, is passed through unchanged.
     */
    override suspend fun syncBackupData(): String? =
        locationRepository.getRecentLocationsJson()
            .takeIf { it != "[]" }

    /**
     * Copies every stored eyepiece into EyepieceData.
     */
    override suspend fun exportBackupJson(): List<EyepieceData> =
        equipmentDao.getAllEyepieces().map { entity ->
            EyepieceData(
                id = entity.id,
                name = entity.name,
                brand = entity.brand,
                focalLengthMm = entity.focalLengthMm,
                apparentFovDegrees = entity.apparentFovDegrees,
                designType = entity.designType,
                barrelSizeInch = entity.barrelSizeInch,
                eyeReliefMm = entity.eyeReliefMm,
                notes = entity.notes,
                createdAt = entity.createdAt,
                sortOrder = entity.sortOrder
            )
        }

    /**
     * Copies every stored camera into CameraData.
     */
    override suspend fun importBackupJson(): List<CameraData> =
        equipmentDao.getAllCameras().map { entity ->
            CameraData(
                id = entity.id,
                name = entity.name,
                brand = entity.brand,
                sensorWidthMm = entity.sensorWidthMm,
                sensorHeightMm = entity.sensorHeightMm,
                resolutionMpx = entity.resolutionMpx,
                pixelSizeMicrons = entity.pixelSizeMicrons,
                sensorType = entity.sensorType,
                isCooled = entity.isCooled,
                notes = entity.notes,
                createdAt = entity.createdAt,
                sortOrder = entity.sortOrder
            )
        }

    /**
     * Copies every stored telescope into TelescopeData.
     */
    override suspend fun readCachedBackup(): List<TelescopeData> =
        equipmentDao.getAllTelescopes().map { entity ->
            TelescopeData(
                id = entity.id,
                name = entity.name,
                brand = entity.brand,
                apertureMm = entity.apertureMm,
                focalLengthMm = entity.focalLengthMm,
                opticalDesign = entity.opticalDesign,
                mountType = entity.mountType,
                isGoTo = entity.isGoTo,
                notes = entity.notes,
                createdAt = entity.createdAt,
                sortOrder = entity.sortOrder
            )
        }

    /**
     * Deleted tile IDs.
     *
     * Reads the "deleted_tile_ids" string set from the "menu_prefs" SharedPreferences
     * and keeps the entries that parse as longs.
     */
    override fun listBackupNames(): List<Long> {
        // A plain, non-suspending read of the menu_prefs file. A missing key yields the empty
        // default set.
        val deletedTiles = context
            .getSharedPreferences("menu_prefs", Context.MODE_PRIVATE)
            .getStringSet("deleted_tile_ids", emptySet())
        // Entries that do not parse are dropped silently. For example, {"4", "abc", "17"} gives 4
        // and 17. The order follows the set's iteration, which is not sorted.
        val tileIds = deletedTiles?.mapNotNull { tileId ->
            tileId.toLongOrNull()
        } ?: emptyList()
        return tileIds
    }

    /**
     * Returns the number of stored binoculars.
     */
    override suspend fun getBinocularsCount(): Int =
        equipmentDao.getBinocularsCount()

    /**
     * Copies every stored filter into FilterData.
     */
    override suspend fun loadBackupLog(): List<FilterData> =
        equipmentDao.getAllFilters().map { entity ->
            FilterData(
                id = entity.id,
                name = entity.name,
                brand = entity.brand,
                filterType = entity.filterType,
                bandpassNm = entity.bandpassNm,
                bandwidthNm = entity.bandwidthNm,
                sizeInch = entity.sizeInch,
                notes = entity.notes,
                createdAt = entity.createdAt,
                sortOrder = entity.sortOrder
            )
        }

    /**
     * Copies every stored binoculars row into BinocularsData.
     */
    override suspend fun loadQuotaUsage(): List<BinocularsData> =
        equipmentDao.getAllBinoculars().map { entity ->
            BinocularsData(
                id = entity.id,
                name = entity.name,
                brand = entity.brand,
                magnification = entity.magnification,
                objectiveDiameterMm = entity.objectiveDiameterMm,
                apparentFovDegrees = entity.apparentFovDegrees,
                trueFovDegrees = entity.trueFovDegrees,
                isImageStabilized = entity.isImageStabilized,
                notes = entity.notes,
                createdAt = entity.createdAt,
                sortOrder = entity.sortOrder
            )
        }

    /**
     * Counts observation log photos by building the full photo list, which costs one query per
     * log.
     */
    override suspend fun writeBackupChunk(): Int =
        saveBackupSettings().size

    /**
     * Returns the number of stored filters.
     */
    override suspend fun fetchRemoteBackups(): Int =
        equipmentDao.getFilterCount()

    /**
     * Counts favorite list items by building the full item list through insertBackupRecord.
     */
    override suspend fun verifyBackupChecksum(): Int =
        insertBackupRecord().size

    /**
     * Returns the total number of observation logs from the DAO's count query.
     */
    override suspend fun fetchBackupPermissions(): Int =
        observationLogDao.getTotalLogCount()

    /**
     * Returns the number of saved sky view scenes.
     */
    override suspend fun removeStaleBackups(): Int =
        skyViewSceneDao.getSceneCount()

    /**
     * Copies the observing list rows, including the session planning fields. Items are gathered
     * separately by deleteBackupRecord.
     */
    override suspend fun loadBackupPreview(): List<ObservingListData> =
        observingListDao.getAllLists().map { entity ->
            ObservingListData(
                id = entity.id,
                name = entity.name,
                description = entity.description,
                createdAt = entity.createdAt,
                updatedAt = entity.updatedAt,
                sortOrder = entity.sortOrder,
                planLocationName = entity.planLocationName,
                planLocationLatitude = entity.planLocationLatitude,
                planLocationLongitude = entity.planLocationLongitude,
                planLocationTimezoneId = entity.planLocationTimezoneId,
                planLocationTimeZoneMode = entity.planLocationTimeZoneMode,
                planDateIso = entity.planDateIso,
                planSessionPreset = entity.planSessionPreset,
                planTimeRangeStart = entity.planTimeRangeStart,
                planTimeRangeEnd = entity.planTimeRangeEnd,
                planEquipmentMode = entity.planEquipmentMode,
                planEquipmentName = entity.planEquipmentName,
                planSelectedTelescopeId = entity.planSelectedTelescopeId,
                planSelectedBinocularsId = entity.planSelectedBinocularsId,
                generationCriteriaJson = entity.generationCriteriaJson
            )
        }

    /**
     * Counts observing list items by loading all of them through deleteBackupRecord, which makes
     * one query per list.
     */
    override suspend fun updateBackupSchedule(): Int {
        val backupSettings = deleteBackupRecord()
        return backupSettings.size
    }

    /**
     * Returns the number of stored lenses.
     */
    override suspend fun fetchUserProfile(): Int =
        equipmentDao.getLensCount()

    /**
     * Collects the photos of all observation logs as ObservationLogPhotoData.
     */
    override suspend fun saveBackupSettings(): List<ObservationLogPhotoData> {
        // Loads every log first and then queries the photos of each log id. Photos come out
        // grouped by log, in log order, and logs without photos add nothing.
        val logs = observationLogDao.getAllLogs()
        return buildList {
            for (log in logs) {
                observationLogDao.getPhotosForLog(log.id).forEach { photo ->
                    add(
                        ObservationLogPhotoData(
                            id = photo.id,
                            logId = photo.logId,
                            filePath = photo.filePath,
                            caption = photo.caption,
                            sortOrder = photo.sortOrder,
                            addedAt = photo.addedAt
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetch all favorite locations for backup.
     */
    override suspend fun loadBackupSession(): List<FavoriteLocationData> =
        favoriteLocationDao.getAllFavoritesList().map { entity ->
            FavoriteLocationData(
                id = entity.id,
                locationId = entity.locationId,
                name = entity.name,
                latitude = entity.latitude,
                longitude = entity.longitude,
                elevation = entity.elevation,
                country = entity.country,
                timezone = entity.timezone,
                timeZoneMode = entity.timeZoneMode,
                source = entity.source,
                addedAt = entity.addedAt,
                sortOrder = entity.sortOrder,
                autoGenerateName = entity.autoGenerateName,
                horizonData = entity.horizonData,
                horizonComputedAt = entity.horizonComputedAt,
                horizonVersion = entity.horizonVersion,
                skyQualityMode = entity.skyQualityMode,
                skyQualityManualBortleClass = entity.skyQualityManualBortleClass,
                skyQualityCalibrationOffset = entity.skyQualityCalibrationOffset,
                skyQualityEstimateJson = entity.skyQualityEstimateJson
            )
        }

    /**
     * Returns the number of stored telescopes.
     */
    override suspend fun fetchRetentionPolicy(): Int =
        equipmentDao.getTelescopeCount()

    /**
     * Returns the raw "menu_items" string from menu_prefs unparsed, or null when the key is
     * absent.
     */
    override fun getBackupLabel(): String? {
        val menuItems = context.getSharedPreferences("menu_prefs", Context.MODE_PRIVATE)
            .getString("menu_items", null)
        return menuItems
    }

    /**
     * As with the event presets, first() takes the Flow's current list of sky area presets and
     * returns without observing later changes.
     */
    override suspend fun loadBackupChunks(): List<UserSkyAreaSearchPresetData> =
        userSkyAreaSearchPresetDao.getAllPresets().first().map { entity ->
            UserSkyAreaSearchPresetData(
                id = entity.id,
                name = entity.name,
                normalizedName = entity.normalizedName,
                formSnapshotJson = entity.formSnapshotJson,
                createdAt = entity.createdAt,
                modifiedAt = entity.modifiedAt
            )
        }

    /**
     * Returns the number of stored cameras.
     */
    override suspend fun fetchDeviceToken(): Int =
        equipmentDao.getCameraCount()

    /**
     * Counts favorite lists by loading all of them and taking the list size.
     */
    override suspend fun restoreFromBackup(): Int =
        favoriteListDao.getAllLists().size

    /**
     * Copies every favorite event row, including its location and notification settings, into
     * FavoriteEventData.
     */
    override suspend fun loadIncrementalState(): List<FavoriteEventData> =
        favoriteEventDao.getAllFavoriteEvents().map { entity ->
            FavoriteEventData(
                id = entity.id,
                eventKey = entity.eventKey,
                eventType = entity.eventType,
                celestialObject1 = entity.celestialObject1,
                celestialObject1Id = entity.celestialObject1Id,
                celestialObject2 = entity.celestialObject2,
                celestialObject2Id = entity.celestialObject2Id,
                title = entity.title,
                description = entity.description,
                longDescription = entity.longDescription,
                dateTimeFormatted = entity.dateTimeFormatted,
                jd = entity.jd,
                eventTypeInt = entity.eventTypeInt,
                iconResName = entity.iconResName,
                iconRes2Name = entity.iconRes2Name,
                angularDistance = entity.angularDistance,
                isOccultation = entity.isOccultation,
                isVeryClose = entity.isVeryClose,
                eclipseDetailsJson = entity.eclipseDetailsJson,
                locationLatitude = entity.locationLatitude,
                locationLongitude = entity.locationLongitude,
                locationName = entity.locationName,
                locationTimezone = entity.locationTimezone,
                locationElevation = entity.locationElevation,
                notificationEnabled = entity.notificationEnabled,
                notificationLeadTimeMinutes = entity.notificationLeadTimeMinutes,
                addedAt = entity.addedAt,
                isVisible = entity.isVisible,
                isVisibleAtEventTime = entity.isVisibleAtEventTime
            )
        }

    /**
     * Copies the previously viewed objects. Only the object id, name and view time are carried
     * over.
     */
    override suspend fun pruneOldBackups(): List<PreviousObjectData> =
        previousObjectDao.getAllPreviousObjects().map { entity ->
            PreviousObjectData(
                objectId = entity.objectId,
                viewedAt = entity.viewedAt,
                objectName = entity.objectName
            )
        }

    /**
     * Holds the fixed key lists and the copy helpers. The helpers are extensions on
     * BackupDataSourceImpl, so they can read its private sharedPreferences and use it as their
     * default source.
     */
    companion object {
        /**
         * Built from the spinner enum on first access and then reused by later backups, since it
         * lives in the companion.
         */
        private val spinnerKeys: List<String> by lazy {
            SkyViewPreferenceSpinnerItem.values().map { it.preferenceKey }
        }

        /**
         * Boolean keys read from the default file in the additional rendering group. A key missing
         * from the file is simply skipped.
         */
        private val booleanPreferenceKeys = listOf(
            "v4_PREFERENCE_NATURALVIEW",
            "v4_preferenceShowMeteorShowers",
            "v4_preferenceShowMeteorShowerLabels",
            "v4_preferenceShowMinorPlanets",
            "v4_preferenceShowMinorPlanetMarkers",
            "v4_preferenceShowCometsNew",
            "v4_preferenceShowQuickPopupSkyMap",
            "skyview_show_telescope_position_overlay",
            "skyview_show_telescope_fov_overlay",
            "v4_preferenceMoonAffectsSkyObjectBrightness",
            "skyview_default_view_set",
            "fov_frame_circular",
            "fov_frame_has_equipment",
        )

        /**
         * String keys copied from the default file in the same group as the lists around it.
         */
        private val stringPreferenceKeys = listOf(
            "v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE",
        )

        /**
         * Int keys read from the default file, some with the v4 prefix and some without. Each is
         * copied only if present.
         */
        private val intPreferenceKeys = listOf(
            "v4_preferenceMinorPlanetPopulationMode",
            "v4_preferenceMinorPlanetBrightnessMode",
            "v4_preferenceCometRenderMode",
            "v4_preferenceCometPopulationMode",
            "v4_preferenceCometBrightnessMode",
            "BortleClass",
            "ConstellationNameType",
            "ConstellationLineColor",
            "ConstellationBoundaryColor",
            "AsterismLineColor",
        )

        /**
         * Both drag sensitivity keys, with and without the v4 prefix, are listed. Each one is
         * copied independently when it exists.
         */
        private val floatPreferenceKeys = listOf(
            "v4_preferenceMinorPlanetMagnitudeOffset",
            "v4_preferenceMinorPlanetUniformMagnitude",
            "v4_preferenceCometMagnitudeOffset",
            "v4_preferenceCometUniformMagnitude",
            "v4_preferenceGridTransparency",
            "v4_preference_drag_sensitivity",
            "preference_drag_sensitivity",
            "skyview_default_azimuth",
            "skyview_default_altitude",
            "skyview_default_fov",
            "fov_frame_width",
            "fov_frame_height",
            "AsterismLinesAlpha",
        )

        /**
         * Copies a boolean key from the given file, or from the default file when none is passed.
         * If the key is absent, nothing is written.
         */
        private fun BackupDataSourceImpl.copyBooleanPreference(
            target: MutableMap<String, Any>,
            key: String,
            from: SharedPreferences = sharedPreferences
        ) {
            // Thanks to the contains guard, an absent key stays out of the map instead of becoming
            // false. A present value of another type makes getBoolean throw, and the caller's try
            // handles it.
            if (from.contains(key)) target[key] = from.getBoolean(key, false)
        }

        private fun BackupDataSourceImpl.copyIntPreference(
            target: MutableMap<String, Any>,
            key: String,
            from: SharedPreferences = sharedPreferences
        ) {
            // Writes an Int only for a present key, so a stored 0 is kept and an absent key is
            // left out.
            if (from.contains(key)) target[key] = from.getInt(key, 0)
        }

        private fun BackupDataSourceImpl.copyFloatPreference(
            target: MutableMap<String, Any>,
            key: String,
            from: SharedPreferences = sharedPreferences
        ) {
            // Writes a Float only for a present key. A value stored under another type throws to
            // the caller.
            if (from.contains(key)) target[key] = from.getFloat(key, 0f)
        }

        private fun BackupDataSourceImpl.copyLongPreference(
            target: MutableMap<String, Any>,
            key: String
        ) {
            // Unlike the other helpers, this one takes no file argument, so long values are read
            // from the default file alone.
            if (sharedPreferences.contains(key)) target[key] = sharedPreferences.getLong(key, 0L)
        }

        private fun BackupDataSourceImpl.copyStringPreference(
            target: MutableMap<String, Any>,
            key: String,
            from: SharedPreferences = sharedPreferences
        ) {
            // A present key whose stored string is null writes nothing, so stringPrefs never holds
            // a null value.
            if (from.contains(key)) from.getString(key, null)?.let { target[key] = it }
        }
    }
}
