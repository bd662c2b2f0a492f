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
        // With no object loaded, the method returns without showing the dialog.
        if (state.objectId.isEmpty()) {
            Timber.tag("ObjectDetailViewModel").w("Cannot show dialog: objectId is empty")
            return
        }

        val currentDatePos =
            jdPositionManager.getDatePositionCopy() ?: run {
                Timber.tag("ObjectDetailViewModel").w("Cannot show dialog: date position is null")
                return
            }
        // The date and the time are formatted separately and joined with a space.
        val currentFormatted =
            "${DateFormats.formatDate(currentDatePos.dateTime)} ${formatter.formatTime(
                currentDatePos.dateTime
            )}"

        val objId = state.objectId

        // This may be null. Then the best-time text and its JD are both null.
        val bestObservationPosition = calculateBestObservingTime(currentDatePos, objId)

        val bestToString =
            bestObservationPosition?.let { part ->
                "${DateFormats.formatDate(part.dateTime)} ${formatter.formatTime(part.dateTime)}"
            }

        _objectTimeSelectionData.value =
            ObjectDetailViewModel.ObjectTimeSelectionData(
                currentFormatted = currentFormatted,
                currentJd = currentDatePos.getJD(),
                bestObservingFormatted = bestToString,
                bestObservingJd = bestObservationPosition?.getJD(),
                objectId = objId,
            )
        Timber
            .tag("ObjectDetailViewModel")
            .d(
                "Showing object time selection dialog for: ${state.objectId}, " +
                    "bestTime=$bestToString",
            )
    } catch (e: Exception) {
        // Any failure is logged and the dialog's data keeps its previous value.
        Timber.tag("ObjectDetailViewModel").e(e, "Error calculating times for dialog")
    }
}
