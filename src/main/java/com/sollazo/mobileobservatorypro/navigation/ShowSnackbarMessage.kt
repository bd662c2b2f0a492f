/*
 * Shows message in the snackbar host and suspends until it is dismissed.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarHostState

internal suspend fun showSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(message)
}
