/*
 * Builds the object at the current date position and opens the time-selection dialog with the flag
 * true; the sky-map variant passes false.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import timber.log.Timber

fun TonightsBestViewModel.showTimeSelectionForLiveMode(objectId: String) {
    try {
        val datePosition = jdPositionManager.getDatePosition()
        if (datePosition != null) {
            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
                context,
                objectId,
                datePosition
            )
            if (celestialObject != null) {
                showTimeSelectionDialogForObject(celestialObject, true)
            }
        }
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Failed to show time selection for live mode")
    }
    // Runs after the try, so the object actions are hidden even when the dialog was not shown.
    hideObjectActions()
}
