/*
 * Suspends while a snackbar with the given text is shown and returns once that snackbar is
 * dismissed.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarHostState

private suspend fun showSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(message = message)
}
