/*
 * Backs a single add-or-edit form for seven kinds of equipment, holding every form field in one UI
 * state and saving it through the equipment repository. A form starts from resetForType, which
 * sets a blank state for a type, or from an initForEdit function, which sets editId and then fills
 * the state from the stored item. Edits flow in through updateState. Save checks the required
 * fields for the current type and hands a domain object to the matching private save function.
 * Alongside this, a debounced search of the preset catalogue fills one read-only list flow per
 * type.
 */
package com.sollazo.feature.equipment.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.equipment.data.preset.PresetEquipmentProvider
import com.sollazo.feature.equipment.data.preset.PresetLens
import com.sollazo.feature.equipment.data.preset.PresetMount
import com.sollazo.feature.equipment.data.preset.PresetFilter
import com.sollazo.feature.equipment.data.preset.PresetCamera
import com.sollazo.feature.equipment.data.preset.PresetBinoculars
import com.sollazo.feature.equipment.data.preset.PresetEyepiece
import com.sollazo.feature.equipment.data.preset.PresetTelescope
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AddEditEquipmentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: EquipmentRepository,
    val presetProvider: PresetEquipmentProvider
) : ViewModel() {

    /**
     * The form's whole state, with numeric fields held as text; numbers are parsed only at save
     * time, so a value that doesn't parse can sit in a field without harm until then.
     */
    private val _uiState = MutableStateFlow(AddEditEquipmentUiState())
    val uiState: StateFlow<AddEditEquipmentUiState> = _uiState.asStateFlow()

    // Preset search
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    // Telescopes presets
    private val _telescopes = MutableStateFlow<List<PresetTelescope>>(emptyList())
    /**
     * Each type has its own list, so results for one type stay in place while another type is
     * searched; only clearSearch empties them all together.
     */
    val telescopes: StateFlow<List<PresetTelescope>> = _telescopes.asStateFlow()

    // Eyepieces presets
    private val _eyepieces = MutableStateFlow<List<PresetEyepiece>>(emptyList())
    val eyepieces: StateFlow<List<PresetEyepiece>> = _eyepieces.asStateFlow()

    // Binoculars presets
    private val _binoculars = MutableStateFlow<List<PresetBinoculars>>(emptyList())
    val binoculars: StateFlow<List<PresetBinoculars>> = _binoculars.asStateFlow()

    // Cameras presets
    private val _cameras = MutableStateFlow<List<PresetCamera>>(emptyList())
    val cameras: StateFlow<List<PresetCamera>> = _cameras.asStateFlow()

    // Filters presets
    private val _filters = MutableStateFlow<List<PresetFilter>>(emptyList())
    val filters: StateFlow<List<PresetFilter>> = _filters.asStateFlow()

    // Mounts presets
    private val _mounts = MutableStateFlow<List<PresetMount>>(emptyList())
    val mounts: StateFlow<List<PresetMount>> = _mounts.asStateFlow()

    // Lens presets
    private val _lenses = MutableStateFlow<List<PresetLens>>(emptyList())
    val lenses: StateFlow<List<PresetLens>> = _lenses.asStateFlow()

    /**
     * Id of the item being edited, or null when adding. It is set before the item is loaded and
     * read by every save function, both as the id to write and to look up the stored sortOrder.
     */
    private var editId: Long? = null

    /**
     * The search for the latest settled query, kept so the next query can cancel it.
     */
    private var searchJob: Job? = null

    init {
        // Search preset equipment with debounce
        viewModelScope.launch {
            // A StateFlow emits its current value first, so the initial empty query also settles
            // after 300 ms and is searched for the type in the default state. distinctUntilChanged
            // compares with the last settled query, so if the text settles on "ed" again after the
            // type has changed, no search runs for the new type.
            _searchQuery
                .debounce(300)
                .distinctUntilChanged()
                .collect { query ->
                    searchJob?.cancel()
                    searchJob = viewModelScope.launch {
                        // The type is read when each search starts, so results always land in the
                        // list for the type current at that moment. Searches run in their own
                        // coroutines and don't block the collector; a new search cancels the one
                        // before it, so only the latest query's results stay.
                        when (_uiState.value.equipmentType) {
                            // Each when over EquipmentType in this class lists all seven types; a
                            // new type needs a branch here, in loadInitialPresets and in both
                            // whens of save, plus its own initForEdit and save functions.
                            EquipmentType.TELESCOPE -> _telescopes.value = presetProvider.searchTelescopes(query)
                            EquipmentType.EYEPIECE -> _eyepieces.value = presetProvider.searchEyepieces(query)
                            EquipmentType.CAMERA -> _cameras.value = presetProvider.searchCameras(query)
                            EquipmentType.LENS -> _lenses.value = presetProvider.searchLenses(query)
                            EquipmentType.BINOCULARS -> _binoculars.value = presetProvider.searchBinoculars(query)
                            EquipmentType.FILTER -> _filters.value = presetProvider.searchFilters(query)
                            EquipmentType.MOUNT -> _mounts.value = presetProvider.searchMounts(query)
                        }
                    }
                }
        }
    }

    /** Applies one edit of the form (a field typed, a switch flipped). */
    fun updateState(transform: (AddEditEquipmentUiState) -> AddEditEquipmentUiState) {
        // MutableStateFlow.update may call transform more than once if another update lands in
        // between, so transform should only build the new state and have no side effects.
        _uiState.update(transform)
    }

    /** The catalogue search text; the presets of the current type are searched 300 ms after the last change. */
    fun updateSearchQuery(query: String) {
        // Setting the same text again emits nothing, since a StateFlow skips values equal to its
        // current one.
        _searchQuery.value = query
    }

    /**
     * Empties every type's list, not just the current one. The query goes back to ""; if the last
     * settled query was different, the empty query settles 300 ms later and its search refills the
     * current type's list with whatever the provider returns for "".
     */
    fun clearSearch() {
        _searchQuery.value = ""
        _telescopes.value = emptyList()
        _eyepieces.value = emptyList()
        _binoculars.value = emptyList()
        _cameras.value = emptyList()
        _lenses.value = emptyList()
        _filters.value = emptyList()
        _mounts.value = emptyList()
    }

    fun resetForType(type: EquipmentType) {
        editId = null
        // The state is replaced rather than copied, so every field typed for the previous type is
        // dropped. With editId cleared, the next save adds a new item; the search text and preset
        // lists are left as they are.
        _uiState.update { AddEditEquipmentUiState(equipmentType = type, isEditing = false) }
    }

    // Loads the full preset list for the current equipment type
    fun loadInitialPresets() {
        viewModelScope.launch {
            // The type is read when the coroutine runs. This job is not tied to searchJob, so
            // whichever of this load and a running search finishes last decides that type's list.
            when (_uiState.value.equipmentType) {
                EquipmentType.TELESCOPE -> _telescopes.value = presetProvider.getTelescopes()
                EquipmentType.EYEPIECE -> _eyepieces.value = presetProvider.getEyepieces()
                EquipmentType.BINOCULARS -> _binoculars.value = presetProvider.getBinoculars()
                EquipmentType.CAMERA -> _cameras.value = presetProvider.getCameras()
                EquipmentType.FILTER -> _filters.value = presetProvider.getFilters()
                EquipmentType.MOUNT -> _mounts.value = presetProvider.getMounts()
                EquipmentType.LENS -> _lenses.value = presetProvider.getLenses()
            }
        }
    }

    fun initForEditBinoculars(id: Long) {
        // editId is set at once, before the load finishes. If the repository has no item with this
        // id, the state is left untouched while editId stays set, so a later save still writes
        // with this id; the other initForEdit functions behave the same way.
        editId = id
        viewModelScope.launch {
            repository.getBinocularsById(id)?.let { bino ->
                _uiState.update {
                    // The state is rebuilt from scratch with only this type's fields. Null numbers
                    // become "" so the field shows empty, and set numbers pass through
                    // Double.toString, so a magnification of 10 shows as "10.0".
                    AddEditEquipmentUiState(
                        equipmentType = EquipmentType.BINOCULARS,
                        isEditing = true,
                        name = bino.name,
                        brand = bino.brand ?: "",
                        notes = bino.notes ?: "",
                        magnification = bino.magnification.toString(),
                        objectiveDiameterMm = bino.objectiveDiameterMm.toString(),
                        trueFovDegrees = bino.trueFovDegrees?.toString() ?: "",
                        isImageStabilized = bino.isImageStabilized
                    )
                }
            }
        }
    }

    fun initForEditCamera(id: Long) {
        editId = id
        viewModelScope.launch {
            repository.getCameraById(id)?.let { cam ->
                _uiState.update {
                    // integratedImagingModes is copied across unconverted, just as saveCamera
                    // writes it back.
                    AddEditEquipmentUiState(
                        equipmentType = EquipmentType.CAMERA,
                        isEditing = true,
                        name = cam.name,
                        brand = cam.brand ?: "",
                        notes = cam.notes ?: "",
                        sensorWidthMm = cam.sensorWidthMm.toString(),
                        sensorHeightMm = cam.sensorHeightMm.toString(),
                        resolutionMpx = cam.resolutionMpx.toString(),
                        pixelSizeMicrons = cam.pixelSizeMicrons?.toString() ?: "",
                        sensorType = cam.sensorType ?: "",
                        isCooled = cam.isCooled,
                        builtInFocalLengthMm = cam.builtInFocalLengthMm?.toString() ?: "",
                        integratedImagingModes = cam.integratedImagingModes
                    )
                }
            }
        }
    }

    fun initForEditEyepiece(id: Long) {
        editId = id
        viewModelScope.launch {
            repository.getEyepieceById(id)?.let { eye ->
                _uiState.update {
                    // barrelSizeInch is non-null in the model, so the field always shows a number
                    // here; saveEyepiece falls back to 1.25 only when the text is cleared or
                    // doesn't parse.
                    AddEditEquipmentUiState(
                        equipmentType = EquipmentType.EYEPIECE,
                        isEditing = true,
                        name = eye.name,
                        brand = eye.brand ?: "",
                        notes = eye.notes ?: "",
                        focalLengthMm = eye.focalLengthMm.toString(),
                        apparentFovDegrees = eye.apparentFovDegrees.toString(),
                        designType = eye.designType ?: "",
                        barrelSizeInch = eye.barrelSizeInch.toString(),
                        eyeReliefMm = eye.eyeReliefMm?.toString() ?: ""
                    )
                }
            }
        }
    }

    fun initForEditFilter(id: Long) {
        editId = id
        viewModelScope.launch {
            repository.getFilterById(id)?.let { flt ->
                _uiState.update {
                    // The model's sizeInch goes into filterSizeInch, and filterType is copied as
                    // text, which save requires to be non-blank.
                    AddEditEquipmentUiState(
                        equipmentType = EquipmentType.FILTER,
                        isEditing = true,
                        name = flt.name,
                        brand = flt.brand ?: "",
                        notes = flt.notes ?: "",
                        filterType = flt.filterType,
                        bandpassNm = flt.bandpassNm?.toString() ?: "",
                        bandwidthNm = flt.bandwidthNm?.toString() ?: "",
                        filterSizeInch = flt.sizeInch?.toString() ?: ""
                    )
                }
            }
        }
    }

    fun initForEditLens(id: Long) {
        editId = id
        viewModelScope.launch {
            repository.getLensById(id)?.let { lens ->
                _uiState.update {
                    // The lens mount goes into lensMountType, kept apart from the telescope's
                    // mountType field so switching types can't mix them up.
                    AddEditEquipmentUiState(
                        equipmentType = EquipmentType.LENS,
                        isEditing = true,
                        name = lens.name,
                        brand = lens.brand ?: "",
                        notes = lens.notes ?: "",
                        focalLengthMinMm = lens.focalLengthMinMm.toString(),
                        focalLengthMaxMm = lens.focalLengthMaxMm.toString(),
                        apertureMin = lens.apertureMin?.toString() ?: "",
                        apertureMax = lens.apertureMax?.toString() ?: "",
                        lensMountType = lens.mountType ?: ""
                    )
                }
            }
        }
    }

    fun initForEditMount(id: Long) {
        editId = id
        viewModelScope.launch {
            repository.getMountById(id)?.let { mount ->
                _uiState.update {
                    // The mount's own type goes into mountTypeField rather than mountType, which
                    // holds the telescope's mount; save validates and writes mountTypeField.
                    AddEditEquipmentUiState(
                        equipmentType = EquipmentType.MOUNT,
                        isEditing = true,
                        name = mount.name,
                        brand = mount.brand ?: "",
                        notes = mount.notes ?: "",
                        mountTypeField = mount.mountType,
                        maxPayloadKg = mount.maxPayloadKg?.toString() ?: "",
                        hasTracking = mount.hasTracking,
                        hasGoTo = mount.hasGoTo
                    )
                }
            }
        }
    }

    fun initForEditTelescope(id: Long) {
        editId = id
        viewModelScope.launch {
            repository.getTelescopeById(id)?.let { telescope ->
                _uiState.update {
                    // Telescope fields fill apertureMm and the shared focalLengthMm field, which
                    // the eyepiece form also uses.
                    AddEditEquipmentUiState(
                        equipmentType = EquipmentType.TELESCOPE,
                        isEditing = true,
                        name = telescope.name,
                        brand = telescope.brand ?: "",
                        notes = telescope.notes ?: "",
                        apertureMm = telescope.apertureMm.toString(),
                        focalLengthMm = telescope.focalLengthMm.toString(),
                        opticalDesign = telescope.opticalDesign ?: "",
                        mountType = telescope.mountType ?: "",
                        isGoTo = telescope.isGoTo
                    )
                }
            }
        }
    }

    suspend fun save(): Boolean {
        // The state is read once, so edits made while the save is suspended are not written.
        val state = _uiState.value
        // A non-blank name is always required, plus the fields each model stores as non-null
        // numbers. For example, a telescope named "Refractor" with aperture "80" and focal length
        // "600mm" fails, since "600mm" doesn't parse. Lenses need only the minimum focal length,
        // because saveLens copies it into a blank maximum.
        val valid = when (state.equipmentType) {
            EquipmentType.TELESCOPE -> (state.name.isNotBlank() && state.apertureMm.toDoubleOrNull() != null && state.focalLengthMm.toDoubleOrNull() != null)
            EquipmentType.EYEPIECE -> (state.name.isNotBlank() && state.focalLengthMm.toDoubleOrNull() != null && state.apparentFovDegrees.toDoubleOrNull() != null)
            EquipmentType.CAMERA -> (state.name.isNotBlank() && state.sensorWidthMm.toDoubleOrNull() != null && state.sensorHeightMm.toDoubleOrNull() != null && state.resolutionMpx.toDoubleOrNull() != null)
            EquipmentType.LENS -> (state.name.isNotBlank() && state.focalLengthMinMm.toDoubleOrNull() != null)
            EquipmentType.BINOCULARS -> (state.name.isNotBlank() && state.magnification.toDoubleOrNull() != null && state.objectiveDiameterMm.toDoubleOrNull() != null)
            EquipmentType.FILTER -> (state.name.isNotBlank() && state.filterType.isNotBlank())
            EquipmentType.MOUNT -> (state.name.isNotBlank() && state.mountTypeField.isNotBlank())
        }

        if (!valid) {
            // Only false reaches the caller; which field failed is not reported.
            Timber.tag("AddEditEquipmentVM").w("Cannot save - validation failed")
            return false
        }

        // Each private save function runs inside this try, so a repository failure, including one
        // in its sortOrder lookup, is caught here.
        try {
            when (state.equipmentType) {
                EquipmentType.TELESCOPE -> saveTelescope(state)
                EquipmentType.EYEPIECE -> saveEyepiece(state)
                EquipmentType.CAMERA -> saveCamera(state)
                EquipmentType.LENS -> saveLens(state)
                EquipmentType.BINOCULARS -> saveBinoculars(state)
                EquipmentType.FILTER -> saveFilter(state)
                EquipmentType.MOUNT -> saveMount(state)
            }
            return true
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still ends as cancelled rather
            // than treating it as a failed save; any other exception is logged and reported as
            // false.
            throw e
        } catch (e: Exception) {
            Timber.tag("AddEditEquipmentVM").e(e, "Failed to save equipment")
            return false
        }
    }

    /**
     * Every save function uses editId, or 0 when adding. They keep the stored sortOrder when
     * editing and write 0 when adding. Blank optional text is stored as null rather than "".
     */
    private suspend fun saveTelescope(state: AddEditEquipmentUiState) {
        // sortOrder comes from a second repository read made before the write; if the item is gone
        // by then, 0 is written.
        repository.saveTelescope(
            Equipment.Telescope(
                id = editId ?: 0,
                name = state.name,
                brand = state.brand.ifBlank { null },
                apertureMm = state.apertureMm.toDoubleOrNull() ?: 0.0,
                focalLengthMm = state.focalLengthMm.toDoubleOrNull() ?: 0.0,
                opticalDesign = state.opticalDesign.ifBlank { null },
                mountType = state.mountType.ifBlank { null },
                isGoTo = state.isGoTo,
                notes = state.notes.ifBlank { null },
                sortOrder = editId?.let { repository.getTelescopeById(it)?.sortOrder } ?: 0
            )
        )
    }

    private suspend fun saveEyepiece(state: AddEditEquipmentUiState) {
        // Optional numbers that are blank or don't parse, such as eye relief, are stored as null
        // rather than 0.
        repository.saveEyepiece(
            Equipment.Eyepiece(
                id = editId ?: 0,
                name = state.name,
                brand = state.brand.ifBlank { null },
                focalLengthMm = state.focalLengthMm.toDoubleOrNull() ?: 0.0,
                apparentFovDegrees = state.apparentFovDegrees.toDoubleOrNull() ?: 0.0,
                designType = state.designType.ifBlank { null },
                barrelSizeInch = state.barrelSizeInch.toDoubleOrNull() ?: 1.25,
                eyeReliefMm = state.eyeReliefMm.toDoubleOrNull(),
                notes = state.notes.ifBlank { null },
                sortOrder = editId?.let { repository.getEyepieceById(it)?.sortOrder } ?: 0
            )
        )
    }

    private suspend fun saveCamera(state: AddEditEquipmentUiState) {
        // Pixel size and built-in focal length are optional and become null when blank; the three
        // sensor numbers were checked by save.
        repository.saveCamera(
            Equipment.Camera(
                id = editId ?: 0,
                name = state.name,
                brand = state.brand.ifBlank { null },
                sensorWidthMm = state.sensorWidthMm.toDoubleOrNull() ?: 0.0,
                sensorHeightMm = state.sensorHeightMm.toDoubleOrNull() ?: 0.0,
                resolutionMpx = state.resolutionMpx.toDoubleOrNull() ?: 0.0,
                pixelSizeMicrons = state.pixelSizeMicrons.toDoubleOrNull(),
                sensorType = state.sensorType.ifBlank { null },
                isCooled = state.isCooled,
                builtInFocalLengthMm = state.builtInFocalLengthMm.toDoubleOrNull(),
                integratedImagingModes = state.integratedImagingModes,
                notes = state.notes.ifBlank { null },
                sortOrder = editId?.let { repository.getCameraById(it)?.sortOrder } ?: 0
            )
        )
    }

    private suspend fun saveLens(state: AddEditEquipmentUiState) {
        // A blank or unparsable maximum focal length takes the minimum, so a minimum of "50" and
        // an empty maximum store 50.0 for both.
        repository.saveLens(
            Equipment.Lens(
                id = editId ?: 0,
                name = state.name,
                brand = state.brand.ifBlank { null },
                focalLengthMinMm = state.focalLengthMinMm.toDoubleOrNull() ?: 0.0,
                focalLengthMaxMm = state.focalLengthMaxMm.toDoubleOrNull() ?: state.focalLengthMinMm.toDoubleOrNull() ?: 0.0,
                apertureMin = state.apertureMin.toDoubleOrNull(),
                apertureMax = state.apertureMax.toDoubleOrNull(),
                mountType = state.lensMountType.ifBlank { null },
                notes = state.notes.ifBlank { null },
                sortOrder = editId?.let { repository.getLensById(it)?.sortOrder } ?: 0
            )
        )
    }

    private suspend fun saveBinoculars(state: AddEditEquipmentUiState) {
        // apparentFovDegrees is always written as null; the form holds no value for it.
        repository.saveBinoculars(
            Equipment.Binoculars(
                id = editId ?: 0,
                name = state.name,
                brand = state.brand.ifBlank { null },
                magnification = state.magnification.toDoubleOrNull() ?: 0.0,
                objectiveDiameterMm = state.objectiveDiameterMm.toDoubleOrNull() ?: 0.0,
                apparentFovDegrees = null,
                trueFovDegrees = state.trueFovDegrees.toDoubleOrNull(),
                isImageStabilized = state.isImageStabilized,
                notes = state.notes.ifBlank { null },
                sortOrder = editId?.let { repository.getBinocularsById(it)?.sortOrder } ?: 0
            )
        )
    }

    private suspend fun saveFilter(state: AddEditEquipmentUiState) {
        // Bandpass, bandwidth and size are optional and become null when blank or unparsable.
        repository.saveFilter(
            Equipment.Filter(
                id = editId ?: 0,
                name = state.name,
                brand = state.brand.ifBlank { null },
                filterType = state.filterType.ifBlank { "Broadband" },
                bandpassNm = state.bandpassNm.toDoubleOrNull(),
                bandwidthNm = state.bandwidthNm.toDoubleOrNull(),
                sizeInch = state.filterSizeInch.toDoubleOrNull(),
                notes = state.notes.ifBlank { null },
                sortOrder = editId?.let { repository.getFilterById(it)?.sortOrder } ?: 0
            )
        )
    }

    private suspend fun saveMount(state: AddEditEquipmentUiState) {
        // Payload is optional and becomes null when blank; the tracking and GoTo flags are copied
        // as they stand.
        repository.saveMount(
            Equipment.Mount(
                id = editId ?: 0,
                name = state.name,
                brand = state.brand.ifBlank { null },
                mountType = state.mountTypeField.ifBlank { "Equatorial" },
                maxPayloadKg = state.maxPayloadKg.toDoubleOrNull(),
                hasTracking = state.hasTracking,
                hasGoTo = state.hasGoTo,
                notes = state.notes.ifBlank { null },
                sortOrder = editId?.let { repository.getMountById(it)?.sortOrder } ?: 0
            )
        )
    }
}
