/*
 * Mirrors the live-mode variant but passes false to the time-selection dialog; a missing date
 * position or object silently skips the dialog.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import timber.log.Timber

fun TonightsBestViewModel.showTimeSelectionForSkyMap(objectId: String) {
    try {
        val datePosition = jdPositionManager.getDatePosition()
        if (datePosition != null) {
            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
                context,
                objectId,
                datePosition
            )
            if (celestialObject != null) {
                showTimeSelectionDialogForObject(celestialObject, false)
            }
        }
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Failed to show time selection for sky map")
    }
    // Outside the try, so the object actions are hidden after success, a skip or a logged failure
    // alike.
    hideObjectActions()
}
