/*
 * Shows the popup state's path education tip, if there is one, as a short snackbar and then clears
 * the tip from the view model.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel

internal class PathEducationTipSnackbar(
    private val popupState: State<CelestialObjectPopupState>,
    private val snackbarHostState: SnackbarHostState,
    private val popupViewModel: CelestialObjectPopupViewModel,
) {
    suspend fun show() {
        // With no tip there is nothing to show and nothing to clear.
        val pathEducationTip = popupState.value.pathEducationTip ?: return
        snackbarHostState.showSnackbar(
            message = pathEducationTip.message,
            duration = SnackbarDuration.Short,
        )
        // showSnackbar suspends until the snackbar is dismissed, so the tip is cleared only after
        // it was displayed. Cancellation during display skips this clear.
        popupViewModel.clearPathEducationTip()
    }
}
