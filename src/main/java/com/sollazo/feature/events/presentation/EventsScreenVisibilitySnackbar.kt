package com.sollazo.feature.events.presentation

import androidx.compose.material3.SnackbarHostState

/**
 * Displays a visibility message in a snackbar.
 */
internal suspend fun showVisibilityMessage(snackbarHostState: SnackbarHostState, message: String) {
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(message)
}
