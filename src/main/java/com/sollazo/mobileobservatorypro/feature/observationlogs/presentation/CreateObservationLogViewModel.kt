/*
 * A ViewModel holding a create-or-edit form for one observation log in a single state flow, which
 * the screen reads through uiState and changes through small update methods that each replace one
 * field by copy. The screen calls initialize first; it either loads a stored log into the form
 * through loadLog or starts a new one, taking an event snapshot from the favourite events DAO when
 * an event id is given. save() checks the fields required by the observation type and merges
 * picked saved equipment with typed values. It then inserts or updates the log through the
 * repository and attaches newly added photos once the log id is known. Saved equipment lists are
 * loaded as soon as the ViewModel is built, and the equipment picks and the magnification
 * calculation depend on them.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository.ObservationLogsRepository
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.storage.ObservationPhotoStorage
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.EventSnapshot
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationType
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.SkyConditions
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.WeatherConditions
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the form state for creating or editing an observation log and saves it.
 */
@HiltViewModel
class CreateObservationLogViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: ObservationLogsRepository,
    private val photoStorage: ObservationPhotoStorage,
    internal val locationRepository: LocationRepository,
    internal val equipmentRepository: EquipmentRepository,
    private val favoriteEventDao: FavoriteEventDao,
    private val jdPositionManager: JDPositionManager,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Every change goes through update { it.copy(...) }, so each edit swaps in a whole new state
     * value and a collector of uiState never sees a half-applied change.
     */
    internal val _uiState = MutableStateFlow(CreateObservationLogUiState())
    val uiState: StateFlow<CreateObservationLogUiState> = _uiState.asStateFlow()

    init {
        // The saved equipment lists back the picks made in the equipment list (selectSavedEquipment).
        viewModelScope.launch { loadSavedEquipment() }
    }

    /**
     * Fills the form asynchronously, so the state changes some time after this returns; if no log
     * has the id, the launch returns early and the form keeps whatever it held.
     */
    fun loadLog(logId: Long) {
        viewModelScope.launch {
            val log = repository.getLogById(logId) ?: return@launch
            _uiState.update {
                // Nullable text fields become "" so text inputs always have a value, and numeric
                // equipment values become strings (aperture 80.0 becomes "80.0"); customIcon
                // defaults to "star". Stored photos get uri = null, which save() reads as already
                // attached.
                it.copy(
                    isEditing = true,
                    editingLogId = logId,
                    observationType = log.observationType,
                    objectId = log.objectId ?: "",
                    objectName = log.objectName ?: "",
                    objectType = log.objectType ?: "",
                    customTitle = log.customTitle ?: "",
                    customIcon = log.customIcon ?: "star",
                    eventSnapshot = log.eventSnapshot,
                    observationDate = log.observationDate,
                    observationEndDate = log.observationEndDate,
                    locationName = log.locationName ?: "",
                    latitude = log.latitude,
                    longitude = log.longitude,
                    altitude = log.altitude,
                    seeing = log.skyConditions.seeing,
                    transparency = log.skyConditions.transparency,
                    bortleScale = log.skyConditions.bortleScale,
                    cloudCover = log.skyConditions.cloudCover,
                    humidity = log.weatherConditions.humidity,
                    temperature = log.weatherConditions.temperature,
                    windSpeed = log.weatherConditions.windSpeed,
                    moonPhase = log.skyConditions.moonPhase,
                    telescope = log.equipment.telescope ?: "",
                    eyepiece = log.equipment.eyepiece ?: "",
                    binoculars = log.equipment.binoculars ?: "",
                    camera = log.equipment.camera ?: "",
                    filter = log.equipment.filter ?: "",
                    mount = log.equipment.mount ?: "",
                    aperture = log.equipment.aperture?.toString() ?: "",
                    focalLength = log.equipment.focalLength?.toString() ?: "",
                    magnification = log.equipment.magnification?.toString() ?: "",
                    unaidedEye = log.equipment.unaidedEye,
                    selectedTelescopeIds = log.equipment.selectedTelescopeIds,
                    selectedEyepieceIds = log.equipment.selectedEyepieceIds,
                    selectedBinocularsIds = log.equipment.selectedBinocularsIds,
                    selectedCameraIds = log.equipment.selectedCameraIds,
                    selectedFilterIds = log.equipment.selectedFilterIds,
                    selectedMountIds = log.equipment.selectedMountIds,
                    description = log.description ?: "",
                    rating = log.rating,
                    rightAscension = log.rightAscension,
                    declination = log.declination,
                    azimuth = log.azimuth,
                    objectAltitude = log.objectAltitude,
                    magnitude = log.magnitude,
                    photos = log.photos.map { TempPhoto(uri = null, filePath = it.filePath, caption = it.caption) },
                )
            }
        }
    }

    // ── Screen set-up and form fields ────────────────────────────────────────

    /**
     * Sets the form up for the screen's arguments: an existing log is loaded for editing; otherwise
     * a new log of [observationType] (its ObservationType name) starts on the given object. An event
     * log starts on the snapshot of the favourite event [eventId].
     */
    fun initialize(
        observationType: String,
        objectId: String?,
        objectName: String?,
        objectType: String?,
        eventId: Long?,
        logId: Long?,
    ) {
        // An existing log wins over every other argument: with a logId the type, object and event
        // arguments are ignored.
        if (logId != null) {
            loadLog(logId)
            return
        }
        Timber.tag("CreateObservationLogVM").d("New %s log (event %s)", observationType, eventId)
        // A new log only sets the type and object fields; missing object values become "" so that
        // save() can test them with isBlank().
        _uiState.update {
            it.copy(
                observationType = ObservationType.fromString(observationType),
                objectId = objectId ?: "",
                objectName = objectName ?: "",
                objectType = objectType ?: "",
            )
        }
        // The snapshot arrives later than the type; if the favourite event is not found nothing is
        // set, so an EVENT log that still has no snapshot is refused by save() with "No event
        // selected".
        if (eventId != null) viewModelScope.launch {
            val event = favoriteEventDao.getFavoriteEventById(eventId) ?: return@launch
            _uiState.update { it.copy(eventSnapshot = EventSnapshot.fromFavoriteEvent(event)) }
        }
    }

    fun updateLocationName(value: String) {
        _uiState.update { it.copy(locationName = value) }
    }

    fun updateSeeing(value: Int?) {
        _uiState.update { it.copy(seeing = value) }
    }

    fun updateTransparency(value: Int?) {
        _uiState.update { it.copy(transparency = value) }
    }

    /** A Bortle class chosen by hand replaces the one from the automatic sky quality. */
    fun updateBortleScale(value: Int?) {
        // Passing null still counts as a hand edit, so clearing the field also turns off the
        // automatic-sky-quality flag.
        _uiState.update { it.copy(bortleScale = value, isBortleScaleUserEdited = true, isBortleScaleFromAutomaticSkyQuality = false) }
    }

    fun updateCloudCover(value: Int?) {
        _uiState.update { it.copy(cloudCover = value) }
    }

    fun toggleSkyConditionsExpanded() {
        // Pure UI state; it has no effect on what save() writes.
        _uiState.update { it.copy(isSkyConditionsExpanded = !it.isSkyConditionsExpanded) }
    }

    fun updateDescription(value: String) {
        _uiState.update { it.copy(description = value) }
    }

    /** The typed name of one kind of equipment; [type] is an EquipmentType name. */
    fun updateEquipmentName(type: String, value: String) {
        // The match is exact: an unknown or differently cased name such as "Telescope" leaves the
        // state unchanged.
        _uiState.update {
            when (type) {
                "TELESCOPE" -> it.copy(telescope = value)
                "EYEPIECE" -> it.copy(eyepiece = value)
                "BINOCULARS" -> it.copy(binoculars = value)
                "CAMERA" -> it.copy(camera = value)
                "FILTER" -> it.copy(filter = value)
                "MOUNT" -> it.copy(mount = value)
                else -> it
            }
        }
    }

    /** A saved item picked in the equipment list joins the selection of its kind ([type]: EquipmentType name). */
    fun selectSavedEquipment(type: String, id: Long) {
        // The ids are sets, so picking the same item twice changes nothing; no method here removes
        // an id from a selection.
        _uiState.update {
            when (type) {
                "TELESCOPE" -> it.copy(selectedTelescopeIds = it.selectedTelescopeIds + id)
                "EYEPIECE" -> it.copy(selectedEyepieceIds = it.selectedEyepieceIds + id)
                "BINOCULARS" -> it.copy(selectedBinocularsIds = it.selectedBinocularsIds + id)
                "CAMERA" -> it.copy(selectedCameraIds = it.selectedCameraIds + id)
                "FILTER" -> it.copy(selectedFilterIds = it.selectedFilterIds + id)
                "MOUNT" -> it.copy(selectedMountIds = it.selectedMountIds + id)
                else -> it
            }
        }
    }

    // ── Event Customization ──────────────────────────────────────────────────

    /** Update the icon for an event log. */
    fun setCustomIcon(iconFilename: String) {
        _uiState.update { it.copy(customIcon = iconFilename) }
    }

    /** Update the custom title for an event log. */
    fun setCustomTitle(title: String) {
        _uiState.update { it.copy(customTitle = title) }
    }

    // ── Form Accessors ───────────────────────────────────────────────────────

    /** Stores the given altitude in the form state. */
    fun updateAltitudeFromSi(value: Double?) {
        _uiState.update { it.copy(altitude = value) }
    }

    fun updateObservationDate(value: Long) {
        _uiState.update { it.copy(observationDate = value) }
    }

    fun updateObservationEndDate(value: Long?) {
        _uiState.update { it.copy(observationEndDate = value) }
    }

    fun updateObservationStartTime(value: LocalTime?) {
        _uiState.update { it.copy(customStartTime = value) }
    }

    fun updateObservationEndTime(value: LocalTime?) {
        _uiState.update { it.copy(customEndTime = value) }
    }


    // ── Photos ───────────────────────────────────────────────────────────────

    fun addPhotoUri(uri: String) {
        // The new entry keeps the uri's path as its file, which save() moves or copies to the
        // log. Its non-null uri is what marks it as new in save().
        _uiState.update { it.copy(photos = it.photos + TempPhoto(uri = Uri.parse(uri), filePath = Uri.parse(uri).path)) }
    }

    /**
     * index must lie within photos; removeAt throws IndexOutOfBoundsException otherwise, and that
     * is raised inside update before any state changes.
     */
    fun removePhoto(index: Int) {
        _uiState.update { it.copy(photos = it.photos.toMutableList().also { l -> l.removeAt(index) }) }
    }

    fun updatePhotoCaption(index: Int, caption: String) {
        // Only the caption changes; the uri and filePath stay, so a new photo keeps being treated
        // as new in save().
        _uiState.update { it.copy(photos = it.photos.toMutableList().also { l -> l[index] = l[index].copy(caption = caption) }) }
    }

    /**
     * Validates the form and saves the observation log, then moves its new photos
     * into the log's folder and attaches them to the log.
     */
    fun save() {
        viewModelScope.launch {
            // The state is read once; edits made while the save runs are not part of this log.
            val uiState = _uiState.value
            // The when covers every ObservationType, so adding a type forces a new check here.
            val error = when (uiState.observationType) {
                ObservationType.OBJECT -> if (uiState.objectId.isBlank()) "No object selected" else null
                ObservationType.EVENT -> if (uiState.eventSnapshot == null) "No event selected" else null
                ObservationType.CUSTOM -> if (uiState.customTitle.isBlank()) "Please enter an observation title" else null
            }
            if (error != null) {
                // On a validation error nothing is written and isSaving is left untouched.
                _uiState.update { it.copy(error = error) }
                return@launch
            }

            // The previous error is cleared only once validation passes.
            _uiState.update { it.copy(isSaving = true, error = null) }

            try {
                // Summaries of the selected saved equipment, falling back to the typed-in names
                val effectiveTelescope = buildEquipmentSummary(uiState.selectedTelescopeIds, uiState.savedTelescopes) { it.name }
                    ?: uiState.telescope.ifBlank { null }
                // Each kind follows the same rule. Saved telescopes with ids 1, 2 and 3 named "A",
                // "B" and "C", with {2, 3, 9} selected, give "B, C": the names follow the saved
                // list's order, and id 9 is dropped because no saved item has it. With no match
                // the typed name is used, and a blank typed name becomes null.
                val effectiveEyepiece = buildEquipmentSummary(uiState.selectedEyepieceIds, uiState.savedEyepieces) { it.name }
                    ?: uiState.eyepiece.ifBlank { null }
                val effectiveBinoculars = buildEquipmentSummary(uiState.selectedBinocularsIds, uiState.savedBinoculars) { it.name }
                    ?: uiState.binoculars.ifBlank { null }
                val effectiveCamera = buildEquipmentSummary(uiState.selectedCameraIds, uiState.savedCameras) { it.name }
                    ?: uiState.camera.ifBlank { null }
                val effectiveFilter = buildEquipmentSummary(uiState.selectedFilterIds, uiState.savedFilters) { it.name }
                    ?: uiState.filter.ifBlank { null }
                val effectiveMount = buildEquipmentSummary(uiState.selectedMountIds, uiState.savedMounts) { it.name }
                    ?: uiState.mount.ifBlank { null }

                // A selected telescope provides aperture and focal length
                val selectedTelescope = uiState.selectedTelescopeIds.firstOrNull()?.let { id ->
                    uiState.savedTelescopes.firstOrNull { it.id == id }
                }
                // Only the first id the selection yields is used; if that id has no saved
                // telescope, the typed text is parsed instead, and text such as "80mm" parses to
                // null.
                val effectiveAperture = selectedTelescope?.apertureMm ?: uiState.aperture.toDoubleOrNull()
                val effectiveFocalLength = selectedTelescope?.focalLengthMm ?: uiState.focalLength.toDoubleOrNull()

                // Calculate magnification based on selected eyepiece for more accurate measurement
                val selectedEyepiece = uiState.selectedEyepieceIds.firstOrNull()?.let { id ->
                    uiState.savedEyepieces.firstOrNull { it.id == id }
                }
                // Magnification is telescope focal length over eyepiece focal length, so 1000 mm
                // with a 25 mm eyepiece gives 40.0. If the eyepiece focal length is 0 or below, or
                // no focal length is known, the inner let yields null and the typed magnification
                // is parsed instead.
                val effectiveMagnification = selectedEyepiece?.let { eyepiece ->

                    // Use selected eyepiece data to calculate magnification (focal length is always stored in mm)
                    effectiveFocalLength?.let { telescopeFocal ->
                        if (eyepiece.focalLengthMm > 0) telescopeFocal / eyepiece.focalLengthMm else null
                    }
                } ?: uiState.magnification.toDoubleOrNull()

                // The full name is needed because the imported Equipment is the saved-equipment
                // model used by buildEquipmentSummary.
                val equipment = com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Equipment(
                    telescope = effectiveTelescope,
                    aperture = effectiveAperture,
                    focalLength = effectiveFocalLength,
                    eyepiece = effectiveEyepiece,
                    magnification = effectiveMagnification,
                    filter = effectiveFilter,
                    mount = effectiveMount,
                    camera = effectiveCamera,
                    binoculars = effectiveBinoculars,
                    unaidedEye = uiState.unaidedEye,
                    selectedTelescopeIds = uiState.selectedTelescopeIds,
                    selectedEyepieceIds = uiState.selectedEyepieceIds,
                    selectedBinocularsIds = uiState.selectedBinocularsIds,
                    selectedCameraIds = uiState.selectedCameraIds,
                    selectedFilterIds = uiState.selectedFilterIds,
                    selectedMountIds = uiState.selectedMountIds
                )

                val conditions = SkyConditions(
                    seeing = uiState.seeing,
                    transparency = uiState.transparency,
                    bortleScale = uiState.bortleScale,
                    cloudCover = uiState.cloudCover,
                    moonPhase = uiState.moonPhase
                )

                val weather = WeatherConditions(
                    humidity = uiState.humidity,
                    temperature = uiState.temperature,
                    windSpeed = uiState.windSpeed
                )

                // An id of 0L marks a new log for saveLog. Blank strings are stored as null, and
                // photos start empty because they are attached only after the log id is known.
                val log = ObservationLog(
                    id = uiState.editingLogId ?: 0L,
                    observationType = uiState.observationType,
                    objectId = uiState.objectId.ifBlank { null },
                    objectName = uiState.objectName.ifBlank { null },
                    objectType = uiState.objectType.ifBlank { null },
                    customTitle = uiState.customTitle.ifBlank { null },
                    customIcon = uiState.customIcon.ifBlank { null },
                    eventSnapshot = uiState.eventSnapshot,
                    observationDate = uiState.observationDate,
                    observationEndDate = uiState.observationEndDate,
                    locationName = uiState.locationName.ifBlank { null },
                    latitude = uiState.latitude,
                    longitude = uiState.longitude,
                    altitude = uiState.altitude,
                    skyConditions = conditions,
                    weatherConditions = weather,
                    equipment = equipment,
                    description = uiState.description.ifBlank { null },
                    rating = uiState.rating,
                    rightAscension = uiState.rightAscension,
                    declination = uiState.declination,
                    azimuth = uiState.azimuth,
                    objectAltitude = uiState.objectAltitude,
                    magnitude = uiState.magnitude,
                    photos = emptyList()
                )

                // Editing needs both flags; the update goes straight to the DAO with a fresh
                // updatedAt, and the id stays editingLogId. Otherwise saveLog supplies the new id.
                val id = if (uiState.isEditing && uiState.editingLogId != null) {
                    val entity = log.copy(updatedAt = System.currentTimeMillis()).toEntity()
                    repository.dao.updateLog(entity)
                    uiState.editingLogId
                } else {
                    repository.saveLog(log)
                }

                // Separate new photos (with URIs) from existing photos (no URIs, previously saved)
                val newPhotos = uiState.photos.filter { it.uri != null }
                // Photos loaded from a stored log have no uri; here they are only counted for the
                // log message below.
                val existingPhotos = uiState.photos.filter { it.uri == null }

                Timber.tag("CreateObservationLogVM").d(
                    "Processing photos: ${newPhotos.size} new, ${existingPhotos.size} existing"
                )

                // Move new photos from temp folder to the log folder
                if (newPhotos.isNotEmpty()) {
                    // The returned map is keyed by old file path and is looked up with each new
                    // photo's filePath.
                    val oldPathToNewPath = photoStorage.movePhotosToLog(id)
                    Timber.tag("CreateObservationLogVM").d("Photo path mappings: $oldPathToNewPath")

                    newPhotos.forEach { photo ->
                        val oldPath = photo.filePath
                        val newPath = oldPathToNewPath[oldPath]

                        // A mapped path is attached directly. A new photo with no filePath is
                        // skipped without a message.
                        if (newPath != null) {
                            Timber.tag("CreateObservationLogVM").d("Adding photo: $newPath")
                            repository.addPhoto(id, newPath, photo.caption)
                        } else if (oldPath != null) {
                            // Fallback: copy if move failed
                            val copiedPath = photoStorage.copyPhotoToLog(id, oldPath)
                            // A failed copy only logs a warning; the save still completes and
                            // reports the log id.
                            if (copiedPath != null) {
                                Timber.tag("CreateObservationLogVM").d("Copied photo: $copiedPath")
                                repository.addPhoto(id, copiedPath, photo.caption)
                            } else {
                                Timber.tag("CreateObservationLogVM").w("Failed to move/copy photo: $oldPath")
                            }
                        }
                    }
                }

                Timber.tag("CreateObservationLogVM").d("Saved observation log: $id")
                // A non-null savedLogId is the success signal in the state; isSaving goes back to
                // false on both paths.
                _uiState.update { it.copy(isSaving = false, savedLogId = id) }
            } catch (e: Exception) {
                Timber.tag("CreateObservationLogVM").e(e, "Failed to save observation log")
                // An exception without a message is reported as "Failed to save"; any rows written
                // before it was thrown stay written.
                _uiState.update { it.copy(isSaving = false, error = e.message ?: "Failed to save") }
            }
        }
    }

    /** Joins the labels of the saved items whose ids are selected; null when none of them is selected. */
    private fun <T : Equipment> buildEquipmentSummary(
        selectedIds: Set<Long>,
        items: List<T>,
        label: (T) -> String,
    ): String? = items.filter { it.id in selectedIds }.map(label).ifEmpty { null }?.joinToString(", ")
}
