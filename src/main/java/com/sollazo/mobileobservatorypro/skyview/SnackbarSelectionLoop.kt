/*
 * Repeatedly runs a new SnackbarSelectionSync on the main dispatcher and then waits 100 ms, until
 * the calling coroutine is cancelled.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Syncs the selection on the main thread every 100 ms, forever
internal class SnackbarSelectionLoop(
    private val model: ObservationStateModel,
    private val snackbarHostState: SnackbarHostState,
    private val selectionState: MutableState<CelestialObject?>
) {
    suspend fun run() {
        while (true) {
            // The sync writes Compose state and may dismiss the snackbar, so it runs on
            // Dispatchers.Main, while the delay runs in the caller's context.
            withContext(Dispatchers.Main) {
                SnackbarSelectionSync(model, snackbarHostState, selectionState).run()
            }
            delay(100L)
        }
    }
}
