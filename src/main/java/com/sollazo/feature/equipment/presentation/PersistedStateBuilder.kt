/*
 * Flattens the four grouped settings values into one PersistedState of plain fields, the form that
 * StatePersistenceWriter writes key by key. Equipment objects are reduced to their ids, while the
 * framing object and the imaging mode id pass through unchanged.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * Holds no state, so one instance can be reused for any number of builds.
 */
class PersistedStateBuilder {
    /**
     * Each field is copied, never computed: base settings map one to one, manualParams supplies
     * the optics and sensor numbers, manualBinoculars and manualEyepiece supply the manual optics
     * values, and inputs supplies declination, exposure, frames and single-frame SNR under longer
     * names such as exposureTimeSeconds. For example, a selected telescope with id 7 gives
     * selectedTelescopeId 7, while no camera gives selectedCameraId -1L. Adding a field to
     * PersistedState means adding its copy here.
     */
    operator fun invoke(
        baseSettings: AstroCalculatorsViewModel.BaseSettings,
        manualSettings: AstroCalculatorsViewModel.ManualSettings,
        framingSettings: AstroCalculatorsViewModel.FramingSettings,
        equipmentIds: AstroCalculatorsViewModel.EquipmentIds,
    ): AstroCalculatorsViewModel.PersistedState {
        // Missing equipment is stored as id -1
        return AstroCalculatorsViewModel.PersistedState(
            selectedTab = baseSettings.selectedTab,
            equipmentCombination = baseSettings.equipmentCombination,
            opticsType = baseSettings.opticsType,
            isGuided = baseSettings.isGuided,
            dsoFramingMode = baseSettings.dsoFramingMode,
            focalLengthMm = manualSettings.manualParams.focalLengthMm,
            apertureMm = manualSettings.manualParams.apertureMm,
            barlowFactor = manualSettings.manualParams.barlowFactor,
            sensorWidthMm = manualSettings.manualParams.sensorWidthMm,
            sensorHeightMm = manualSettings.manualParams.sensorHeightMm,
            pixelSizeMicrons = manualSettings.manualParams.pixelSizeMicrons,
            manualBinocularsMagnification = manualSettings.manualBinoculars.magnification,
            manualBinocularsObjectiveMm = manualSettings.manualBinoculars.objectiveMm,
            manualBinocularsApparentFovDegrees = manualSettings.manualBinoculars.apparentFovDegrees,
            useManualBinoculars = manualSettings.manualBinoculars.useManual,
            manualEyepieceFocalLengthMm = manualSettings.manualEyepiece.focalLengthMm,
            manualEyepieceApparentFovDegrees = manualSettings.manualEyepiece.apparentFovDegrees,
            declinationDegrees = manualSettings.inputs.declination,
            exposureTimeSeconds = manualSettings.inputs.exposure,
            numberOfFrames = manualSettings.inputs.frames,
            singleFrameSnr = manualSettings.inputs.snr,
            selectedFramingObject = framingSettings.framingObject,
            realSkyEnabled = framingSettings.realSkyEnabled,
            realSkyExposureCompensation = framingSettings.realSkyExposure,
            selectedCameraId = equipmentIds.camera?.id ?: -1L,
            selectedLensId = equipmentIds.lens?.id ?: -1L,
            selectedTelescopeId = equipmentIds.telescope?.id ?: -1L,
            selectedEyepieceId = equipmentIds.eyepiece?.id ?: -1L,
            selectedBinocularsId = equipmentIds.binoculars?.id ?: -1L,
            selectedIntegratedImagingModeId = equipmentIds.integratedImagingModeId,
        )
    }

}
