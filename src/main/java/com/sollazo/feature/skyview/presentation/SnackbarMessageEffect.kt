package com.sollazo.feature.skyview.presentation

import androidx.compose.material3.SnackbarHostState

/**
 * Displays a message in the given Snackbar host.
 */
suspend fun showSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    // Suspends until the snackbar is dismissed or its action is performed.
    snackbarHostState.showSnackbar(message)
}
