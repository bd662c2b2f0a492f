package com.sollazo.feature.equipment.presentation

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import kotlin.math.abs
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AstroCalculatorsViewModel(
    private val equipmentRepository: EquipmentRepository,
    private val prefs: SharedPreferences
) : ViewModel() {

    /**
     * Runs on viewModelScope. The finally block always refreshes and bumps the counter, even if
     * reading prefs or the repository throws partway.
     */
    fun loadPersistedState() {
        viewModelScope.launch {
            try {
                // Base state
                prefs.getString("astro_calc_selected_tab", null)?.let { value ->
                    runCatching { CalculatorTab.valueOf(value) }.getOrNull()
                }?.let { _selectedTab.value = it }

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

                _isGuided.value = prefs.getBoolean("astro_calc_is_guided", _isGuided.value)
                // Each restored size is clamped to its parameter range, so a stored value outside
                // the range cannot reach state.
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

                val savedDeclination = getPrefFloat(_declination.value, "astro_calc_declination_deg")
                // Declination is held to the celestial range of -90 to +90 degrees.
                _declination.value = savedDeclination.coerceIn(-90.0, 90.0)

                val savedExposure = getPrefFloat(_exposureTimeSeconds.value, "astro_calc_exposure_time_seconds")
                _exposureTimeSeconds.value = savedExposure.coerceIn(1.0, 3600.0)

                val savedFrames = prefs.getInt("astro_calc_number_of_frames", _numberOfFrames.value)
                // Frame count stays between 1 and 1000, so a stored 0 becomes 1.
                _numberOfFrames.value = savedFrames.coerceIn(1, 1000)

                val savedSingleSnr = getPrefFloat(_singleSubSnr.value, "astro_calc_single_frame_snr")
                _singleSubSnr.value = savedSingleSnr.coerceIn(0.1, 100.0)

                _selectedFramingObject.value = loadSelectedFramingObject()
                _realSkyExposureCompensation.value = getPrefFloat(_realSkyExposureCompensation.value, "astro_calc_real_sky_exposure")
                    .coerceIn(-4.0, 4.0)
                _fovLightPollutionSyncEnabled.value = prefs.getBoolean(
                    "sky_quality_light_pollution_simulation_enabled",
                    true
                )
                _fovShowStarNumbers.value = prefs.getBoolean("astro_calc_show_landscape_atmosphere", false)
                // Unknown or missing landscape names fall back to TOPOGRAPHIC.
                _fovLandscapeType.update {
                    val stored = prefs.getString("astro_calc_fov_landscape_type", null)
                    FovLandscapeType.entries.firstOrNull { type -> type.name == stored }
                        ?: FovLandscapeType.TOPOGRAPHIC
                }
                _starTrailsStackMode.value = prefs.getBoolean("astro_calc_flip_horizontal", false)
                _starTrailsUseCurrentImage.value = prefs.getBoolean("astro_calc_flip_vertical", false)
                _starTrailsFieldRotationSeconds.value = prefs.getFloat("astro_calc_field_rotation", 0f)

                // Ids default to -1. Only positive ids are looked up below, so a missing, zero or
                // negative id leaves that item null.
                val camId = prefs.getLong("astro_calc_camera_id", -1L)
                val lensId = prefs.getLong("astro_calc_lens_id", -1L)
                val telId = prefs.getLong("astro_calc_telescope_id", -1L)
                val eyepieceId = prefs.getLong("astro_calc_eyepiece_id", -1L)
                val binocularsId = prefs.getLong("astro_calc_binoculars_id", -1L)
                val restoredImagingMode = prefs.getString("astro_calc_integrated_imaging_mode_id", null)

                val camera = if (camId > 0) equipmentRepository.getCameraById(camId) else null
                val lens = if (lensId > 0) equipmentRepository.getLensById(lensId) else null
                val telescope = if (telId > 0) equipmentRepository.getTelescopeById(telId) else null
                val eyepiece = if (eyepieceId > 0) equipmentRepository.getEyepieceById(eyepieceId) else null
                val binoculars = if (binocularsId > 0) equipmentRepository.getBinocularsById(binocularsId) else null
                // This is true when a mode id was stored, or when the restored focal length is
                // within 0.01 mm of the 50 mm default. For example, 50.005 counts and 50.02 does
                // not.
                val hasCustomImagingMode = restoredImagingMode != null ||
                    abs(_focalLength.value - 50.0) <= 0.01
                // This must run after the focal length is restored above, because it reads
                // _focalLength.
                _integratedImagingModeId.value = resolveImagingModeId(
                    camera = camera,
                    restoredModeId = restoredImagingMode,
                    focalLengthMm = _focalLength.value,
                    hasCustomCameraLens = hasCustomImagingMode
                )

                // Equipment is applied last, after every manual value and the imaging mode are
                // set.
                applyEquipmentSelection(camera, lens, telescope, eyepiece, binoculars)

            } finally {
                refreshCurrentObject()
                refreshDynamicThumbnails()
                isInitialized = false
                // The counter rises by one on every load, so collectors always see a new value.
                _refreshCount.update { it + 1 }
            }
        }
    }

}
