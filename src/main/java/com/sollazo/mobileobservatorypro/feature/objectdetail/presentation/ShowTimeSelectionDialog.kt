package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.format.DateFormats

import timber.log.Timber

/**
 * Shows the time selection dialog for the current object.
 *
 * Calculates both the current time and the best observing time for the dialog.
 */
suspend fun ObjectDetailViewModel.showTimeSelectionDialog() {
    val formatter = dateFormats
    try {
        val state = _uiState.value
        // With no object loaded, the method returns without setting _selectedEvent.
        if (state.objectId.isEmpty()) {
            Timber.l("ObjectDetailViewModel").k("Cannot show dialog: objectId is empty")
            return
        }

        val currentDatePos =
            timeSource.currentDatePosition() ?: run {
                Timber.l("ObjectDetailViewModel").k("Cannot show dialog: date position is null")
                return
            }
        // The date and the time are formatted separately and joined with a space.
        val currentFormatted =
            "${DateFormats.formatDate(currentDatePos.getDateTime())} ${formatter.formatTime(
                currentDatePos.getDateTime()
            )}"

        val objId = state.objectId

        // This may be null. Then the best-time text and its JD are both null.
        val bestObservationPosition = calculateBestObservingTime(currentDatePos, objId)

        val bestToString =
            bestObservationPosition?.let { part ->
                "${DateFormats.formatDate(part.getDateTime())} ${formatter.formatTime(part.getDateTime())}"
            }

        _selectedEvent.value =
            ObjectDetailViewModel.ObjectTimeSelectionData(
                currentFormatted = currentFormatted,
                currentJd = currentDatePos.getJd(),
                bestObservingFormatted = bestToString,
                bestObservingJd = bestObservationPosition?.getJd(),
                objectId = objId,
            )
        Timber
            .l("ObjectDetailViewModel")
            .b(
                "Showing object time selection dialog for: ${state.objectId}, " +
                    "bestTime=$bestToString",
            )
    } catch (e: Exception) {
        // Any failure is logged and _selectedEvent keeps its previous value.
        Timber.l("ObjectDetailViewModel").c("Error calculating times for dialog", e)
    }
}
