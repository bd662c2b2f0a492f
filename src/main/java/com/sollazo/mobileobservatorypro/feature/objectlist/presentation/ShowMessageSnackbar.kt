/*
 * Shows the given message as a plain snackbar and suspends until it is dismissed.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

private suspend fun showMessageSnackbar(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    message: String
) {
    snackbarHostState.showSnackbar(message)
}
