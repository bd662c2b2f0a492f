/*
 * Runs one selection sync step for SnackbarSelectionLoop. The state value it leaves behind is what
 * the next call compares against.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import timber.log.Timber

// Copies the model's selection into the state and dismisses the snackbar when the selection is cleared
internal class SnackbarSelectionSync(
    private val model: ObservationStateModel,
    private val snackbarHostState: SnackbarHostState,
    private val selectionState: MutableState<CelestialObject?>
) {
    suspend fun run() {
        val currentModelSelection = model.selectedObject
        // The snackbar is dismissed only on a non-null to null change, so a switch between objects
        // or null staying null leaves it showing.
        if (selectionState.value != null && currentModelSelection == null) {
            Timber.tag("AugmentedSkyViewOpenGLContent").d("Selection cleared, dismissing snackbar")
            snackbarHostState.currentSnackbarData?.dismiss()
        }
        // Written after the check, so the check sees the value from the previous call.
        selectionState.value = currentModelSelection
    }
}
