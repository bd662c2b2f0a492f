/*
 * Shows a message in a short snackbar. Any snackbar already on screen is dismissed first, so the
 * new message replaces it instead of waiting behind it.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal suspend fun showSelectionMessage(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    snackbarHostState.currentSnackbarData?.dismiss()
    snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short
    )
}
