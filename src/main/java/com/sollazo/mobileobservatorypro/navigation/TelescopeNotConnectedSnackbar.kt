/*
 * Shows a short snackbar with the telescope-not-connected string. It suspends until the snackbar
 * is dismissed or times out, so it must be called from a coroutine.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.sollazo.mobileobservatory.R

suspend fun showTelescopeNotConnected(
    snackbarHostState: SnackbarHostState,
    resources: Resources,
) {
    snackbarHostState.showSnackbar(
        message = resources.getString(R.string.telescope_not_connected),
        duration = SnackbarDuration.Short,
    )
}
