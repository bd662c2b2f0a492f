/*
 * Holds the sky view's field-of-view frame settings and computes the frame's angular size from the
 * chosen equipment. On creation it first restores saved choices from preferences. It then, in a
 * coroutine, seeds default equipment, loads every equipment list, and replaces any saved selection
 * that no longer exists. Most setters follow the same pattern: update the UI state, write the same
 * value back to preferences, then call recalculateFov, which picks a formula by equipment type and
 * stores the result through saveFovSize. Separate flows carry center-frame events and guided tour
 * progress.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.designsystem.component.GuidedTourState
import com.sollazo.feature.equipment.data.seeder.DefaultEquipmentSeeder
import com.sollazo.feature.equipment.domain.model.CameraLensFovCalculation
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.FovCalculation
import com.sollazo.feature.equipment.domain.model.ImagingFovCalculation
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import com.sollazo.feature.skyview.domain.model.FovEquipmentType
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * defaultPreferences is only used to build the preferences field below; the other three
 * dependencies are kept for equipment loading.
 */
@HiltViewModel
class FovFrameSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
    private val equipmentRepository: EquipmentRepository,
    private val equipmentSeeder: DefaultEquipmentSeeder
) : ViewModel() {

    /**
     * Every read and write in this class goes through this single instance, whichever one
     * activePreferences returns. So the keys restored in loadPersistedState are the same keys the
     * setters and loadEquipment write.
     */
    val preferences: SharedPreferences = PreferenceScope(
        defaultPreferences,
        SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    ).activePreferences

    /**
     * The single source of UI state. Setters change it with update, but loadEquipment replaces it
     * with a direct assignment.
     */
    private val _uiState = MutableStateFlow(FovFrameSettingsUiState())
    val uiState: StateFlow<FovFrameSettingsUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, a value emitted while nothing collects is lost. A value
     * emitted while collectors are active suspends the emitter until they receive it.
     */
    private val _centerFrameEvents = MutableSharedFlow<Float>()
    val centerFrameEventsFlow: SharedFlow<Float> = _centerFrameEvents.asSharedFlow()

    /**
     * This one is public and mutable, so callers can change tour progress directly as well as
     * through the tour methods below.
     */
    val mutableTourState = MutableStateFlow(GuidedTourState())
    val tourState: StateFlow<GuidedTourState> = mutableTourState.asStateFlow()

    /**
     * Kept in a field so the same instance registered in init can be unregistered in onCleared.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
    }

    init {
        // Runs synchronously before the coroutine starts, so loadEquipment later reads the
        // restored ids and focal length from _uiState.value and checks them against the loaded
        // lists.
        loadPersistedState()

        // Both calls run in order in one coroutine, so seeding finishes before any repository list
        // is read.
        viewModelScope.launch {
            equipmentSeeder.seedIfNeeded()
            loadEquipment()
        }

        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Missing keys give these defaults: disabled, ordinal 0, no selections, focal length 0, a
     * Barlow factor of 1 and no rotation. isCircular is not restored here; it keeps its
     * FovFrameState default until setEquipmentType or recalculateFov sets it.
     */
    private fun loadPersistedState() {
        val isEnabled = preferences.getBoolean("fov_frame_enabled", false)
        val typeOrdinal = preferences.getInt("fov_frame_equipment_type", 0)
        // The type is stored by ordinal, so a stored number outside the enum's indices falls back
        // to CAMERA_LENS rather than throwing. Reordering the enum constants changes what stored
        // ordinals mean.
        val type = if (typeOrdinal in FovEquipmentType.values().indices) FovEquipmentType.values()[typeOrdinal] else FovEquipmentType.CAMERA_LENS
        // -1 stands for "none" because a preference Long cannot hold null. takeIf turns any
        // negative stored value back into null.
        val teleId = preferences.getLong("fov_frame_telescope_id", -1L).takeIf { it >= 0 }
        val eyepieceId = preferences.getLong("fov_frame_eyepiece_id", -1L).takeIf { it >= 0 }
        val cameraId = preferences.getLong("fov_frame_camera_id", -1L).takeIf { it >= 0 }
        val modeId = preferences.getString("fov_frame_integrated_mode_id", null)
        val lensId = preferences.getLong("fov_frame_lens_id", -1L).takeIf { it >= 0 }
        val binocularsId = preferences.getLong("fov_frame_binoculars_id", -1L).takeIf { it >= 0 }
        val focalLength = preferences.getFloat("fov_frame_focal_length", 0f).toDouble()
        // Uses the same 0.3–5.0 clamp as setBarlowFactor. For example, a stored 8.0 is restored as
        // 5.0.
        val barlow = preferences.getFloat("fov_frame_barlow_factor", 1f).toDouble().coerceIn(0.3, 5.0)
        val rotation = preferences.getFloat("fov_frame_rotation", 0f)

        _uiState.update {
            it.copy(
                fovFrameState = it.fovFrameState.copy(
                    isEnabled = isEnabled,
                    equipmentType = type,
                    rotationDegrees = rotation
                ),
                selectedTelescopeId = teleId,
                selectedEyepieceId = eyepieceId,
                selectedCameraId = cameraId,
                selectedIntegratedImagingModeId = modeId,
                selectedLensId = lensId,
                selectedBinocularsId = binocularsId,
                currentFocalLength = focalLength,
                barlowFactor = barlow
            )
        }
    }

    /**
     * Validates the restored state against the repository. Each selected id is kept if it still
     * exists in its list; otherwise it becomes the first item's id, or null when the list is
     * empty. The focal length is then derived, the repaired state is saved and published, and the
     * frame is recalculated. Nothing suspends after _uiState.value is read, so the
     * read-modify-assign below sees one consistent snapshot.
     */
    suspend fun loadEquipment() {
        val telescopes = equipmentRepository.getAllTelescopes()
        val eyepieces = equipmentRepository.getAllEyepieces()
        val cameras = equipmentRepository.getAllCameras()
        val lenses = equipmentRepository.getAllLenses()
        val binocular = equipmentRepository.getAllBinoculars()

        // Eyepieces and lenses are not counted. Someone who owns only eyepieces or lenses gets
        // false here.
        val hasEquipment = telescopes.isNotEmpty() || cameras.isNotEmpty() || binocular.isNotEmpty()

        val state = _uiState.value
        val newState = state.copy(
            telescopes = telescopes,
            eyepieces = eyepieces,
            cameras = cameras,
            lenses = lenses,
            binoculars = binocular,
            hasEquipment = hasEquipment
        )

        // This is the focal length restored from preferences, or a value a setter wrote before the
        // lists finished loading.
        val initialFocalLength = newState.currentFocalLength

        // Default selections
        var selectedTeleId = state.selectedTelescopeId
        // Example: a saved telescope id of 7 whose telescope is gone becomes the id of the first
        // telescope in the list. With no telescopes it becomes null. The four blocks below apply
        // the same rule to their own lists.
        if (selectedTeleId == null || selectedTeleId !in telescopes.map { it.id }) {
            selectedTeleId = telescopes.firstOrNull()?.id
        }

        var selectedEyepieceId = state.selectedEyepieceId
        if (selectedEyepieceId == null || selectedEyepieceId !in eyepieces.map { it.id }) {
            selectedEyepieceId = eyepieces.firstOrNull()?.id
        }

        var selectedCameraId = state.selectedCameraId
        if (selectedCameraId == null || selectedCameraId !in cameras.map { it.id }) {
            selectedCameraId = cameras.firstOrNull()?.id
        }

        var selectedLensId = state.selectedLensId
        if (selectedLensId == null || selectedLensId !in lenses.map { it.id }) {
            selectedLensId = lenses.firstOrNull()?.id
        }

        var selectedBinocularsId = state.selectedBinocularsId
        if (selectedBinocularsId == null || selectedBinocularsId !in binocular.map { it.id }) {
            selectedBinocularsId = binocular.firstOrNull()?.id
        }

        // Initialize focal length
        var newFocalLength = initialFocalLength
        var selectedIntegratedModeId = newState.selectedIntegratedImagingModeId
        val selectedCamera = cameras.firstOrNull { it.id == selectedCameraId }
        // Uses the saved mode id if the camera has it, otherwise a mode matching the restored
        // focal length, otherwise the camera's primary mode. A camera without modes yields null,
        // since resolveIntegratedModeId returns early for that case.
        selectedIntegratedModeId = selectedCamera.resolveIntegratedModeId(
            modeId = selectedIntegratedModeId,
            focalLength = initialFocalLength,
            fallbackToFirst = selectedCamera?.integratedImagingModes?.isNotEmpty() == true
        )

        // A camera with its own focal length takes it from the resolved mode, and any lens is
        // ignored. A mode without a focal length gives 0.0.
        if (selectedCamera != null && selectedCamera.hasFocalLength) {
            newFocalLength = selectedCamera.focalLengthMmForMode(selectedIntegratedModeId) ?: 0.0
        } else {
            val selectedLens = lenses.firstOrNull { it.id == selectedLensId }
            if (selectedLens != null) {
                val initialFocalLength = newFocalLength
                // Example: for an 18–55 mm lens, a restored 35 is kept, while 100 or 0 becomes 18.
                newFocalLength = if (initialFocalLength > 0 &&
                    initialFocalLength >= selectedLens.focalLengthMinMm &&
                    initialFocalLength <= selectedLens.focalLengthMaxMm
                ) initialFocalLength else selectedLens.focalLengthMinMm
            } else {
                // With neither a focal-length camera nor a lens there is nothing to derive from,
                // so the focal length is reset to 0.
                newFocalLength = 0.0
            }
        }

        val updatedState = newState.copy(
            selectedTelescopeId = selectedTeleId,
            selectedEyepieceId = selectedEyepieceId,
            selectedCameraId = selectedCameraId,
            selectedIntegratedImagingModeId = selectedIntegratedModeId,
            selectedLensId = selectedLensId,
            selectedBinocularsId = selectedBinocularsId,
            currentFocalLength = newFocalLength
        )

        // The first apply is Kotlin's scope function over the editor; the second is the editor's
        // asynchronous write. Writing the repaired ids back means the next loadPersistedState
        // starts from valid selections. A null mode id is passed to putString, which removes that
        // key.
        preferences.edit().apply {
            putBoolean("fov_frame_has_equipment", updatedState.hasEquipment)
            putLong("fov_frame_telescope_id", updatedState.selectedTelescopeId ?: -1L)
            putLong("fov_frame_eyepiece_id", updatedState.selectedEyepieceId ?: -1L)
            putLong("fov_frame_camera_id", updatedState.selectedCameraId ?: -1L)
            putString("fov_frame_integrated_mode_id", updatedState.selectedIntegratedImagingModeId)
            putLong("fov_frame_lens_id", updatedState.selectedLensId ?: -1L)
            putLong("fov_frame_binoculars_id", updatedState.selectedBinocularsId ?: -1L)
            putFloat("fov_frame_focal_length", updatedState.currentFocalLength.toFloat())
        }.apply()

        // Must be published before recalculateFov, which reads everything from _uiState.value.
        _uiState.value = updatedState

        recalculateFov()
    }

    /**
     * Only the enabled flag changes. The frame size does not depend on it, so there is no
     * recalculation.
     */
    fun setFovFrameEnabled(enabled: Boolean) {
        _uiState.update { state ->
            state.copy(fovFrameState = state.fovFrameState.copy(isEnabled = enabled))
        }
        preferences.edit().putBoolean("fov_frame_enabled", enabled).apply()
    }

    fun setEquipmentType(type: FovEquipmentType) {
        // Sets the frame's shape right away. recalculateFov only overwrites it when the new type's
        // required equipment is selected; otherwise the previous width, height and label stay as
        // they were.
        val isCircular = type == FovEquipmentType.TELESCOPE_EYEPIECE ||
            type == FovEquipmentType.BINOCULARS

        _uiState.update { state ->
            state.copy(
                fovFrameState = state.fovFrameState.copy(
                    equipmentType = type,
                    isCircular = isCircular
                )
            )
        }
        // Stored as an ordinal, which loadPersistedState range-checks when reading.
        preferences.edit().putInt("fov_frame_equipment_type", type.ordinal).apply()
        recalculateFov()
    }

    /**
     * The id is not checked against the telescope list. If it matches nothing, the recalculation
     * finds no telescope and leaves the frame unchanged.
     */
    fun setTelescope(telescopeId: Long?) {
        _uiState.update { state -> state.copy(selectedTelescopeId = telescopeId) }
        preferences.edit().putLong("fov_frame_telescope_id", telescopeId ?: -1L).apply()
        recalculateFov()
    }

    /**
     * The previously selected mode id is tried against the new camera first. If the new camera has
     * no such mode, it falls back to a mode matching the current focal length, then to its primary
     * mode.
     */
    fun setCamera(cameraId: Long?) {
        val state = _uiState.value
        val selectedCamera = state.cameras.firstOrNull { it.id == cameraId }
        val modeId = selectedCamera.resolveIntegratedModeId(
            modeId = state.selectedIntegratedImagingModeId,
            focalLength = state.currentFocalLength,
            fallbackToFirst = selectedCamera?.integratedImagingModes?.isNotEmpty() == true
        )
        // A camera without its own focal length keeps the current focal length when it lies
        // within the selected lens's range, otherwise the lens starts at its minimum.
        val focalLength = if (selectedCamera?.hasFocalLength == true) {
            // A mode without a focal length keeps the current value instead of dropping to 0,
            // unlike loadEquipment.
            selectedCamera.focalLengthMmForMode(modeId) ?: state.currentFocalLength
        } else {
            val lens = state.lenses.firstOrNull { it.id == state.selectedLensId }
            val current = state.currentFocalLength
            when {
                // With no lens selected, the current focal length is kept unchanged.
                lens == null -> current
                current > 0 && current >= lens.focalLengthMinMm && current <= lens.focalLengthMaxMm -> current
                else -> lens.focalLengthMinMm
            }
        }

        _uiState.update {
            it.copy(
                selectedCameraId = cameraId,
                selectedIntegratedImagingModeId = modeId,
                currentFocalLength = focalLength
            )
        }
        preferences.edit().apply {
            putLong("fov_frame_camera_id", cameraId ?: -1L)
            putString("fov_frame_integrated_mode_id", modeId)
            putFloat("fov_frame_focal_length", focalLength.toFloat())
        }.apply()
        recalculateFov()
    }

    /**
     * Does nothing when no camera is selected. The mode id is not checked against the camera's
     * modes; an unknown id keeps the current focal length.
     */
    fun setIntegratedMode(modeId: String) {
        val state = _uiState.value
        val selectedCamera = state.cameras.firstOrNull { it.id == state.selectedCameraId } ?: return
        val focalLength = selectedCamera.focalLengthMmForMode(modeId) ?: state.currentFocalLength
        _uiState.update {
            it.copy(
                selectedIntegratedImagingModeId = modeId,
                currentFocalLength = focalLength
            )
        }
        preferences.edit().apply {
            putString("fov_frame_integrated_mode_id", modeId)
            putFloat("fov_frame_focal_length", focalLength.toFloat())
        }.apply()
        recalculateFov()
    }

    /**
     * Changes only the eyepiece selection. It affects the frame only while the type is
     * TELESCOPE_EYEPIECE.
     */
    fun selectEyepiece(eyepieceId: Long?) {
        _uiState.update { state -> state.copy(selectedEyepieceId = eyepieceId) }
        preferences.edit().putLong("fov_frame_eyepiece_id", eyepieceId ?: -1L).apply()
        recalculateFov()
    }

    /**
     * Changes only the binoculars selection, which is used only by the BINOCULARS branch of
     * recalculateFov.
     */
    fun selectBinoculars(binocularsId: Long?) {
        _uiState.update { state -> state.copy(selectedBinocularsId = binocularsId) }
        preferences.edit().putLong("fov_frame_binoculars_id", binocularsId ?: -1L).apply()
        recalculateFov()
    }

    /**
     * A restored focal length is kept when it lies within the new lens's range, otherwise the lens
     * starts at its minimum, as when equipment is loaded.
     */
    fun selectLens(lensId: Long?) {
        // Example: switching to a 70–200 mm lens while the focal length is 50 sets it to 70. At
        // 135 it stays 135.
        val state = _uiState.value
        val lens = state.lenses.firstOrNull { it.id == lensId }
        val current = state.currentFocalLength
        val focalLength = when {
            // Clearing the lens, or passing an id not in the list, keeps the current focal length.
            lens == null -> current
            current > 0 && current >= lens.focalLengthMinMm && current <= lens.focalLengthMaxMm -> current
            else -> lens.focalLengthMinMm
        }
        _uiState.update { it.copy(selectedLensId = lensId, currentFocalLength = focalLength) }
        preferences.edit().apply {
            putLong("fov_frame_lens_id", lensId ?: -1L)
            putFloat("fov_frame_focal_length", focalLength.toFloat())
        }.apply()
        recalculateFov()
    }

    /**
     * Not clamped to the lens range. It is saved as a Float, so loadPersistedState reads back the
     * Float-rounded value.
     */
    fun updateFocalLength(focalLength: Double) {
        _uiState.update { it.copy(currentFocalLength = focalLength) }
        preferences.edit().putFloat("fov_frame_focal_length", focalLength.toFloat()).apply()
        recalculateFov()
    }

    /** The frame's rotation in degrees, as loadPersistedState reads it back. */
    fun setRotation(degrees: Double) {
        // Not normalised, so 370 is stored as 370. Rotation does not change width or height, so
        // there is no recalculation.
        val rotation = degrees.toFloat()
        _uiState.update { state -> state.copy(fovFrameState = state.fovFrameState.copy(rotationDegrees = rotation)) }
        preferences.edit().putFloat("fov_frame_rotation", rotation).apply()
    }

    fun setBarlowFactor(factor: Double) {
        // Example: 0.1 becomes 0.3, 2.0 is kept and 6.0 becomes 5.0. The factor is only used by
        // the telescope-based branches of recalculateFov.
        val clampedFactor = factor.coerceIn(0.3, 5.0)
        _uiState.update { it.copy(barlowFactor = clampedFactor) }
        preferences.edit().putFloat("fov_frame_barlow_factor", clampedFactor.toFloat()).apply()
        recalculateFov()
    }

    /**
     * Works on one snapshot of the state and handles the current equipment type. Each branch that
     * finds its equipment sets width, height, circular shape and label together, then saves the
     * size. When a branch's equipment is missing, both the UI state and the saved size are left as
     * they were.
     */
    private fun recalculateFov() {
        val state = _uiState.value
        val currentFrameState = state.fovFrameState
        val selectedCameraIt = state.selectedCameraId
        val selectedIntegratedModeIt = state.selectedIntegratedImagingModeId
        val camerasIt = state.cameras
        val barlowFactorIt = state.barlowFactor
        val selectedTelescopeIt = state.selectedTelescopeId
        val telescopesIt = state.telescopes

        when (currentFrameState.equipmentType) {
            FovEquipmentType.CAMERA_LENS -> {
                val selectedCamera = camerasIt.find { it.id == selectedCameraIt }
                // A camera with its own focal length ignores the lens selection and
                // currentFocalLength. Its size comes from the camera and the selected mode id.
                if (selectedCamera != null && selectedCamera.hasFocalLength) {
                    val mode = selectedCamera.findMode(selectedIntegratedModeIt)
                    val calculation = ImagingFovCalculation.fromCamera(selectedCamera, selectedIntegratedModeIt)
                    // fromCamera can return null, and then nothing is updated.
                    if (calculation != null) {
                        val label = formatCameraLabel(selectedCamera, mode)
                        _uiState.update {
                            it.copy(
                                fovFrameState = it.fovFrameState.copy(
                                    fovWidthDegrees = calculation.fovWidthDegrees,
                                    fovHeightDegrees = calculation.fovHeightDegrees,
                                    isCircular = false,
                                    equipmentLabel = label
                                )
                            )
                        }
                        saveFovSize(calculation.fovWidthDegrees, calculation.fovHeightDegrees, false)
                    }
                } else {
                    val selectedLens = state.lenses.find { it.id == state.selectedLensId }
                    if (selectedCamera != null && selectedLens != null) {
                        val currentLensFocalLength = state.currentFocalLength
                        // A focal length of 0 or less falls back to the lens minimum. For example,
                        // 0 with an 18–55 mm lens computes at 18 mm.
                        val effectiveFl = if (currentLensFocalLength > 0) currentLensFocalLength else selectedLens.focalLengthMinMm
                        val calculation = CameraLensFovCalculation.create(selectedCamera, selectedLens, effectiveFl)
                        val label = "${selectedCamera.name} + ${selectedLens.name}"
                        _uiState.update {
                            it.copy(
                                fovFrameState = it.fovFrameState.copy(
                                    fovWidthDegrees = calculation.fovWidthDegrees,
                                    fovHeightDegrees = calculation.fovHeightDegrees,
                                    isCircular = false,
                                    equipmentLabel = label
                                )
                            )
                        }
                        saveFovSize(calculation.fovWidthDegrees, calculation.fovHeightDegrees, false)
                    }
                }
            }
            FovEquipmentType.CAMERA_TELESCOPE -> {
                val camera = camerasIt.find { it.id == selectedCameraIt }
                val telescope = telescopesIt.find { it.id == selectedTelescopeIt }

                // Here too, a camera with its own focal length takes priority: the telescope and
                // the Barlow factor are ignored.
                if (camera != null && camera.hasFocalLength) {
                    val mode = camera.findMode(selectedIntegratedModeIt)
                    // Returning here leaves the whole method, which is the same as skipping the
                    // update because no branch follows.
                    val calculation = ImagingFovCalculation.fromCamera(camera, selectedIntegratedModeIt) ?: return
                    val label = formatCameraLabel(camera, mode)
                    _uiState.update {
                        it.copy(
                            fovFrameState = it.fovFrameState.copy(
                                fovWidthDegrees = calculation.fovWidthDegrees,
                                fovHeightDegrees = calculation.fovHeightDegrees,
                                isCircular = false,
                                equipmentLabel = label
                            )
                        )
                    }
                    saveFovSize(calculation.fovWidthDegrees, calculation.fovHeightDegrees, false)
                } else if (camera != null && telescope != null) {
                    // Example: an 800 mm telescope with a 2.0 Barlow gives a 1600 mm effective
                    // focal length.
                    val effectiveFl = telescope.focalLengthMm * barlowFactorIt
                    val calculation = ImagingFovCalculation.create(
                        effectiveFl,
                        camera.sensorWidthMm,
                        camera.sensorHeightMm,
                        camera.computedPixelSizeMicrons
                    )
                    val label = "${camera.name} + ${telescope.name}"
                    _uiState.update {
                        it.copy(
                            fovFrameState = it.fovFrameState.copy(
                                fovWidthDegrees = calculation.fovWidthDegrees,
                                fovHeightDegrees = calculation.fovHeightDegrees,
                                isCircular = false,
                                equipmentLabel = label
                            )
                        )
                    }
                    saveFovSize(calculation.fovWidthDegrees, calculation.fovHeightDegrees, false)
                }
            }
            FovEquipmentType.TELESCOPE_EYEPIECE -> {
                val telescope = telescopesIt.find { it.id == selectedTelescopeIt }
                val eyepiece = state.eyepieces.find { it.id == state.selectedEyepieceId }

                if (telescope != null && eyepiece != null) {
                    // The true field from telescope, eyepiece and Barlow is used as both width and
                    // height of a circular frame.
                    val calculation = FovCalculation.create(telescope, eyepiece, barlowFactorIt)
                    val label = "${telescope.name} + ${eyepiece.name}"
                    val fov = calculation.trueFovDegrees
                    _uiState.update {
                        it.copy(
                            fovFrameState = it.fovFrameState.copy(
                                fovWidthDegrees = fov,
                                fovHeightDegrees = fov,
                                isCircular = true,
                                equipmentLabel = label
                            )
                        )
                    }
                    saveFovSize(fov, fov, true)
                }
            }
            FovEquipmentType.BINOCULARS -> {
                val binoculars = state.binoculars.find { it.id == state.selectedBinocularsId }
                if (binoculars != null) {
                    // Tries the stated true field first, then apparent field divided by
                    // magnification (for example 65° / 10 = 6.5°), and otherwise uses 5.0.
                    val fov = binoculars.trueFovDegrees ?: binoculars.apparentFovDegrees?.div(binoculars.magnification) ?: 5.0
                    _uiState.update {
                        it.copy(
                            fovFrameState = it.fovFrameState.copy(
                                fovWidthDegrees = fov,
                                fovHeightDegrees = fov,
                                isCircular = true,
                                equipmentLabel = binoculars.name
                            )
                        )
                    }
                    saveFovSize(fov, fov, true)
                }
            }
        }
    }

    /**
     * Writes the computed size and shape under keys this class never reads back, separately from
     * the UI state.
     */
    private fun saveFovSize(widthDeg: Double, heightDeg: Double, circular: Boolean) {
        preferences.edit().apply {
            putFloat("fov_frame_width", widthDeg.toFloat())
            putFloat("fov_frame_height", heightDeg.toFloat())
            putBoolean("fov_frame_circular", circular)
        }.apply()
    }

    /**
     * The offsets are reset in state and preferences at once. The event value is one third of the
     * larger frame side; for example, a 1.5° × 1.0° frame emits 0.5. currentState is read before
     * the update, but only the size is taken from it, and the update does not change the size.
     */
    fun centerFrame() {
        val currentState = _uiState.value
        _uiState.update { state ->
            state.copy(
                fovFrameState = state.fovFrameState.copy(
                    centerOffsetRA = 0f,
                    centerOffsetDec = 0f
                )
            )
        }
        preferences.edit().apply {
            putFloat("fov_frame_offset_x", 0f)
            putFloat("fov_frame_offset_y", 0f)
        }.apply()

        val fovSize = maxOf(
            currentState.fovFrameState.fovWidthDegrees,
            currentState.fovFrameState.fovHeightDegrees
        )
        // A frame whose size was never computed (both sides 0) resets the offsets but emits no
        // event.
        if (fovSize > 0) {
            // emit is a suspend function, so it runs in a coroutine.
            viewModelScope.launch {
                _centerFrameEvents.emit((fovSize / 3.0).toFloat())
            }
        }
    }

    /** Moves to the next tour step; past the last one the tour is completed. */
    fun advanceTourStep() {
        // Example: with 5 steps, step 3 moves to 4, while step 4 completes the tour.
        val tour = mutableTourState.value
        if (tour.currentStep + 1 < tour.totalSteps) {
            mutableTourState.update { it.copy(currentStep = it.currentStep + 1) }
        } else {
            completeTour()
        }
    }

    fun goBackTourStep() {
        // Stays at 0 when already on the first step.
        mutableTourState.update { it.copy(currentStep = (it.currentStep - 1).coerceAtLeast(0)) }
    }

    /** Skipping counts as having seen the tour, so it does not start again. */
    fun skipTour() {
        completeTour()
    }

    fun completeTour() {
        // Replaces the whole tour state, so every field except isVisible goes back to its
        // GuidedTourState default.
        mutableTourState.update {
            GuidedTourState(isVisible = false)
        }
        // Saves the completion flag. This class writes it but never reads it.
        preferences.edit().putBoolean("v4_fov_frame_tour_completed", true).apply()
    }

    override fun onCleared() {
        // Unregisters the same listener instance that init registered.
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    companion object {
        /**
         * Joins brand and name, dropping a blank brand, then adds a non-blank mode name after a
         * bullet. For example, a blank brand, name "Main" and mode "Wide" give "Main • Wide". With
         * no usable parts the result is an empty string.
         */
        private fun formatCameraLabel(
            camera: Equipment.Camera,
            mode: Equipment.IntegratedImagingMode?
        ): String {
            val baseName = listOfNotNull(camera.brand?.takeIf { it.isNotBlank() }, camera.name)
                .joinToString(" ")
                .trim()
                .ifBlank { null }
            val modeName = mode?.name?.takeIf(String::isNotBlank)
            return listOfNotNull(baseName, modeName).joinToString(" \u2022 ")
        }

        /**
         * Tries, in order: the given mode id if the camera has it, a mode whose focal length
         * matches, then the primary mode when fallbackToFirst is set. A null camera, or one with
         * no modes, gives null.
         */
        private fun Equipment.Camera?.resolveIntegratedModeId(
            modeId: String?,
            focalLength: Double,
            fallbackToFirst: Boolean
        ): String? {
            val camera = this ?: return null
            if (camera.integratedImagingModes.isEmpty()) return null

            return camera.findMode(modeId)?.id
                ?: camera.findModeByFocalLength(focalLength)?.id
                ?: if (fallbackToFirst) camera.primaryImagingMode?.id else null
        }
    }
}
