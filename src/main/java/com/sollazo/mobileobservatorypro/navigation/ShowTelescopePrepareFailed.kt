/*
 * Shows the telescope-target-prepare-failed message as a short snackbar and suspends until that
 * snackbar is dismissed or times out.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.sollazo.mobileobservatory.R

suspend fun showTelescopePrepareFailed(
    snackbarHostState: SnackbarHostState,
    resources: Resources,
) {
    snackbarHostState.showSnackbar(
        message = resources.getString(R.string.telescope_target_prepare_failed),
        duration = SnackbarDuration.Short,
    )
}
