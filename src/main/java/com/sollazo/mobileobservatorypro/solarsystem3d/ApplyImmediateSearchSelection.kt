package com.sollazo.mobileobservatorypro.solarsystem3d

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import timber.log.Timber

/**
 * Applies a search selection immediately.
 *
 * - Unless the same object is already selected, the current snackbar is dismissed and the
 *   object is selected as a manual selection; centering is requested in either case.
 * - Calls [onFinished] once a non-null selection has been processed so the caller can clear
 *   the search target state.
 */
internal suspend fun applyImmediateSearchSelection(
    searchObjectId: String?,
    activity: Activity,
    model: ObservationStateModel,
    snackbarHostState: SnackbarHostState?,
    onFinished: () -> Unit,
) {
    // A null id returns before the try block, so onFinished is not called in that case.
    if (searchObjectId == null) return
    try {
        Timber.tag("SolarSystem3DOpenGLContent").d("Immediate search selection: $searchObjectId")
        val celestialObject =
            CelestialObjectFactory.createCelestialObjectAtDate(
                activity,
                searchObjectId,
                model.datePosition,
            )
        if (celestialObject != null) {
            // Skip re-selection when the same object is already selected.
            if (model.selectedObject?.name != searchObjectId) {
                snackbarHostState?.currentSnackbarData?.dismiss()
                model.selectObject(
                    celestialObject,
                    model.datePosition,
                    activity,
                    true,
                )
            }
            // Centering is requested even when the object was already selected.
            model.notifyCenterSelectedObject()
        } else {
            Timber
                .tag("SolarSystem3DOpenGLContent")
                .w("Failed to create CelestialObject for immediate search selection: $searchObjectId")
        }
    } catch (e: Exception) {
        Timber.tag("SolarSystem3DOpenGLContent").e(e, "Failed to apply immediate search selection: $searchObjectId")
    } finally {
        // Runs after success, a null object or an error alike, so the search target is cleared
        // however the selection ends.
        onFinished()
    }
}
