package com.sollazo.mobileobservatorypro.solarsystem3d

import android.app.Activity
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Centers the 3D view on a pending object selection.
 *
 * After a short delay the object is created at the current datePosition, then:
 *  - model.selectObject() selects it as a manual selection
 *  - model.notifyCenterSelectedObject() requests centering on it
 */
suspend fun centerOnPendingObject(
    pendingObjectId: String?,
    activity: Activity,
    model: ObservationStateModel,
) {
    // Without a pending id there is nothing to center.
    if (pendingObjectId == null) return
    Timber.tag("SolarSystem3DOpenGLContent").d("Pending object centering: $pendingObjectId")
    // Waits half a second before creating the object; cancelling the coroutine during this wait
    // skips the selection.
    delay(500L)
    try {
        // Built at the model's current date; a null result only logs a warning.
        val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(activity, pendingObjectId, model.datePosition)
        if (celestialObject != null) {
            Timber.tag("SolarSystem3DOpenGLContent").d("Centering on object: ${celestialObject.getDisplayName(activity)}")
            model.selectObject(celestialObject, model.datePosition, activity, true)
            // Requested after selectObject so centering targets the newly selected object.
            model.notifyCenterSelectedObject()
        } else {
            Timber.tag("SolarSystem3DOpenGLContent").w("Failed to create CelestialObject for: $pendingObjectId")
        }
    } catch (e: Exception) {
        Timber.tag("SolarSystem3DOpenGLContent").e(e, "Error selecting object: $pendingObjectId")
    }
}
