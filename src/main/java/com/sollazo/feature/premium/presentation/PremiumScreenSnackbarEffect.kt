/*
 * Shows a given string as a short snackbar, suspending the caller until the snackbar is dismissed.
 */
package com.sollazo.feature.premium.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal suspend fun premiumScreenSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
}
