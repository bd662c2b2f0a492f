package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.launch

/**
 * Handles object selection logic.
 * Returns true if the object can be safely selected, false if it should be ignored.
 * When returning false, a snackbar is shown and the user can choose to unselect the current object.
 */
object ObjectSelectionHelper {
    /**
     * Checks if the object can be selected. If another object is already selected,
     * shows a snackbar for the user to decide whether to unselect the current object.
     * @param celestialObject The object to select (nullable if no object was clicked)
     * @param model The observation state model
     * @param context Context for string resources
     * @param snackbarHostState SnackbarHostState for showing messages
     * @param composableScope CoroutineScope for launching snackbar
     * @param selectObjectCallback Callback to actually perform the selection if user confirms
     * @return true if the object can be selected, false otherwise
     */
    fun handleObjectSelection(
        celestialObject: CelestialObject?,
        model: ObservationStateModel,
        context: Context,
        snackbarHostState: SnackbarHostState,
        composableScope: kotlinx.coroutines.CoroutineScope,
        selectObjectCallback: (CelestialObject) -> Unit
    ): Boolean {
        // Selection is refused only when a different object is already selected and its marker is
        // shown. A null click, a repeat click on the same object or a hidden marker all return
        // true.
        val alreadySelectedObject = model.selectedObject
        if (celestialObject != null &&
            alreadySelectedObject != null &&
            alreadySelectedObject != celestialObject &&
            model.markerVisible ==  true) {
            // Dismiss any snackbar already on screen so repeated taps replace the message instead
            // of queueing behind it.
            snackbarHostState.currentSnackbarData?.dismiss()
            // showSnackbar suspends until the snackbar closes, so it runs in the scope and the
            // function returns at once.
            composableScope.launch {
                val result = snackbarHostState.showSnackbar(
                    message = context.getString(R.string.UnselectObjectFirst),
                    actionLabel = context.getString(R.string.Unselect),
                    withDismissAction = true,
                    duration = SnackbarDuration.Long
                )
                if (result == SnackbarResult.ActionPerformed) {
                    // Only the action button passes the clicked object to the callback. A
                    // dismissal or timeout leaves the current selection as it is.
                    selectObjectCallback(celestialObject)
                }
            }
            return false
        }
        return true
    }
}
