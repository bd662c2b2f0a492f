package com.sollazo.mobileobservatorypro.solarsystem3d

import android.app.Activity
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Re-applies the previously selected object in the 3D view without triggering a recenter.
 *
 * Used when the UI state still holds a `selectedObject` but no pending object is waiting
 * to be selected. The lock is restored only if it was set in the UI state.
 */
internal suspend fun restorePreviousSelection(
    state: SolarSystem3DUiState,
    pendingObjectId: String?,
    activity: Activity,
    model: ObservationStateModel,
    components: SolarSystem3DComponents,
) {
    val selectedObject = state.selectedObject
    // A pending object id takes precedence over restoring the previous selection.
    if (selectedObject == null || pendingObjectId != null) return

    Timber.tag("SolarSystem3DOpenGLContent").d("Restoring previously selected object: ${selectedObject.name}")
    // Same half-second wait as when centering on a pending object.
    delay(500L)
    try {
        // Rebuilt from objectId at the model's current date, not at the date it was first
        // selected.
        val celestialObject =
            CelestialObjectFactory.createCelestialObjectAtDate(
                activity,
                selectedObject.objectId,
                model.datePosition,
            )
        // A null result is skipped without logging.
        if (celestialObject != null) {
            model.selectObject(
                celestialObject,
                model.datePosition,
                activity,
                true,
            )

            // Restore the lock only if it was set before.
            if (state.isObjectLocked) {
                // The lock is only ever set here, never cleared.
                model.objectLocked = true
            }

            // Explicit redraw, since no centering request is made.
            components.solarSystemView.requestRender()
            Timber
                .tag("SolarSystem3DOpenGLContent")
                .d("Restored selection without recentering for: ${selectedObject.name}")
        }
    } catch (e: Exception) {
        Timber.tag("SolarSystem3DOpenGLContent").e(e, "Failed to restore previously selected object")
    }
}
