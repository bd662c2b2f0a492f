/*
 * Asks the view model's photo storage to delete the photos for the log.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

internal suspend fun CreateObservationLogViewModel.deleteLogPhotos() {
    photoStorage.deletePhotosForLog()
}
