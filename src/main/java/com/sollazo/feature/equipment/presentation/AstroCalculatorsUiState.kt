/*
 * Holds a single immutable snapshot of everything the astro calculators screen shows: saved
 * equipment lists, the current selections, the manual optical and sensor values, the framing and
 * sky-rendering options, the stacking and exposure inputs, and the stored calculation results.
 * Every property has a default, so an empty constructor call gives a complete starting state.
 * Because it is a data class, a change is made by producing a new instance with copy, which leaves
 * the earlier snapshot untouched. Bitmaps and the calculation results default to null, and the
 * bitmap and size maps default to empty.
 */
package com.sollazo.feature.equipment.presentation

import android.graphics.Bitmap
import com.sollazo.feature.equipment.domain.model.DsoFramingCalculation
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.FovCalculation
import com.sollazo.feature.equipment.domain.model.FramingObject
import com.sollazo.feature.equipment.domain.model.ImageScaleCalculation
import com.sollazo.feature.equipment.domain.model.IntegrationTimeCalculation
import com.sollazo.feature.equipment.domain.model.MaxExposureCalculation
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject
import com.sollazo.feature.equipment.domain.model.SnrStackingCalculation

/**
 * The derived defaults agree with their manual inputs: 10x binoculars with 50 mm objectives give
 * an exit pupil of 50 / 10 = 5.0 mm and a true field of 65 / 10 = 6.5 degrees, which are the two
 * stored defaults. Likewise, a crop factor of 1.0 keeps the 50 mm equivalent focal length equal to
 * the 50 mm focal length. When one input changes through copy, the matching derived field keeps
 * its old value unless it is set in the same copy. The selected* fields are nullable and default
 * to null, so the manual values are the only figures present until an item is chosen.
 */
data class AstroCalculatorsUiState(
    val cameras: List<Equipment.Camera> = emptyList(),
    val lenses: List<Equipment.Lens> = emptyList(),
    val telescopes: List<Equipment.Telescope> = emptyList(),
    val eyepieces: List<Equipment.Eyepiece> = emptyList(),
    val binoculars: List<Equipment.Binoculars> = emptyList(),
    val selectedCamera: Equipment.Camera? = null,
    val selectedIntegratedImagingMode: Equipment.IntegratedImagingMode? = null,
    val selectedLens: Equipment.Lens? = null,
    val selectedTelescope: Equipment.Telescope? = null,
    val selectedEyepiece: Equipment.Eyepiece? = null,
    val selectedBinoculars: Equipment.Binoculars? = null,
    val focalLengthMm: Double = 50.0,
    val apertureMm: Double = 80.0,
    val barlowFactor: Double = 1.0,

    val sensorWidthMm: Double = 23.5,
    val sensorHeightMm: Double = 15.6,
    val pixelSizeMicrons: Double = 3.9,
    val equivalentFocalLengthMm: Double = 50.0,
    val cropFactor: Double = 1.0,
    val manualBinocularsMagnification: Double = 10.0,
    val manualBinocularsObjectiveMm: Double = 50.0,
    val manualBinocularsApparentFovDegrees: Double = 65.0,
    val binocularsTrueFovDegrees: Double = 6.5,
    val binocularsExitPupilMm: Double = 5.0,
    val useManualBinoculars: Boolean = false,
    val manualEyepieceFocalLengthMm: Double = 25.0,
    val manualEyepieceApparentFovDegrees: Double = 52.0,
    val manualVisualTrueFovDegrees: Double = 1.0,
    
    val dsoFramingMode: DsoFramingMode = DsoFramingMode.IMAGING,
    val equipmentCombination: EquipmentCombination = EquipmentCombination.CAMERA_LENS,
    val visualFovCalculation: com.sollazo.feature.equipment.domain.model.FovCalculation? = null,
    
    // UI indicators for where data came from
    val cameraPresetName: String? = null,
    val opticsPresetName: String? = null,
    val showResetOptics: Boolean = false,

    val showResetSensor: Boolean = false,

    val showResetBinoculars: Boolean = false,
    val showResetEyepiece: Boolean = false,
    val opticsType: OpticsType = OpticsType.LENS,
    val isGuided: Boolean = false,
    val declinationDegrees: Double = 0.0,
    val exposureTimeSeconds: Double = 60.0,
    val numberOfFrames: Int = 30,
    val singleFrameSnr: Double = 5.0,
    val selectedFramingObject: SelectedFramingObject = SelectedFramingObject.defaultPreset,
    val currentObjectSize: FramingObjectSize = FramingObjectSize(189.1, 61.7),
    val currentObjectBitmap: android.graphics.Bitmap? = null,
    val dynamicObjectBitmaps: Map<FramingObject, android.graphics.Bitmap> = emptyMap(),
    val dynamicObjectSizes: Map<FramingObject, FramingObjectSize> = emptyMap(),
    val isRealSkyEnabled: Boolean = true,
    val realSkyBitmap: android.graphics.Bitmap? = null,
    val isRealSkyLoading: Boolean = false,
    val realSkyExposureCompensation: Double = 0.0,
    val lightPollutionSimulationEnabled: Boolean = true,
    val showLandscapeAtmosphere: Boolean = false,
    val fovLandscapeType: FovLandscapeType = FovLandscapeType.TOPOGRAPHIC,
    val showBelowHorizonWarning: Boolean = false,
    val flipHorizontal: Boolean = false,
    val flipVertical: Boolean = false,
    val fieldRotationDegrees: Float = 0f,
    
    // Stored calculation results
    val maxExposure: MaxExposureCalculation? = null,
    val imageScale: ImageScaleCalculation? = null,
    val snrStacking: SnrStackingCalculation? = null,
    val integrationTime: IntegrationTimeCalculation? = null,
    val dsoFraming: DsoFramingCalculation? = null,
    val opticalSetup: OpticalSetupCalculation? = null,

    // Star Trails state
    val starTrailsMode: Boolean = false,
    val starTrailsExposure: Float = 30f,
    val starTrailsBitmap: android.graphics.Bitmap? = null,
    val isGeneratingTrails: Boolean = false,
    val starTrailsProgress: Float = 0f,
    val showStarTrailsPreview: Boolean = false,
    val previewIsInput: Boolean = false
)
