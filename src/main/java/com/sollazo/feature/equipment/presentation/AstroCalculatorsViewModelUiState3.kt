/*
 * Derives every number the astronomy calculator screen shows from one snapshot of user inputs,
 * selected equipment presets and preview flags, and builds a new AstroCalculatorsUiState from
 * them. Data moves one way: sensor and optics inputs become an effective focal length; that feeds
 * image scale, exposure limits, framing and optical-setup results; comparing the manual inputs
 * with the selected presets then sets which reset buttons show. The function reads no shared
 * mutable state and needs no call order, so it can run again on every input change. A result that
 * cannot be computed is left null.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.DsoFramingCalculation
import com.sollazo.feature.equipment.domain.model.FovCalculation
import com.sollazo.feature.equipment.domain.model.ImageScaleCalculation
import com.sollazo.feature.equipment.domain.model.IntegrationTimeCalculation
import com.sollazo.feature.equipment.domain.model.MaxExposureCalculation
import com.sollazo.feature.equipment.domain.model.SnrStackingCalculation
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt

/**
 * Derives the whole calculator screen state from the current inputs and returns a new value
 * without side effects. flags carries, in order, the preview's horizontal flip, its vertical flip
 * and the field rotation in degrees.
 */
internal fun buildAstroCalculatorsUiState(
    inputs: AstroCalculatorsViewModel.CombinedInputs,
    framingMode: DsoFramingMode,
    combination: EquipmentCombination,
    preliminary: PreliminaryState,
    flags: Triple<Boolean, Boolean, Float>,
): AstroCalculatorsUiState {
    val isLandscapePreviewActive = preliminary.isLandscapePreviewActive
    val landscapeType = preliminary.landscapeType
    val previewIsInput = preliminary.previewIsInput
    val showStarTrailsPreviewFromPrefs = preliminary.showStarTrailsPreview
    // The star-trails preview flag is on only when the landscape preview is active and the stored
    // preference is on. Turning the landscape preview off hides trails without changing the
    // preference.
    val showStarTrailsPreview = isLandscapePreviewActive && showStarTrailsPreviewFromPrefs
    val starTrailsState = preliminary.starTrailsState

    val presetLists = inputs.presetLists
    val inputParams = inputs.inputParams
    val presets = inputs.presets
    val calculatorInputs = inputs.calculatorInputs
    val equipment = inputs.equipment
    val manualBinocularParams = inputs.manualBinocularParams
    val manualEyepieceParams = inputs.manualEyepieceParams

    val framingObject = presets.framingObject
    val objectSize = presets.objectSize
    val opticsType = presets.opticsType
    val isGuided = presets.isGuided

    val focalLengthMm = inputParams.focalLengthMm
    val apertureMm = inputParams.apertureMm
    val barlowFactor = inputParams.barlowFactor
    val sensorWidthMm = inputParams.sensorWidthMm
    val sensorHeightMm = inputParams.sensorHeightMm
    val pixelSizeMicrons = inputParams.pixelSizeMicrons

    // Only the two telescope combinations apply the Barlow factor. For example, 1000 mm with a 2×
    // Barlow gives 2000 mm. CAMERA_LENS and BINOCULARS keep the raw focal length even if a Barlow
    // value is set.
    val effectiveFocalLength = when (combination) {
        EquipmentCombination.CAMERA_TELESCOPE,
        EquipmentCombination.TELESCOPE_EYEPIECE -> focalLengthMm * barlowFactor
        else -> focalLengthMm
    }
    // With a 23.5 × 15.6 mm sensor, the diagonal is about 28.21 mm and the crop factor is about
    // 1.534. A zero diagonal gives a crop factor of 1.0, so no division by zero happens.
    val sensorDiagonalMm = sqrt(sensorWidthMm * sensorWidthMm + sensorHeightMm * sensorHeightMm)
    // Crop factor relative to the 43.27 mm full-frame diagonal
    val cropFactor = if (sensorDiagonalMm > 0.0) 43.27 / sensorDiagonalMm else 1.0
    val equivalentFocalLength = effectiveFocalLength * cropFactor
    // Because of sign().toInt(), a NaN focal length fails this check as well as zero or a negative
    // value. Every scale, FOV and exposure result further down depends on this flag.
    val canCalculateScale = effectiveFocalLength.sign.toInt() > 0 &&
        pixelSizeMicrons > 0.0 &&
        sensorWidthMm > 0.0 &&
        sensorHeightMm > 0.0

    val imageScale = if (canCalculateScale) {
        // For example, 3.76 µm pixels at 500 mm give 3.76 × 206.265 / 500 ≈ 1.55 arcsec per pixel.
        val scaleArcsecPerPixel = (pixelSizeMicrons * 206.265) / effectiveFocalLength
        // This is the exact angle the sensor edge covers through the lens, not a small-angle
        // approximation. A 23.5 mm width at 500 mm gives 2·atan(0.0235) ≈ 2.69°.
        val fovWidthDegrees = 2.0 * Math.toDegrees(atan(sensorWidthMm / (2.0 * effectiveFocalLength)))
        val fovHeightDegrees = 2.0 * Math.toDegrees(atan(sensorHeightMm / (2.0 * effectiveFocalLength)))
        // The bands are checked from coarse to fine with strict greater-than tests, so a value
        // exactly on a boundary drops into the finer band. Exactly 4.0 is UNDERSAMPLED, and the
        // 1.55 from the example is OPTIMAL.
        val samplingQuality = when {
            scaleArcsecPerPixel > 4.0 -> ImageScaleCalculation.SamplingQuality.SEVERELY_UNDERSAMPLED
            scaleArcsecPerPixel > 2.5 -> ImageScaleCalculation.SamplingQuality.UNDERSAMPLED
            scaleArcsecPerPixel > 1.0 -> ImageScaleCalculation.SamplingQuality.OPTIMAL
            scaleArcsecPerPixel > 0.5 -> ImageScaleCalculation.SamplingQuality.OVERSAMPLED
            else -> ImageScaleCalculation.SamplingQuality.SEVERELY_OVERSAMPLED
        }
        ImageScaleCalculation(
            focalLengthMm = effectiveFocalLength,
            pixelSizeMicrons = pixelSizeMicrons,
            sensorWidthMm = sensorWidthMm,
            sensorHeightMm = sensorHeightMm,
            scaleArcsecondsPerPixel = scaleArcsecPerPixel,
            fovWidthDegrees = fovWidthDegrees,
            fovHeightDegrees = fovHeightDegrees,
            samplingQuality = samplingQuality,
        )
    } else {
        null
    }

    val eyepiece = equipment.eyepiece
    val binoculars = equipment.binoculars
    val camera = equipment.camera
    val lens = equipment.lens
    val telescope = equipment.telescope
    val integratedImagingModeId = equipment.integratedImagingModeId

    // The preset-based visual FOV needs both a telescope and an eyepiece with positive focal
    // lengths. The Barlow factor is passed through whatever the combination is.
    val fovCalculation = if (
        eyepiece != null &&
        telescope != null &&
        telescope.focalLengthMm > 0.0 &&
        eyepiece.focalLengthMm > 0.0
    ) {
        FovCalculation.create(
            telescope = telescope,
            eyepiece = eyepiece,
            focalLengthMultiplier = barlowFactor,
        )
    } else {
        null
    }

    // The manual eyepiece true FOV is the apparent FOV divided by the magnification. For example,
    // 1000 mm with a 25 mm eyepiece gives 40×, and a 50° eyepiece then gives 1.25°. When either
    // focal length is not positive, the value is a fixed 1.0°, and VISUAL framing below still uses
    // it.
    val eyepieceTrueFovDegrees = if (effectiveFocalLength > 0.0 && manualEyepieceParams.focalLengthMm > 0.0) {
        val magnification = effectiveFocalLength / manualEyepieceParams.focalLengthMm
        manualEyepieceParams.apparentFovDegrees / magnification
    } else {
        1.0
    }

    val magnificationBinos = manualBinocularParams.magnification
    // Precedence: manual parameters win whenever useManual is set. Otherwise a selected preset's
    // stated true FOV is used, then its apparent FOV divided by its own magnification, and last
    // the manual values. With no preset selected, the manual values are used.
    val binocularTrueFov = if (manualBinocularParams.useManual) {
        manualBinocularParams.apparentFovDegrees / magnificationBinos
    } else if (binoculars != null) {
        (binoculars.trueFovDegrees
            ?: (binoculars.apparentFovDegrees?.div(binoculars.magnification))
            ?: (manualBinocularParams.apparentFovDegrees / magnificationBinos))
    } else {
        manualBinocularParams.apparentFovDegrees / magnificationBinos
    }
    // The exit pupil always comes from the manual parameters, even when a binocular preset is
    // selected. For example, a 50 mm objective at 10× gives 5 mm.
    val exitPupilBinos = manualBinocularParams.objectiveMm / manualBinocularParams.magnification

    // Exposure limits are produced only when scale inputs are valid. They are skipped only for a
    // guided telescope; an unguided telescope or any other optics type gets them.
    val maxExposure = if (canCalculateScale) {
        if (opticsType != OpticsType.TELESCOPE || !isGuided) {
            val declination = calculatorInputs.declination
            var cosDecl = cos(Math.toRadians(declination))
            // The cosine is floored at 0.1 so that near the poles, or past ±90°, the limits
            // stretch by at most 10×. At 60° declination, cos is 0.5 and the limits double.
            if (cosDecl < 0.1) cosDecl = 0.1
            // At 500 mm, 3.76 µm and 0° declination: the 500 rule gives 1.0 s, the 300 rule gives
            // 0.6 s, and NPF gives 500 × 3.76 / (500 × 3.88) ≈ 0.97 s.
            val rule300Raw = (300.0 / effectiveFocalLength) / cosDecl
            // Simplified NPF rule
            val npfRaw = (500.0 * pixelSizeMicrons / (effectiveFocalLength * 3.88)) / cosDecl
            // Each result is clamped to the range 0.1 s to 3600 s after the declination
            // correction.
            val rule500 = ((500.0 / effectiveFocalLength) / cosDecl).coerceIn(0.1, 3600.0)
            val rule300 = rule300Raw.coerceIn(0.1, 3600.0)
            val npf = npfRaw.coerceIn(0.1, 3600.0)
            MaxExposureCalculation(
                focalLengthMm = effectiveFocalLength,
                pixelSizeMicrons = pixelSizeMicrons,
                declinationDegrees = declination,
                rule500Seconds = rule500,
                rule300Seconds = rule300,
                npfRuleSeconds = npf,
            )
        } else {
            null
        }
    } else {
        null
    }

    val frames = calculatorInputs.frames
    // Stacked SNR grows with the square root of the frame count. For example, SNR 5 over 16 frames
    // gives 20, an improvement of 4×. Zero frames give a stacked SNR of 0.
    val snrCalculation = SnrStackingCalculation(
        singleFrameSnr = calculatorInputs.snr,
        numberOfFrames = frames,
        stackedSnr = calculatorInputs.snr * sqrt(frames.toDouble()),
        improvementFactor = sqrt(frames.toDouble()),
    )

    // Session minutes add 5 s to each frame on top of the exposure. For example, 30 frames of 120
    // s give 3600 s integrated and (125 × 30) / 60 = 62.5 minutes.
    val integrationCalculation = IntegrationTimeCalculation(
        exposureTimeSeconds = calculatorInputs.exposure,
        numberOfFrames = frames,
        totalIntegrationSeconds = calculatorInputs.exposure * frames,
        totalSessionMinutes = ((calculatorInputs.exposure + 5.0) * frames) / 60.0,
    )

    // The branches are checked in order. Binoculars win whatever the framing mode is. An IMAGING
    // mode with no image scale does not match the VISUAL branch, so it ends in null.
    val framingCalculation = when {
        // Binoculars give a circular field, so the same true FOV is passed as both width and
        // height.
        combination == EquipmentCombination.BINOCULARS -> {
            DsoFramingCalculation.create(
                objectName = framingObject.displayName,
                objectWidthArcminutes = objectSize.widthArcmin,
                objectHeightArcminutes = objectSize.heightArcmin,
                fovWidthDegrees = binocularTrueFov,
                fovHeightDegrees = binocularTrueFov,
            )
        }

        framingMode == DsoFramingMode.IMAGING && imageScale != null -> {
            DsoFramingCalculation.create(
                objectName = framingObject.displayName,
                objectWidthArcminutes = objectSize.widthArcmin,
                objectHeightArcminutes = objectSize.heightArcmin,
                fovWidthDegrees = imageScale.fovWidthDegrees,
                fovHeightDegrees = imageScale.fovHeightDegrees,
            )
        }

        // VISUAL framing uses the manual eyepiece true FOV, which may be the 1.0° fallback when
        // the focal lengths are missing.
        framingMode == DsoFramingMode.VISUAL -> {
            DsoFramingCalculation.create(
                objectName = framingObject.displayName,
                objectWidthArcminutes = objectSize.widthArcmin,
                objectHeightArcminutes = objectSize.heightArcmin,
                fovWidthDegrees = eyepieceTrueFovDegrees,
                fovHeightDegrees = eyepieceTrueFovDegrees,
            )
        }

        // Any framing mode other than IMAGING or VISUAL falls back to the sensor FOV when one
        // exists.
        imageScale != null -> {
            DsoFramingCalculation.create(
                objectName = framingObject.displayName,
                objectWidthArcminutes = objectSize.widthArcmin,
                objectHeightArcminutes = objectSize.heightArcmin,
                fovWidthDegrees = imageScale.fovWidthDegrees,
                fovHeightDegrees = imageScale.fovHeightDegrees,
            )
        }

        else -> {
            null
        }
    }

    // The telescope branches need a positive aperture because it is used as a divisor and as the
    // input to log10. Only CAMERA_TELESCOPE and CAMERA_LENS also need valid sensor data.
    val opticalSetupCalculation = when {
        combination == EquipmentCombination.CAMERA_TELESCOPE &&
            canCalculateScale &&
            apertureMm > 0.0 -> {
            // A 100 mm aperture gives 1.16 arcsec resolution.
            val resolutionArcsec = 116.0 / apertureMm
            // Minimum magnification for a 7 mm exit pupil
            val minUsefulMagnification = apertureMm / 7.0
            // This squares the minimum useful magnification, so 100 mm gives (100 / 7)² ≈ 204.
            val lightGatheringPower = minUsefulMagnification.pow(2)
            // Depth of focus 2.2 * lambda * N^2 with lambda = 550 nm given in mm
            val depthOfFocusMm = (effectiveFocalLength / apertureMm).pow(2) * 2.2 * 0.00055
            // A 100 mm aperture gives 2 + 5 × 2 = magnitude 12, and the maximum useful
            // magnification is 200×.
            val limitingMagnitude = 2.0 + 5.0 * log10(apertureMm)
            val maxUsefulMagnification = apertureMm * 2.0
            val scaleArcsecPerPixel = (pixelSizeMicrons * 206.265) / effectiveFocalLength
            val fovWidthDegrees = 2.0 * Math.toDegrees(atan(sensorWidthMm / (2.0 * effectiveFocalLength)))
            val fovHeightDegrees = 2.0 * Math.toDegrees(atan(sensorHeightMm / (2.0 * effectiveFocalLength)))
            // Sampling counts as optimal when one pixel covers at most half the resolution. For
            // example, 100 mm aperture and 1000 mm focal length with 3.76 µm pixels give about
            // 0.78 arcsec per pixel against a 0.58 target, so the result is false and about 1.5
            // pixels are needed per resolved element.
            val targetResolutionArcsec = resolutionArcsec / 2.0
            val isOptimal = scaleArcsecPerPixel <= targetResolutionArcsec
            val pixelsNeeded = resolutionArcsec / scaleArcsecPerPixel
            val samplingQuality = when {
                scaleArcsecPerPixel > 4.0 -> OpticalSetupCalculation.SeeingBasedSamplingQuality.SEVERELY_UNDERSAMPLED
                scaleArcsecPerPixel > 2.5 -> OpticalSetupCalculation.SeeingBasedSamplingQuality.UNDERSAMPLED
                scaleArcsecPerPixel > 1.0 -> OpticalSetupCalculation.SeeingBasedSamplingQuality.OPTIMAL
                scaleArcsecPerPixel > 0.5 -> OpticalSetupCalculation.SeeingBasedSamplingQuality.OVERSAMPLED
                else -> OpticalSetupCalculation.SeeingBasedSamplingQuality.SEVERELY_OVERSAMPLED
            }
            OpticalSetupCalculation(
                isVisualSetup = true,
                fovWidthDegrees = fovWidthDegrees,
                fovHeightDegrees = fovHeightDegrees,
                scaleArcsecondsPerPixel = scaleArcsecPerPixel,
                samplingQuality = samplingQuality,
                visualResolutionArcsec = resolutionArcsec,
                visualLightGatheringPower = lightGatheringPower,
                visualDepthOfFocusMm = depthOfFocusMm,
                visualLimitingMagnitude = limitingMagnitude,
                visualMinUsefulMagnification = minUsefulMagnification,
                visualMaxUsefulMagnification = maxUsefulMagnification,
                visualApertureMm = apertureMm,
                visualIsCurrentSamplingOptimal = isOptimal,
                visualPixelsNeededPerResolvedElement = pixelsNeeded,
            )
        }

        // This branch uses the raw focal length, which for CAMERA_LENS equals
        // effectiveFocalLength. All aperture-based fields are null because a lens carries no
        // aperture input here.
        combination == EquipmentCombination.CAMERA_LENS && canCalculateScale -> {
            val scaleArcsecPerPixel = (pixelSizeMicrons * 206.265) / focalLengthMm
            val fovWidthDegrees = 2.0 * Math.toDegrees(atan(sensorWidthMm / (2.0 * focalLengthMm)))
            val fovHeightDegrees = 2.0 * Math.toDegrees(atan(sensorHeightMm / (2.0 * focalLengthMm)))
            val samplingQuality = when {
                scaleArcsecPerPixel > 4.0 -> OpticalSetupCalculation.SeeingBasedSamplingQuality.SEVERELY_UNDERSAMPLED
                scaleArcsecPerPixel > 2.5 -> OpticalSetupCalculation.SeeingBasedSamplingQuality.UNDERSAMPLED
                scaleArcsecPerPixel > 1.0 -> OpticalSetupCalculation.SeeingBasedSamplingQuality.OPTIMAL
                scaleArcsecPerPixel > 0.5 -> OpticalSetupCalculation.SeeingBasedSamplingQuality.OVERSAMPLED
                else -> OpticalSetupCalculation.SeeingBasedSamplingQuality.SEVERELY_OVERSAMPLED
            }
            OpticalSetupCalculation(
                isVisualSetup = false,
                fovWidthDegrees = fovWidthDegrees,
                fovHeightDegrees = fovHeightDegrees,
                scaleArcsecondsPerPixel = scaleArcsecPerPixel,
                samplingQuality = samplingQuality,
                visualResolutionArcsec = null,
                visualLightGatheringPower = null,
                visualDepthOfFocusMm = null,
                visualLimitingMagnitude = null,
                visualMinUsefulMagnification = null,
                visualMaxUsefulMagnification = null,
                visualApertureMm = null,
                visualIsCurrentSamplingOptimal = null,
                visualPixelsNeededPerResolvedElement = null,
            )
        }

        // The eyepiece branch does not need sensor data. It sets FOV and scale to 0 and fixes
        // sampling at OPTIMAL, and only the aperture-based fields carry computed values.
        combination == EquipmentCombination.TELESCOPE_EYEPIECE &&
            effectiveFocalLength > 0.0 &&
            apertureMm > 0.0 -> {
            val visualMinMagnification = apertureMm / 7.0
            val visualLightGathering = visualMinMagnification.pow(2)
            val visualDepthOfFocus = (effectiveFocalLength / apertureMm).pow(2) * 2.2 * 0.00055
            val visualLimitingMag = 2.0 + 5.0 * log10(apertureMm)
            OpticalSetupCalculation(
                isVisualSetup = true,
                fovWidthDegrees = 0.0,
                fovHeightDegrees = 0.0,
                scaleArcsecondsPerPixel = 0.0,
                samplingQuality = OpticalSetupCalculation.SeeingBasedSamplingQuality.OPTIMAL,
                visualResolutionArcsec = 116.0 / apertureMm,
                visualLightGatheringPower = visualLightGathering,
                visualDepthOfFocusMm = visualDepthOfFocus,
                visualLimitingMagnitude = visualLimitingMag,
                visualMinUsefulMagnification = visualMinMagnification,
                visualMaxUsefulMagnification = apertureMm * 2.0,
                visualApertureMm = apertureMm,
                visualIsCurrentSamplingOptimal = null,
                visualPixelsNeededPerResolvedElement = null,
            )
        }

        else -> {
            null
        }
    }

    // The active integrated imaging mode and its sensor geometry are looked up by ID and are null
    // when no camera is selected.
    val imagingRigActiveMode = camera?.findMode(integratedImagingModeId)
    val imagingRigActiveSensorGeometry = camera?.computeSensorGeometry(integratedImagingModeId)
    // The camera focal length comes from the active mode first. If none is found, a camera with no
    // integrated modes uses its built-in focal length, and otherwise the primary mode's focal
    // length is used, which may be null.
    val effectiveCameraFocalLengthMm = camera?.let { cam ->
        imagingRigActiveMode?.focalLengthMm
            ?: if (cam.integratedImagingModes.isEmpty()) {
                cam.builtInFocalLengthMm
            } else {
                cam.primaryImagingMode?.focalLengthMm
            }
    }
    // This flag drives showResetOptics. It compares against the camera's own focal length when the
    // camera has one, and otherwise against the lens or telescope preset, with a 0.01 mm
    // tolerance.
    val isFocalLengthMismatch = when (combination) {
        EquipmentCombination.CAMERA_LENS -> {
            if (camera != null &&
                camera.hasFocalLength &&
                effectiveCameraFocalLengthMm != null
            ) {
                abs(focalLengthMm - effectiveCameraFocalLengthMm) > 0.01
            } else {
                // Only the lens minimum focal length is compared, and only when it is positive.
                // With no lens selected, the result is false.
                lens?.focalLengthMinMm?.let { it > 0.0 && abs(focalLengthMm - it) > 0.01 } ?: false
            }
        }

        EquipmentCombination.CAMERA_TELESCOPE,
        EquipmentCombination.TELESCOPE_EYEPIECE -> {
            if (combination == EquipmentCombination.CAMERA_TELESCOPE &&
                camera != null &&
                camera.hasFocalLength &&
                effectiveCameraFocalLengthMm != null
            ) {
                abs(focalLengthMm - effectiveCameraFocalLengthMm) > 0.01
            } else {
                // Any Barlow factor other than 1 counts as a change by itself, even when focal
                // length and aperture still match the telescope preset.
                abs(barlowFactor - 1.0) > 0.01 ||
                    telescope?.let { tel ->
                        (tel.focalLengthMm > 0.0 && abs(focalLengthMm - tel.focalLengthMm) > 0.01) ||
                            (tel.apertureMm > 0.0 && abs(apertureMm - tel.apertureMm) > 0.01)
                    } ?: false
            }
        }

        EquipmentCombination.BINOCULARS -> false
    }
    // Sensor size is checked against the active mode's geometry when one exists, and otherwise
    // against the camera. Zero preset values are skipped. Pixel size uses a finer 0.001 µm
    // tolerance.
    val isSensorMismatch = camera?.let { cam ->
        val wMm = imagingRigActiveSensorGeometry?.sensorWidthMm ?: cam.sensorWidthMm
        val hMm = imagingRigActiveSensorGeometry?.sensorHeightMm ?: cam.sensorHeightMm
        (wMm > 0.0 && abs(sensorWidthMm - wMm) > 0.01) ||
            (hMm > 0.0 && abs(sensorHeightMm - hMm) > 0.01) ||
            (cam.computedPixelSizeMicrons.let { p -> p > 0.0 && abs(pixelSizeMicrons - p) > 0.001 })
    } ?: false

    // The binocular reset shows as soon as a preset is selected and manual values are switched on,
    // whatever those values are.
    val isBinocularsMismatch = binoculars != null && manualBinocularParams.useManual
    // The eyepiece focal length is compared within 0.01 mm and the apparent FOV within 0.1°.
    // Preset fields that are not positive are ignored.
    val isEyepieceMismatch = eyepiece?.let {
        (it.focalLengthMm > 0.0 && abs(manualEyepieceParams.focalLengthMm - it.focalLengthMm) > 0.01) ||
            (
                it.apparentFovDegrees > 0.0 &&
                    abs(manualEyepieceParams.apparentFovDegrees - it.apparentFovDegrees) > 0.1
                )
    } ?: false

    // flags is unpacked in order into horizontal flip, vertical flip and field rotation. The
    // landscape-active flag also becomes showLandscapeAtmosphere.
    return AstroCalculatorsUiState(
        cameras = presetLists.cameras,
        lenses = presetLists.lenses,
        telescopes = presetLists.telescopes,
        eyepieces = presetLists.eyepieces,
        binoculars = presetLists.binoculars,
        selectedCamera = camera,
        selectedIntegratedImagingMode = imagingRigActiveMode,
        selectedLens = lens,
        selectedTelescope = telescope,
        selectedEyepiece = eyepiece,
        selectedBinoculars = binoculars,
        focalLengthMm = focalLengthMm,
        apertureMm = apertureMm,
        barlowFactor = barlowFactor,
        sensorWidthMm = sensorWidthMm,
        sensorHeightMm = sensorHeightMm,
        pixelSizeMicrons = pixelSizeMicrons,
        equivalentFocalLengthMm = equivalentFocalLength,
        cropFactor = cropFactor,
        manualBinocularsMagnification = manualBinocularParams.magnification,
        manualBinocularsObjectiveMm = manualBinocularParams.objectiveMm,
        manualBinocularsApparentFovDegrees = manualBinocularParams.apparentFovDegrees,
        binocularsTrueFovDegrees = binocularTrueFov,
        binocularsExitPupilMm = exitPupilBinos,
        useManualBinoculars = manualBinocularParams.useManual,
        manualEyepieceFocalLengthMm = manualEyepieceParams.focalLengthMm,
        manualEyepieceApparentFovDegrees = manualEyepieceParams.apparentFovDegrees,
        manualVisualTrueFovDegrees = eyepieceTrueFovDegrees,
        dsoFramingMode = framingMode,
        equipmentCombination = combination,
        visualFovCalculation = fovCalculation,
        cameraPresetName = presets.cameraPresetName,
        opticsPresetName = presets.opticsPresetName,
        showResetOptics = isFocalLengthMismatch,
        showResetSensor = isSensorMismatch,
        showResetBinoculars = isBinocularsMismatch,
        showResetEyepiece = isEyepieceMismatch,
        opticsType = opticsType,
        isGuided = isGuided,
        declinationDegrees = calculatorInputs.declination,
        exposureTimeSeconds = calculatorInputs.exposure,
        numberOfFrames = calculatorInputs.frames,
        singleFrameSnr = calculatorInputs.snr,
        selectedFramingObject = framingObject,
        currentObjectSize = objectSize,
        currentObjectBitmap = presets.objectBitmap,
        dynamicObjectBitmaps = presets.dynamicObjectBitmaps,
        dynamicObjectSizes = presets.dynamicObjectSizes,
        isRealSkyEnabled = presets.isRealSkyEnabled,
        realSkyBitmap = presets.realSkyBitmap,
        isRealSkyLoading = presets.isRealSkyLoading,
        realSkyExposureCompensation = presets.realSkyExposureCompensation,
        showStarTrailsPreview = showStarTrailsPreview,
        showLandscapeAtmosphere = isLandscapePreviewActive,
        fovLandscapeType = landscapeType,
        previewIsInput = previewIsInput,
        flipHorizontal = flags.first,
        flipVertical = flags.second,
        fieldRotationDegrees = flags.third,
        maxExposure = maxExposure,
        imageScale = imageScale,
        snrStacking = snrCalculation,
        integrationTime = integrationCalculation,
        dsoFraming = framingCalculation,
        opticalSetup = opticalSetupCalculation,
        starTrailsMode = starTrailsState.mode,
        starTrailsExposure = starTrailsState.exposureSeconds,
        starTrailsBitmap = starTrailsState.bitmap,
        isGeneratingTrails = starTrailsState.isGenerating,
        starTrailsProgress = starTrailsState.progress,
    )
}
