/*
 * Shows a snackbar with the exception message after a fixed prefix and suspends until it is
 * dismissed.
 */
package com.sollazo.feature.augmented.presentation

import androidx.compose.material3.SnackbarHostState

internal suspend fun ShowCameraErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    e: Exception
) {
    snackbarHostState.showSnackbar("Camera error: ${e.message}")
}
