/*
 * Loads a saved observation log by id into the view model's UI state so it can be edited,
 * flattening its nested sky, weather and equipment records into flat form fields. The loading flag
 * is set first. The load then ends in one of three ways: it fills the state, it reports a missing
 * log, or it catches an exception; each of these clears the flag. Nullable texts become empty
 * strings, and numeric equipment values become their string form for the form's text fields.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Loading is flagged before the suspending lookup, so the UI can show progress until one of the
 * three exits resets it.
 */
internal suspend fun CreateObservationLogViewModel.loadExistingLog(logId: Long) {
    _uiState.update { it.copy(isLoading = true) }
    try {
        val log = observationLogsRepository.getLogById(logId)
        if (log == null) {
            // A missing log stops here with a fixed error text and leaves every other form field
            // as it was.
            _uiState.update { it.copy(isLoading = false, editingLoadError = "Log not found") }
            return
        }
        val eq = log.equipment

        Timber.tag("CreateObservationLogVM").d("Loaded log for editing: $logId, type=${log.type}")

        // Convert TempPhoto data from the loaded log
        val existingPhotos = log.photos.map { photo ->
            TempPhoto(
                filePath = photo.filePath,
                caption = photo.caption,
                databaseId = photo.photoId
            )
        }

        // A single update replaces the form in one step. For example, an aperture of 200.0 becomes
        // "200.0", a null mount becomes "", and a null customIcon becomes "star". The wizard
        // restarts at LOCATION, and photos keep their photoId as databaseId. Setting editingLogId
        // here also makes loadLocations skip its current-location prefill.
        _uiState.update { state ->
            state.copy(
                editingLogId = logId,
                type = log.type,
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
                moonPhase = log.skyConditions.moonPhase,
                humidity = log.weatherConditions.humidity,
                temperature = log.weatherConditions.temperature,
                windSpeed = log.weatherConditions.windSpeed,
                telescope = eq.telescope ?: "",
                aperture = eq.aperture?.toString() ?: "",
                focalLength = eq.focalLength?.toString() ?: "",
                eyepiece = eq.eyepiece ?: "",
                magnification = eq.magnification?.toString() ?: "",
                filter = eq.filter ?: "",
                mount = eq.mount ?: "",
                camera = eq.camera ?: "",
                binoculars = eq.binoculars ?: "",
                unaidedEye = eq.unaidedEye,
                description = log.description ?: "",
                rating = log.rating,
                observedRightAscension = log.rightAscension,
                observedDeclination = log.declination,
                observedAzimuth = log.azimuth,
                observedAltitude = log.objectAltitude,
                observedMagnitude = log.magnitude,
                photos = existingPhotos,
                isEditing = true,
                isLoading = false,
                wizardStep = ObservationWizardStep.LOCATION,
                selectedTelescopeIds = eq.selectedTelescopeIds,
                selectedEyepieceIds = eq.selectedEyepieceIds,
                selectedBinocularsIds = eq.selectedBinocularsIds,
                selectedCameraIds = eq.selectedCameraIds,
                selectedFilterIds = eq.selectedFilterIds,
                selectedMountIds = eq.selectedMountIds
            )
        }
    } catch (e: Exception) {
        // This catches any exception thrown by the lookup or while the state is being built, and
        // logs it with the id.
        Timber.tag("CreateObservationLogVM").e(e, "Failed to load log $logId")
        // The exception message may be null, so a generic message is used in that case.
        _uiState.update { it.copy(isLoading = false, editingLoadError = e.message ?: "Failed to load log") }
    }
}
