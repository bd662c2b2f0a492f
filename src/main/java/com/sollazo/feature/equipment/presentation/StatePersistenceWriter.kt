/*
 * Saves a PersistedState into the view model's SharedPreferences under fixed astro_calc_ keys,
 * using two edits: one for all scalar settings and equipment ids, then one that records the
 * selected framing object. Enums are stored by name, Doubles are narrowed to Float, and both edits
 * are applied asynchronously. Nothing is written while viewModel.isInitialized is true.
 */
package com.sollazo.feature.equipment.presentation

import android.content.SharedPreferences
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject

internal class StatePersistenceWriter(
    private val viewModel: AstroCalculatorsViewModel,
) {
    fun invoke(state: AstroCalculatorsViewModel.PersistedState) {
        // This guard turns the whole method into a no-op whenever isInitialized is true, including
        // the framing-object edit below.
        if (viewModel.isInitialized) return
        viewModel.sharedPreferences.edit().apply {
            // The value is stored by enum name, so renaming a constant leaves older saved values
            // that no longer match any name when read back.
            putString("astro_calc_selected_tab", state.selectedTab.name)
            putString(
                "astro_calc_equipment_combination",
                state.equipmentCombination.name
            )
            putString("astro_calc_optics_type", state.opticsType.name)
            putBoolean("astro_calc_is_guided", state.isGuided)
            putString("astro_calc_dso_framing_mode", state.dsoFramingMode.name)
            // SharedPreferences has no double type, so each Double is narrowed to Float with about
            // seven significant digits; for example, 0.123456789 is saved as about 0.12345679.
            putFloat("astro_calc_focal_length_mm", state.focalLengthMm.toFloat())
            putFloat("astro_calc_aperture_mm", state.apertureMm.toFloat())
            putFloat("astro_calc_barlow_factor", state.barlowFactor.toFloat())
            putFloat("astro_calc_sensor_width_mm", state.sensorWidthMm.toFloat())
            putFloat("astro_calc_sensor_height_mm", state.sensorHeightMm.toFloat())
            putFloat("astro_calc_pixel_size_microns", state.pixelSizeMicrons.toFloat())
            putFloat("astro_calc_manual_bino_mag", state.manualBinocularsMagnification.toFloat())
            putFloat("astro_calc_manual_bino_objective_mm", state.manualBinocularsObjectiveMm.toFloat())
            putFloat("astro_calc_manual_bino_app_fov", state.manualBinocularsApparentFovDegrees.toFloat())
            putBoolean("astro_calc_manual_bino_enabled", state.useManualBinoculars)
            putFloat("astro_calc_manual_eyepiece_fl_mm", state.manualEyepieceFocalLengthMm.toFloat())
            putFloat("astro_calc_manual_eyepiece_afov", state.manualEyepieceApparentFovDegrees.toFloat())
            putFloat(
                "astro_calc_declination_deg",
                state.declinationDegrees.toFloat()
            )
            putFloat(
                "astro_calc_exposure_time_seconds",
                state.exposureTimeSeconds.toFloat()
            )
            // The frame count is already an Int and is stored without conversion.
            putInt("astro_calc_number_of_frames", state.numberOfFrames)
            putFloat("astro_calc_single_frame_snr", state.singleFrameSnr.toFloat())
            putFloat(
                "astro_calc_real_sky_exposure",
                state.realSkyExposureCompensation.toFloat()
            )
            // An id of -1 means no selection, as set by PersistedStateBuilder.
            putLong("astro_calc_camera_id", state.selectedCameraId)
            putLong("astro_calc_lens_id", state.selectedLensId)
            putLong("astro_calc_telescope_id", state.selectedTelescopeId)
            putLong("astro_calc_eyepiece_id", state.selectedEyepieceId)
            putLong("astro_calc_binoculars_id", state.selectedBinocularsId)
            // On Android, putString with a null value removes the key, so an absent imaging mode
            // id clears any earlier one.
            putString(
                "astro_calc_integrated_imaging_mode_id",
                state.selectedIntegratedImagingModeId,
            )
            // Editor.apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting failure.
            apply()
        }

        // Each kind of framing object keeps its own keys and clears those of the other kinds
        val sharedPreferences = viewModel.sharedPreferences
        // The framing keys go through a second editor, so they are applied separately from the
        // settings above.
        when (val value = state.selectedFramingObject) {
            is SelectedFramingObject.Preset -> {
                sharedPreferences.edit().apply {
                    // A preset is saved by its enum name.
                    putString("astro_calc_selected_framing_object", value.framingObject.name)
                    remove("astro_calc_search_object_id")
                    remove("astro_calc_search_object_name")
                    remove("astro_calc_search_object_type")
                    remove("astro_calc_custom_ra_radians")
                    remove("astro_calc_custom_dec_radians")
                    apply()
                }
            }
            is SelectedFramingObject.SearchResult -> {
                sharedPreferences.edit().apply {
                    remove("astro_calc_selected_framing_object")
                    // A search result is saved as its id, display name and object type strings.
                    putString("astro_calc_search_object_id", value.celestialObjectId)
                    putString("astro_calc_search_object_name", value.displayName)
                    putString("astro_calc_search_object_type", value.objectType)
                    remove("astro_calc_custom_ra_radians")
                    remove("astro_calc_custom_dec_radians")
                    apply()
                }
            }
            is SelectedFramingObject.CustomCoordinates -> {
                sharedPreferences.edit().apply {
                    remove("astro_calc_selected_framing_object")
                    remove("astro_calc_search_object_id")
                    remove("astro_calc_search_object_name")
                    remove("astro_calc_search_object_type")
                    // The coordinates are passed to putFloat as they are, in radians, with no
                    // conversion.
                    putFloat("astro_calc_custom_ra_radians", value.raRadians)
                    putFloat("astro_calc_custom_dec_radians", value.decRadians)
                    apply()
                }
            }
        }
    }
}
