/*
 * Shows a pending path education tip from the popup state as a short snackbar, then asks the popup
 * view model to clear it.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel

internal class PathEducationTipEffect(
    private val popupState: State<CelestialObjectPopupState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: CelestialObjectPopupViewModel,
) {
    suspend operator fun invoke() {
        val tip = popupState.value.pathEducationTip
        if (tip != null) {
            val message = tip.message
            snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
            // This runs only once showSnackbar returns after the snackbar is dismissed; if the
            // coroutine is cancelled while it shows, the tip stays set.
            viewModel.clearPathEducationTip()
        }
    }
}
