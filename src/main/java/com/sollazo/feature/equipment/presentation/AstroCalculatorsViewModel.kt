/*
 * Keeps every input of the astro calculators screen in its own MutableStateFlow, restores those
 * values from SharedPreferences at start-up, and merges them with the repository's equipment lists
 * into one UI state. Setters clamp typed values, while the select methods copy a chosen item's
 * focal length, aperture, sensor or eyepiece figures into the same flows the setters write. Nested
 * combine calls gather the private flows into CombinedInputs, which, with framing mode,
 * combination and FOV flags, feeds buildAstroCalculatorsUiState and the eagerly started uiState.
 * Loading runs in a coroutine launched from init; isInitialized stays true until it ends, and
 * refreshCounter rises by one when it does.
 */
package com.sollazo.feature.equipment.presentation

import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.FramingObject
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the equipment repository, whose flows and by-id lookups provide the equipment, and
 * the SharedPreferences that loadPersistedState reads every stored value from.
 */
@HiltViewModel
class AstroCalculatorsViewModel @Inject constructor(
    private val equipmentRepository: EquipmentRepository,
    private val prefs: SharedPreferences
) : ViewModel() {

    /**
     * The five equipment catalogues as last emitted by the repository flows; equipmentListsFlow
     * builds one only after every list has emitted at least once.
     */
    data class EquipmentLists(
        val cameras: List<Equipment.Camera>,
        val lenses: List<Equipment.Lens>,
        val telescopes: List<Equipment.Telescope>,
        val eyepieces: List<Equipment.Eyepiece>,
        val binoculars: List<Equipment.Binoculars>
    )

    /**
     * Optical and sensor values in millimetres and microns; the setters clamp them, and
     * selectCamera, selectLens and selectTelescope overwrite them from the chosen item, so each
     * holds whichever of the two wrote last.
     */
    data class ManualParameters(
        val focalLengthMm: Double,
        val apertureMm: Double,
        val barlowFactor: Double,
        val sensorWidthMm: Double,
        val sensorHeightMm: Double,
        val pixelSizeMicrons: Double
    )

    /**
     * Display-side settings built in presetSettingsFlow: the preset names follow the selected
     * items, while there the bitmaps are always null or empty and isRealSkyLoading is always
     * false.
     */
    data class PresetSettings(
        val cameraPresetName: String?,
        val opticsPresetName: String?,
        val framingObject: SelectedFramingObject,
        val objectSize: FramingObjectSize,
        val opticsType: OpticsType,
        val isGuided: Boolean,
        val objectBitmap: Bitmap?,
        val dynamicObjectBitmaps: Map<FramingObject, Bitmap>,
        val dynamicObjectSizes: Map<FramingObject, FramingObjectSize>,
        val isRealSkyEnabled: Boolean,
        val realSkyBitmap: Bitmap?,
        val isRealSkyLoading: Boolean,
        val realSkyExposureCompensation: Double
    )

    /**
     * Declination in degrees (-90 to 90), exposure per frame in seconds (1 to 3600), frame count
     * (1 to 1000) and single-frame SNR (0.1 to 100), the ranges both the setters and loading clamp
     * to.
     */
    data class CalculatorInputs(
        val declination: Double,
        val exposure: Double,
        val frames: Int,
        val snr: Double
    )

    /**
     * The chosen items themselves with the camera's integrated imaging mode id; any of them may be
     * null when nothing is chosen.
     */
    data class EquipmentSelection(
        val camera: Equipment.Camera?,
        val lens: Equipment.Lens?,
        val telescope: Equipment.Telescope?,
        val eyepiece: Equipment.Eyepiece?,
        val binoculars: Equipment.Binoculars?,
        val integratedImagingModeId: String?
    )

    /**
     * useManual is turned on by the magnification and objective setters and off by
     * selectBinoculars, which also copies the chosen pair's figures into the other three fields.
     */
    data class ManualBinocularsParams(
        val magnification: Double,
        val objectiveMm: Double,
        val apparentFovDegrees: Double,
        val useManual: Boolean
    )

    /**
     * Filled either by hand, clamped to at least 1, or by selectEyepiece when the chosen eyepiece
     * has positive values.
     */
    data class ManualEyepieceParams(
        val focalLengthMm: Double,
        val apparentFovDegrees: Double
    )

    /**
     * Groups tab, combination, optics type, guiding and DSO framing mode, the same values as the
     * first five fields of PersistedState.
     */
    data class BaseSettings(
        val selectedTab: CalculatorTab,
        val equipmentCombination: EquipmentCombination,
        val opticsType: OpticsType,
        val isGuided: Boolean,
        val dsoFramingMode: DsoFramingMode
    )

    data class ManualSettings(
        val manualParams: ManualParameters,
        val manualBinoculars: ManualBinocularsParams,
        val manualEyepiece: ManualEyepieceParams,
        val inputs: CalculatorInputs
    )

    data class FramingSettings(
        val framingObject: SelectedFramingObject,
        val realSkyEnabled: Boolean,
        val realSkyExposure: Double
    )

    /**
     * Same fields as EquipmentSelection, holding the selected items themselves rather than numeric
     * ids.
     */
    data class EquipmentIds(
        val camera: Equipment.Camera?,
        val lens: Equipment.Lens?,
        val telescope: Equipment.Telescope?,
        val eyepiece: Equipment.Eyepiece?,
        val binoculars: Equipment.Binoculars?,
        val integratedImagingModeId: String?
    )

    /** Everything StatePersistenceWriter stores; absent equipment has id -1. */
    data class PersistedState(
        val selectedTab: CalculatorTab,
        val equipmentCombination: EquipmentCombination,
        val opticsType: OpticsType,
        val isGuided: Boolean,
        val dsoFramingMode: DsoFramingMode,
        val focalLengthMm: Double,
        val apertureMm: Double,
        val barlowFactor: Double,
        val sensorWidthMm: Double,
        val sensorHeightMm: Double,
        val pixelSizeMicrons: Double,
        val manualBinocularsMagnification: Double,
        val manualBinocularsObjectiveMm: Double,
        val manualBinocularsApparentFovDegrees: Double,
        val useManualBinoculars: Boolean,
        val manualEyepieceFocalLengthMm: Double,
        val manualEyepieceApparentFovDegrees: Double,
        val declinationDegrees: Double,
        val exposureTimeSeconds: Double,
        val numberOfFrames: Int,
        val singleFrameSnr: Double,
        val selectedFramingObject: SelectedFramingObject,
        val realSkyEnabled: Boolean,
        val realSkyExposureCompensation: Double,
        val selectedCameraId: Long,
        val selectedLensId: Long,
        val selectedTelescopeId: Long,
        val selectedEyepieceId: Long,
        val selectedBinocularsId: Long,
        val selectedIntegratedImagingModeId: String?
    )

    /** What auto-selection looks at: the lists, the combination and the current selection. */
    internal data class AutoSelectionState(
        val equipmentLists: EquipmentLists,
        val equipmentCombination: EquipmentCombination,
        val camera: Equipment.Camera?,
        val lens: Equipment.Lens?,
        val telescope: Equipment.Telescope?,
        val eyepiece: Equipment.Eyepiece?,
        val binoculars: Equipment.Binoculars?
    )

    /**
     * Everything combinedInputsFlow gathers for one UI state build; a change in any of its sources
     * produces a new instance.
     */
    data class CombinedInputs(
        val presetLists: EquipmentLists,
        val inputParams: ManualParameters,
        val presets: PresetSettings,
        val calculatorInputs: CalculatorInputs,
        val equipment: EquipmentSelection,
        val manualBinocularParams: ManualBinocularsParams,
        val manualEyepieceParams: ManualEyepieceParams
    )

    /**
     * Each input has a default used until loading replaces it; the optical and sensor defaults
     * here match the fallbacks loadPersistedState passes to the preferences.
     */
    private val _selectedTab = MutableStateFlow(CalculatorTab.OPTICAL_SETUP)
    val selectedTab: StateFlow<CalculatorTab> = _selectedTab.asStateFlow()
    private val _equipmentCombination = MutableStateFlow(EquipmentCombination.CAMERA_LENS)
    private val _opticsType = MutableStateFlow(OpticsType.LENS)
    private val _dsoFramingMode = MutableStateFlow(DsoFramingMode.IMAGING)
    private val _isGuided = MutableStateFlow(false)
    private val _focalLength = MutableStateFlow(50.0)
    private val _aperture = MutableStateFlow(80.0)
    private val _barlowFactor = MutableStateFlow(1.0)
    private val _sensorWidth = MutableStateFlow(23.5)
    private val _sensorHeight = MutableStateFlow(15.6)
    private val _pixelSize = MutableStateFlow(3.9)
    private val _manualBinocularsMagnification = MutableStateFlow(10.0)
    private val _manualBinocularsObjectiveMm = MutableStateFlow(50.0)
    private val _manualBinocularsApparentFov = MutableStateFlow(65.0)
    private val _useManualBinoculars = MutableStateFlow(false)
    private val _manualEyepieceFocalLength = MutableStateFlow(25.0)
    private val _manualEyepieceApparentFov = MutableStateFlow(52.0)
    private val _declination = MutableStateFlow(0.0)
    private val _exposureTimeSeconds = MutableStateFlow(60.0)
    private val _numberOfFrames = MutableStateFlow(30)
    private val _singleSubSnr = MutableStateFlow(5.0)
    private val _selectedFramingObject = MutableStateFlow<SelectedFramingObject>(SelectedFramingObject.defaultPreset)
    private val _framingObjectSize = MutableStateFlow(FramingObjectSize(189.1, 61.7))
    private val _dynamicObjectSizes = MutableStateFlow<Map<FramingObject, FramingObjectSize>>(emptyMap())
    private val _realSkyExposureCompensation = MutableStateFlow(0.0)
    /**
     * Starts true and is reloaded from a key shared with the sky-quality settings rather than an
     * astro_calc key.
     */
    private val _fovLightPollutionSyncEnabled = MutableStateFlow(true)
    private val _fovShowStarNumbers = MutableStateFlow(false)
    private val _fovLandscapeType = MutableStateFlow(FovLandscapeType.TOPOGRAPHIC)
    private val _starTrailsStackMode = MutableStateFlow(false)
    private val _starTrailsUseCurrentImage = MutableStateFlow(false)
    private val _starTrailsFieldRotationSeconds = MutableStateFlow(0f)
    /**
     * Null means no integrated imaging mode; resolveImagingModeId decides the value both on load
     * and when a camera is chosen.
     */
    private val _integratedImagingModeId = MutableStateFlow<String?>(null)
    /**
     * Incremented once at the end of each loadPersistedState run, even when loading throws, so
     * observers can tell a finished load from the starting defaults.
     */
    private val _refreshCount = MutableStateFlow(0)
    internal val refreshCounter: StateFlow<Int> = _refreshCount.asStateFlow()
    internal val equipmentCombination: StateFlow<EquipmentCombination> = _equipmentCombination.asStateFlow()
    // The names observeStatePersistence reads the state under.
    internal val selectedTabState: StateFlow<CalculatorTab> get() = _selectedTab
    internal val opticsType: StateFlow<OpticsType> get() = _opticsType
    /**
     * manualModeEnabled exposes the guided flag, _isGuided, under this name.
     */
    internal val manualModeEnabled: StateFlow<Boolean> get() = _isGuided
    internal val dsoFramingMode: StateFlow<DsoFramingMode> get() = _dsoFramingMode
    internal val selectedFramingObject: StateFlow<SelectedFramingObject> get() = _selectedFramingObject
    internal val realSkyExposureCompensation: StateFlow<Double> get() = _realSkyExposureCompensation
    internal val integratedImagingModeId: StateFlow<String?> get() = _integratedImagingModeId
    internal val sharedPreferences: SharedPreferences get() = prefs
    // The real-sky render needs the interactor, which is out of the build, so it stays off.
    internal val realSkyEnabled = MutableStateFlow(false)
    internal val baseSettings = BaseSettingsBuilder()
    internal val framingSettings = FramingSettingsBuilder()
    internal val equipmentIds = EquipmentIdsBuilder()
    internal val persistedSettings = PersistedStateBuilder()

    /**
     * Written directly by applyEquipmentSelection on load and by the select methods; only the
     * select methods also copy the item's values into the manual flows.
     */
    internal val cameraSelection = MutableStateFlow<Equipment.Camera?>(null)
    internal val lensSelection = MutableStateFlow<Equipment.Lens?>(null)
    internal val telescopeSelection = MutableStateFlow<Equipment.Telescope?>(null)
    internal val eyepieceSelection = MutableStateFlow<Equipment.Eyepiece?>(null)
    internal val binocularSelection = MutableStateFlow<Equipment.Binoculars?>(null)

    /** True until the stored state is loaded, so nothing selects or saves over it meanwhile. */
    var isInitialized = true

    /**
     * combine emits only after all five repository flows have produced a first value, then again
     * on any later change to any of them.
     */
    internal val equipmentListsFlow = combine(
        equipmentRepository.getAllCamerasFlow(),
        equipmentRepository.getAllLensesFlow(),
        equipmentRepository.getAllTelescopesFlow(),
        equipmentRepository.getAllEyepiecesFlow(),
        equipmentRepository.getAllBinocularsFlow(),
    ) { cameras, lenses, telescopes, eyepieces, binoculars ->
        EquipmentLists(cameras, lenses, telescopes, eyepieces, binoculars)
    }

    /**
     * The typed combine overloads take at most five flows, so the first three selections are
     * packed into a Triple and destructured in the outer lambda; the other flows with more than
     * five sources use the same pattern.
     */
    internal val equipmentSelectionFlow = combine(
        combine(cameraSelection, lensSelection, telescopeSelection) { c, l, t -> Triple(c, l, t) },
        eyepieceSelection,
        binocularSelection,
        _integratedImagingModeId,
    ) { (camera, lens, telescope), eyepiece, binoculars, modeId ->
        EquipmentSelection(camera, lens, telescope, eyepiece, binoculars, modeId)
    }

    /**
     * Six values exceed the five-flow combine, so focal length, aperture and Barlow factor travel
     * together as a Triple.
     */
    internal val manualParametersFlow = combine(
        combine(_focalLength, _aperture, _barlowFactor) { f, a, b -> Triple(f, a, b) },
        _sensorWidth,
        _sensorHeight,
        _pixelSize,
    ) { (focal, aperture, barlow), width, height, pixel ->
        ManualParameters(focal, aperture, barlow, width, height, pixel)
    }

    /**
     * The first inner combine turns the selections into a pair of preset names; realSkyEnabled is
     * read as its current value instead of being combined, so a change to it alone does not emit a
     * new PresetSettings.
     */
    private val presetSettingsFlow = combine(
        combine(cameraSelection, lensSelection, telescopeSelection, binocularSelection, _equipmentCombination) { camera, lens, telescope, binoculars, combination ->
            // The optics preset shown is the one the current combination uses.
            camera?.name to when (combination) {
                EquipmentCombination.CAMERA_LENS -> lens?.name
                // Both telescope combinations name the telescope, so under CAMERA_TELESCOPE a lens
                // still selected from CAMERA_LENS is not shown as the optics preset.
                EquipmentCombination.CAMERA_TELESCOPE,
                EquipmentCombination.TELESCOPE_EYEPIECE -> telescope?.name
                EquipmentCombination.BINOCULARS -> binoculars?.name
            }
        },
        _selectedFramingObject,
        _framingObjectSize,
        combine(_opticsType, _isGuided) { type, guided -> type to guided },
        combine(_dynamicObjectSizes, _realSkyExposureCompensation) { sizes, ev -> sizes to ev },
    ) { (cameraName, opticsName), framing, size, (type, guided), (sizes, ev) ->
        PresetSettings(
            cameraPresetName = cameraName,
            opticsPresetName = opticsName,
            framingObject = framing,
            objectSize = size,
            opticsType = type,
            isGuided = guided,
            objectBitmap = null,
            dynamicObjectBitmaps = emptyMap(),
            dynamicObjectSizes = sizes,
            isRealSkyEnabled = realSkyEnabled.value,
            realSkyBitmap = null,
            isRealSkyLoading = false,
            realSkyExposureCompensation = ev
        )
    }

    internal val calculatorInputsFlow = combine(_declination, _exposureTimeSeconds, _numberOfFrames, _singleSubSnr) { dec, exposure, frames, snr ->
        CalculatorInputs(dec, exposure, frames, snr)
    }

    internal val manualBinocularsFlow = combine(
        _manualBinocularsMagnification, _manualBinocularsObjectiveMm, _manualBinocularsApparentFov, _useManualBinoculars
    ) { mag, objective, afov, manual -> ManualBinocularsParams(mag, objective, afov, manual) }

    internal val manualEyepieceFlow = combine(_manualEyepieceFocalLength, _manualEyepieceApparentFov) { fl, afov ->
        ManualEyepieceParams(fl, afov)
    }

    /**
     * Seven sources again need packing: lists, manual values and preset settings travel together
     * in a Triple.
     */
    private val combinedInputsFlow = combine(
        combine(equipmentListsFlow, manualParametersFlow, presetSettingsFlow) { lists, params, presets -> Triple(lists, params, presets) },
        calculatorInputsFlow,
        equipmentSelectionFlow,
        manualBinocularsFlow,
        manualEyepieceFlow,
    ) { (lists, params, presets), inputs, selection, binoculars, eyepiece ->
        CombinedInputs(lists, params, presets, inputs, selection, binoculars, eyepiece)
    }

    /**
     * The three FOV flags map in order: the star-numbers flag to isLandscapePreviewActive, the
     * landscape type to landscapeType and the light-pollution sync flag to previewIsInput; the
     * star-trails preview values are constants here.
     */
    private val preliminaryFlow = combine(_fovShowStarNumbers, _fovLandscapeType, _fovLightPollutionSyncEnabled) { landscape, type, lightPollution ->
        PreliminaryState(
            isLandscapePreviewActive = landscape,
            landscapeType = type,
            previewIsInput = lightPollution,
            showStarTrailsPreview = false,
            starTrailsState = PreliminaryState.StarTrailsState(false, 30f, null, false, 0f)
        )
    }

    /**
     * Packs the two star-trails flags and the field rotation, in that order, into a Triple for
     * buildAstroCalculatorsUiState.
     */
    private val flagsFlow = combine(_starTrailsStackMode, _starTrailsUseCurrentImage, _starTrailsFieldRotationSeconds) { h, v, rotation ->
        Triple(h, v, rotation)
    }

    /**
     * Started eagerly in viewModelScope, so it runs for the ViewModel's whole life; until every
     * source has emitted, which needs the repository flows, subscribers see the default
     * AstroCalculatorsUiState().
     */
    val uiState: StateFlow<AstroCalculatorsUiState> = combine(
        combinedInputsFlow, _dsoFramingMode, _equipmentCombination, preliminaryFlow, flagsFlow,
    ) { inputs, framingMode, combination, preliminary, flags ->
        buildAstroCalculatorsUiState(inputs, framingMode, combination, preliminary, flags)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AstroCalculatorsUiState())

    /**
     * loadPersistedState returns once it has launched its coroutine, so loading and the two
     * observers run as separate coroutines in the same scope; isInitialized is what marks the end
     * of loading.
     */
    init {
        loadPersistedState()
        viewModelScope.launch { observeAutoSelection() }
        viewModelScope.launch { observeStatePersistence() }
    }

    /**
     * Reads every stored value, clamps it to the bounds the setters use, then looks up the stored
     * equipment by id; a missing key keeps the current flow value or the literal default. There is
     * no catch, so an exception ends the restore early, but the finally block still sizes the
     * framing objects, clears isInitialized and bumps the refresh counter. Calling it again
     * repeats the whole restore over the current values.
     */
    fun loadPersistedState() {
        viewModelScope.launch {
            try {
                // Base state
                prefs.getString("astro_calc_selected_tab", null)?.let { value ->
                    runCatching { CalculatorTab.valueOf(value) }.getOrNull()
                }?.let { _selectedTab.value = it }

                // An invalid stored name makes valueOf throw, which runCatching turns into null,
                // so the current value stays. selectEquipmentCombination also derives the optics
                // type, and the next statement overrides it with the stored optics type, so a
                // saved optics type wins.
                selectEquipmentCombination(
                    prefs.getString("astro_calc_equipment_combination", null)?.let { value ->
                        runCatching { EquipmentCombination.valueOf(value) }.getOrNull()
                    } ?: _equipmentCombination.value
                )
                _opticsType.value = prefs.getString("astro_calc_optics_type", null)?.let { value ->
                    runCatching { OpticsType.valueOf(value) }.getOrNull()
                } ?: _opticsType.value
                _dsoFramingMode.value = prefs.getString("astro_calc_dso_framing_mode", null)?.let { value ->
                    runCatching { DsoFramingMode.valueOf(value) }.getOrNull()
                } ?: _dsoFramingMode.value

                // getPrefFloat reads Float preferences, so a restored value can differ slightly
                // from the one set; the optical values are clamped to the same
                // CalculatorParameterRanges the setters use.
                _isGuided.value = prefs.getBoolean("astro_calc_is_guided", _isGuided.value)
                _focalLength.value = getPrefFloat(50.0, "astro_calc_focal_length_mm")
                    .coerceIn(CalculatorParameterRanges.focalLength)
                _aperture.value = getPrefFloat(80.0, "astro_calc_aperture_mm")
                    .coerceIn(CalculatorParameterRanges.aperture)
                _barlowFactor.value = getPrefFloat(1.0, "astro_calc_barlow_factor")
                    .coerceIn(CalculatorParameterRanges.barlowFactor)
                _sensorWidth.value = getPrefFloat(23.5, "astro_calc_sensor_width_mm")
                    .coerceIn(CalculatorParameterRanges.sensorWidth)
                _sensorHeight.value = getPrefFloat(15.6, "astro_calc_sensor_height_mm")
                    .coerceIn(CalculatorParameterRanges.sensorHeight)
                _pixelSize.value = getPrefFloat(3.9, "astro_calc_pixel_size_microns")
                    .coerceIn(CalculatorParameterRanges.pixelSize)

                // Restore Binoculars
                _manualBinocularsMagnification.value =
                    getPrefFloat(_manualBinocularsMagnification.value, "astro_calc_manual_bino_mag").coerceAtLeast(1.0)
                // Binocular and eyepiece values only need to be at least 1; a stored 0.5 comes
                // back as 1.0.
                _manualBinocularsObjectiveMm.value =
                    getPrefFloat(_manualBinocularsObjectiveMm.value, "astro_calc_manual_bino_objective_mm").coerceAtLeast(1.0)
                _manualBinocularsApparentFov.value =
                    getPrefFloat(_manualBinocularsApparentFov.value, "astro_calc_manual_bino_app_fov").coerceAtLeast(1.0)
                _useManualBinoculars.value = prefs.getBoolean("astro_calc_manual_bino_enabled", _useManualBinoculars.value)

                // Restore Eyepiece
                _manualEyepieceFocalLength.value =
                    getPrefFloat(_manualEyepieceFocalLength.value, "astro_calc_manual_eyepiece_fl_mm").coerceAtLeast(1.0)
                _manualEyepieceApparentFov.value =
                    getPrefFloat(_manualEyepieceApparentFov.value, "astro_calc_manual_eyepiece_afov").coerceAtLeast(1.0)

                // Out-of-range stored values are pulled back to the bounds; a stored declination
                // of 95 becomes 90.
                val savedDeclination = getPrefFloat(_declination.value, "astro_calc_declination_deg")
                _declination.value = savedDeclination.coerceIn(-90.0, 90.0)

                val savedExposure = getPrefFloat(_exposureTimeSeconds.value, "astro_calc_exposure_time_seconds")
                _exposureTimeSeconds.value = savedExposure.coerceIn(1.0, 3600.0)

                // The frame count is an Int preference, so it uses getInt rather than
                // getPrefFloat; a stored 0 becomes 1.
                val savedFrames = prefs.getInt("astro_calc_number_of_frames", _numberOfFrames.value)
                _numberOfFrames.value = savedFrames.coerceIn(1, 1000)

                val savedSingleSnr = getPrefFloat(_singleSubSnr.value, "astro_calc_single_frame_snr")
                _singleSubSnr.value = savedSingleSnr.coerceIn(0.1, 100.0)

                // The framing object is restored here so that refreshCurrentObject in the finally
                // block sizes the right target.
                _selectedFramingObject.value = loadSelectedFramingObject()
                // Exposure compensation is kept between -4 and 4; a stored 5.5 becomes 4.0.
                _realSkyExposureCompensation.value = getPrefFloat(_realSkyExposureCompensation.value, "astro_calc_real_sky_exposure")
                    .coerceIn(-4.0, 4.0)
                _fovLightPollutionSyncEnabled.value = prefs.getBoolean(
                    "sky_quality_light_pollution_simulation_enabled",
                    true
                )
                _fovShowStarNumbers.value = prefs.getBoolean("astro_calc_show_landscape_atmosphere", false)
                // Matching by name instead of valueOf means an unknown or missing stored name
                // falls back to TOPOGRAPHIC without an exception.
                _fovLandscapeType.update {
                    val stored = prefs.getString("astro_calc_fov_landscape_type", null)
                    FovLandscapeType.entries.firstOrNull { type -> type.name == stored }
                        ?: FovLandscapeType.TOPOGRAPHIC
                }
                // The star-trails stack mode and use-current-image flags are read from the
                // astro_calc_flip_horizontal and astro_calc_flip_vertical keys respectively.
                _starTrailsStackMode.value = prefs.getBoolean("astro_calc_flip_horizontal", false)
                _starTrailsUseCurrentImage.value = prefs.getBoolean("astro_calc_flip_vertical", false)
                _starTrailsFieldRotationSeconds.value = prefs.getFloat("astro_calc_field_rotation", 0f)

                // -1 is the default for a missing id; the lookups below only run for ids above 0.
                val camId = prefs.getLong("astro_calc_camera_id", -1L)
                val lensId = prefs.getLong("astro_calc_lens_id", -1L)
                val telId = prefs.getLong("astro_calc_telescope_id", -1L)
                val eyepieceId = prefs.getLong("astro_calc_eyepiece_id", -1L)
                val binocularsId = prefs.getLong("astro_calc_binoculars_id", -1L)
                val restoredImagingMode = prefs.getString("astro_calc_integrated_imaging_mode_id", null)

                // An id of 0 or below skips the repository call and yields null for that item.
                val camera = if (camId > 0) equipmentRepository.getCameraById(camId) else null
                val lens = if (lensId > 0) equipmentRepository.getLensById(lensId) else null
                val telescope = if (telId > 0) equipmentRepository.getTelescopeById(telId) else null
                val eyepiece = if (eyepieceId > 0) equipmentRepository.getEyepieceById(eyepieceId) else null
                val binoculars = if (binocularsId > 0) equipmentRepository.getBinocularsById(binocularsId) else null
                // This is true when a mode id was stored, or when the restored focal length is
                // more than 0.01 mm away from the 50 mm default. For example, 50.02 counts and
                // 50.005 does not.
                val hasCustomImagingMode = restoredImagingMode != null ||
                    abs(_focalLength.value - 50.0) > 0.01
                // Uses the camera just fetched, not cameraSelection, because the selection flows
                // are set only afterwards. Worked case: no stored mode id and a restored focal
                // length of 135 mm make hasCustomImagingMode true, so if neither findMode nor
                // findModeByFocalLength returns a mode, the id becomes null instead of the
                // camera's primary mode.
                _integratedImagingModeId.value = resolveImagingModeId(
                    camera = camera,
                    restoredModeId = restoredImagingMode,
                    focalLengthMm = _focalLength.value,
                    hasCustomCameraLens = hasCustomImagingMode
                )

                // Going through selectCamera or selectTelescope here would overwrite the sensor
                // size, pixel size, focal length, aperture and Barlow factor that were just
                // restored.
                applyEquipmentSelection(camera, lens, telescope, eyepiece, binoculars)

            } finally {
                // Runs even when a step above throws, so the object sizes are computed from
                // whatever framing object was set by then.
                refreshCurrentObject()
                refreshDynamicThumbnails()
                // Cleared only here, after every restored value has been written, so it stays true
                // for the whole load.
                isInitialized = false
                // update increments atomically; each finished load adds exactly one.
                _refreshCount.update { it + 1 }
            }
        }
    }


    /**
     * The default is passed as a Float and the result widened back, so a value such as 15.6
     * returns as the nearest Float value rather than exactly 15.6, and a missing key returns the
     * default the same way.
     */
    private fun getPrefFloat(default: Double, key: String): Double =
        prefs.getFloat(key, default.toFloat()).toDouble()

    /** The stored framing target: a preset by name, a search result, custom coordinates, or Andromeda. */
    private fun loadSelectedFramingObject(): SelectedFramingObject {
        // Precedence is preset name, then search id, then custom coordinates; a stored preset name
        // that matches no FramingObject falls through to the search check instead of failing.
        prefs.getString("astro_calc_selected_framing_object", null)?.let { name ->
            FramingObject.entries.firstOrNull { it.name == name }?.let { return SelectedFramingObject.Preset(it) }
        }
        val searchId = prefs.getString("astro_calc_search_object_id", null)
        if (searchId != null) {
            // A missing display name falls back to the search id itself.
            return SelectedFramingObject.SearchResult(
                displayName = prefs.getString("astro_calc_search_object_name", null) ?: searchId,
                celestialObjectId = searchId,
                objectType = prefs.getString("astro_calc_search_object_type", null) ?: ""
            )
        }
        // Both coordinates must be present; with only one of the two keys stored, the default
        // preset is used.
        if (prefs.contains("astro_calc_custom_ra_radians") && prefs.contains("astro_calc_custom_dec_radians")) {
            return SelectedFramingObject.CustomCoordinates(
                prefs.getFloat("astro_calc_custom_ra_radians", 0f),
                prefs.getFloat("astro_calc_custom_dec_radians", 0f)
            )
        }
        return SelectedFramingObject.defaultPreset
    }

    /**
     * The camera's imaging mode: the stored one while the camera still has it, else the mode at
     * the current focal length, else (unless a custom lens is in use) the camera's first mode.
     */
    private fun resolveImagingModeId(
        camera: Equipment.Camera?,
        restoredModeId: String?,
        focalLengthMm: Double,
        hasCustomCameraLens: Boolean
    ): String? {
        // With no camera, or a camera without integrated modes, there is no mode id at all.
        if (camera == null || camera.integratedImagingModes.isEmpty()) return null
        // A stored id counts only if this camera has that mode, so an id that does not belong to
        // it is dropped here.
        camera.findMode(restoredModeId)?.let { return it.id }
        camera.findModeByFocalLength(focalLengthMm)?.let { return it.id }
        // selectCamera passes false, so a newly chosen camera with no matching mode gets its
        // primary mode; on load, a custom focal length or stored mode id makes the result null
        // instead.
        return if (hasCustomCameraLens) null else camera.primaryImagingMode?.id
    }

    /** Restores the selected items without touching the restored values. */
    private fun applyEquipmentSelection(
        camera: Equipment.Camera?,
        lens: Equipment.Lens?,
        telescope: Equipment.Telescope?,
        eyepiece: Equipment.Eyepiece?,
        binoculars: Equipment.Binoculars?
    ) {
        // Plain independent assignments, so any item whose lookup gave null stays unselected.
        cameraSelection.value = camera
        lensSelection.value = lens
        telescopeSelection.value = telescope
        eyepieceSelection.value = eyepiece
        binocularSelection.value = binoculars
    }

    /** The size of the selected framing target: a preset's catalogue size, else unknown (0 x 0). */
    private fun refreshCurrentObject() {
        // Search results and custom coordinates carry no catalogue size, so they get 0 by 0
        // arcminutes.
        _framingObjectSize.value = when (val selected = _selectedFramingObject.value) {
            is SelectedFramingObject.Preset -> FramingObjectSize(selected.framingObject.widthArcmin, selected.framingObject.heightArcmin)
            else -> FramingObjectSize(0.0, 0.0)
        }
    }

    private fun refreshDynamicThumbnails() {
        // Builds one size entry per FramingObject constant, replacing the whole map each time.
        _dynamicObjectSizes.value = FramingObject.entries.associateWith { FramingObjectSize(it.widthArcmin, it.heightArcmin) }
    }

    fun selectTab(tab: CalculatorTab) {
        _selectedTab.value = tab
    }

    fun selectEquipmentCombination(combination: EquipmentCombination) {
        // The combination is always stored, but only the two camera combinations fix the optics
        // type; TELESCOPE_EYEPIECE and BINOCULARS leave the type that was set before.
        _equipmentCombination.value = combination
        // A camera behind a telescope counts as telescope optics for the exposure rules.
        when (combination) {
            EquipmentCombination.CAMERA_LENS -> _opticsType.value = OpticsType.LENS
            EquipmentCombination.CAMERA_TELESCOPE -> _opticsType.value = OpticsType.TELESCOPE
            else -> Unit
        }
    }

    /** A chosen camera sets the sensor size and pixel size (its imaging mode's when it has one). */
    fun selectCamera(camera: Equipment.Camera?) {
        // The selection is stored first, so choosing null only clears it and leaves the sensor,
        // pixel and focal values as they were.
        cameraSelection.value = camera
        camera ?: return
        // hasCustomCameraLens is false here, so when neither the current mode id nor the focal
        // length matches a mode, the camera's primary mode is chosen.
        val modeId = resolveImagingModeId(camera, _integratedImagingModeId.value, _focalLength.value, false)
        _integratedImagingModeId.value = modeId
        val geometry = camera.computeSensorGeometry(modeId)
        // Zero or negative mode geometry falls back to the camera's full sensor size; pixel size
        // and focal length are overwritten only by positive values, so a null or zero mode focal
        // length keeps the current one.
        _sensorWidth.value = geometry.sensorWidthMm.takeIf { it > 0.0 } ?: camera.sensorWidthMm
        _sensorHeight.value = geometry.sensorHeightMm.takeIf { it > 0.0 } ?: camera.sensorHeightMm
        camera.computedPixelSizeMicrons.takeIf { it > 0.0 }?.let { _pixelSize.value = it }
        camera.focalLengthMmForMode(modeId)?.takeIf { it > 0.0 }?.let { _focalLength.value = it }
    }

    /** A chosen lens sets the focal length (the short end of a zoom). */
    fun selectLens(lens: Equipment.Lens?) {
        // Only the minimum focal length is applied; a null lens or a non-positive minimum leaves
        // the focal length unchanged, and the aperture is never touched.
        lensSelection.value = lens
        lens?.focalLengthMinMm?.takeIf { it > 0.0 }?.let { _focalLength.value = it }
    }

    /** A chosen telescope sets focal length and aperture, without Barlow. */
    fun selectTelescope(telescope: Equipment.Telescope?) {
        telescopeSelection.value = telescope
        telescope ?: return
        if (telescope.focalLengthMm > 0.0) _focalLength.value = telescope.focalLengthMm
        if (telescope.apertureMm > 0.0) _aperture.value = telescope.apertureMm
        // The Barlow factor resets to 1.0 whenever a telescope is chosen, even if its focal length
        // or aperture is not positive.
        _barlowFactor.value = 1.0
    }

    /** A chosen eyepiece sets the eyepiece focal length and apparent field. */
    fun selectEyepiece(eyepiece: Equipment.Eyepiece?) {
        eyepieceSelection.value = eyepiece
        eyepiece ?: return
        // Non-positive catalogue values are skipped, and the previous eyepiece values remain.
        if (eyepiece.focalLengthMm > 0.0) _manualEyepieceFocalLength.value = eyepiece.focalLengthMm
        if (eyepiece.apparentFovDegrees > 0.0) _manualEyepieceApparentFov.value = eyepiece.apparentFovDegrees
    }

    /** Chosen binoculars set magnification, objective and apparent field; manual values go off. */
    fun selectBinoculars(binoculars: Equipment.Binoculars?) {
        binocularSelection.value = binoculars
        binoculars ?: return
        // Manual mode is switched off before copying, and the copied values become the manual
        // fields, so editing magnification or objective afterwards turns manual mode back on with
        // the other values still from the pair.
        _useManualBinoculars.value = false
        if (binoculars.magnification > 0.0) _manualBinocularsMagnification.value = binoculars.magnification
        if (binoculars.objectiveDiameterMm > 0.0) _manualBinocularsObjectiveMm.value = binoculars.objectiveDiameterMm
        // apparentFovDegrees is nullable here; a null or non-positive value keeps the previous
        // apparent field.
        binoculars.apparentFovDegrees?.takeIf { it > 0.0 }?.let { _manualBinocularsApparentFov.value = it }
    }

    /**
     * Each setter clamps to the same CalculatorParameterRanges that loadPersistedState applies, so
     * restored and typed values share bounds.
     */
    fun setFocalLength(value: Double) { _focalLength.value = value.coerceIn(CalculatorParameterRanges.focalLength) }
    fun setAperture(value: Double) { _aperture.value = value.coerceIn(CalculatorParameterRanges.aperture) }
    fun setBarlowFactor(value: Double) { _barlowFactor.value = value.coerceIn(CalculatorParameterRanges.barlowFactor) }
    fun setSensorWidth(value: Double) { _sensorWidth.value = value.coerceIn(CalculatorParameterRanges.sensorWidth) }
    fun setSensorHeight(value: Double) { _sensorHeight.value = value.coerceIn(CalculatorParameterRanges.sensorHeight) }
    fun setPixelSize(value: Double) { _pixelSize.value = value.coerceIn(CalculatorParameterRanges.pixelSize) }
    /**
     * Eyepiece values have only a lower bound: setManualEyepieceFocalLength(0.3) stores 1.0.
     */
    fun setManualEyepieceFocalLength(value: Double) { _manualEyepieceFocalLength.value = value.coerceAtLeast(1.0) }
    fun setManualEyepieceApparentFov(value: Double) { _manualEyepieceApparentFov.value = value.coerceAtLeast(1.0) }
    /**
     * Typing a magnification or objective marks the binoculars as manual but leaves
     * binocularSelection as it is.
     */
    fun setManualBinocularsMagnification(value: Double) {
        _manualBinocularsMagnification.value = value.coerceAtLeast(1.0)
        _useManualBinoculars.value = true
    }
    fun setManualBinocularsObjective(value: Double) {
        _manualBinocularsObjectiveMm.value = value.coerceAtLeast(1.0)
        _useManualBinoculars.value = true
    }
    /**
     * Sets the optics type directly; a later selectEquipmentCombination to a camera combination
     * overrides it.
     */
    fun setOpticsType(type: OpticsType) { _opticsType.value = type }
    fun setGuided(guided: Boolean) { _isGuided.value = guided }
    fun setDsoFramingMode(mode: DsoFramingMode) { _dsoFramingMode.value = mode }
    /**
     * For example, setDeclination(-120.0) stores -90.0 and setExposureTime(0.5) stores 1.0.
     */
    fun setDeclination(value: Double) { _declination.value = value.coerceIn(-90.0, 90.0) }
    fun setExposureTime(value: Double) { _exposureTimeSeconds.value = value.coerceIn(1.0, 3600.0) }
    /**
     * setNumberOfFrames(5000) stores 1000, and setSingleFrameSnr(0.0) stores 0.1.
     */
    fun setNumberOfFrames(value: Int) { _numberOfFrames.value = value.coerceIn(1, 1000) }
    fun setSingleFrameSnr(value: Double) { _singleSubSnr.value = value.coerceIn(0.1, 100.0) }
}
