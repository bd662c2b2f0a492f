/*
 * Shows the message on the snackbar host, suspending until it is dismissed.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.material3.SnackbarHostState

private suspend fun showSnackbarMessage(
    state: SnackbarHostState,
    message: String
) {
    state.showSnackbar(message)
}
