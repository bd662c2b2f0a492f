/*
 * Keeps selectionState in step with the observation model's selected object, and closes the
 * visible snackbar when a selection becomes no selection. The loop has no exit of its own. It
 * stops only when the calling coroutine is cancelled, which delay checks.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

// Polls the selected object every 100 ms and dismisses the snackbar once the selection is cleared.
internal suspend fun runSelectionSnackbarLoop(
    observationModel: ObservationStateModel,
    snackbarHostState: SnackbarHostState,
    selectionState: MutableState<CelestialObject?>
) {
    while (true) {
        withContext(Dispatchers.Main) {
            val newSelection = observationModel.selectedObject

            // Only a change from non-null to null dismisses the snackbar. Switching from one
            // object to another, or staying null, leaves it showing.
            if (selectionState.value != null && newSelection == null) {
                Timber.tag("SkyViewOpenGLContent").d("Selection cleared, dismissing snackbar")
                snackbarHostState.currentSnackbarData?.dismiss()
            }

            // This is written on every pass, so the next pass compares against it.
            selectionState.value = newSelection
        }

        delay(100L)
    }
}
