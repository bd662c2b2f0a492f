/*
 * Public variant of ShowCameraErrorSnackbar; an exception with a null message is shown as the text
 * null.
 */
package com.sollazo.feature.augmented.presentation

import androidx.compose.material3.SnackbarHostState

suspend fun ShowCameraErrorSnackbarAlt(
    snackbarHostState: SnackbarHostState,
    ex: Exception
) {
    snackbarHostState.showSnackbar("Camera error: ${ex.message}")
}
