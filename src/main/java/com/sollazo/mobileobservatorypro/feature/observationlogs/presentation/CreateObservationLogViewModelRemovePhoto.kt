/*
 * Removes one photo from the UI state's photo list by index, deleting its stored file if it has a
 * path and its database row if it has a database id.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

private const val LOG_TAG = "CreateObservationLogVM"

internal suspend fun CreateObservationLogViewModel.removePhoto(index: Int) {
    val currentPhotos = _uiState.value.photos.toMutableList()
    // An index outside the list is ignored, so neither storage nor state is touched.
    if (index in currentPhotos.indices) {
        val removed = currentPhotos.removeAt(index)
        // Delete file from storage
        removed.filePath?.let { photoStorage.deletePhoto(it) }
        // Delete from DB if saved
        removed.databaseId?.let {
            // A database failure is only logged, and the photo is still dropped from the list.
            try {
                logsRepository.deletePhoto(it)
                Timber.tag(LOG_TAG).d("Deleted photo from database: ID=$it")
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e(e, "Failed to delete photo from database: ID=$it")
            }
        }
        _uiState.update { it.copy(photos = currentPhotos) }
    }
}
