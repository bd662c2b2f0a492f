/*
 * Opens the object time dialog for one celestial object, filling it from values already in the UI
 * state rather than computing new ones. The current Julian day comes from a copy of the date
 * position. The best visibility time and its Julian day come from the matching object UI model.
 * All of these go into ObjectTimeSelectionData, which is stored together with the dialog flag.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import kotlinx.coroutines.flow.update
import timber.log.Timber

private const val TAG = "TonightsBestViewModel"

/**
 * Shows the time selection dialog for a celestial object
 */
internal suspend fun TonightsBestViewModel.showTimeSelectionDialogForObject(
    celestialObject: CelestialObject,
    liveMode: Boolean
) {
    try {
        val datePosition = jdPositionManager.getDatePositionCopy() ?: run {
            Timber.tag(TAG).w("Cannot show dialog: date position is null")
            return
        }
        val currentJD = datePosition.jd
        val objectId = celestialObject.basis.id

        // Find the object in current state to get existing calculations
        val objectUiModel = mutableUiState.value.objects.find { it.id == objectId }
        // A missing formatted date becomes an empty string.
        val currentTimeText = jdPositionManager.formattedDateView.value ?: ""
        val bestTimeText = objectUiModel?.bestVisibilityTime
        val bestTimeJD = objectUiModel?.bestVisibilityJD

        val options = ObjectTimeSelectionData(
            currentTimeText = currentTimeText,
            currentTimeJD = currentJD,
            bestObservingTime = bestTimeText,
            bestObservingTimeJD = bestTimeJD,
            objectId = objectId,
            liveMode = liveMode
        )

        // Update state to show dialog
        mutableUiState.update {
            it.copy(
                showObjectTimeSelectionDialog = true,
                objectTimeSelectionData = options
            )
        }

        Timber.tag(TAG).d(
            "Showing object time selection dialog for %s, liveMode=%s, bestTime=%s, bestTimeJD=%s",
            celestialObject.getDisplayName(context),
            liveMode,
            options.bestObservingTime,
            options.bestObservingTimeJD
        )

    } catch (e: Exception) {
        Timber.tag(TAG).e(e, "Error showing time selection dialog for object")
    }
}
