/*
 * Shows the message in the snackbar host and suspends until the snackbar is dismissed.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.material3.SnackbarHostState

private suspend fun showSnackbarMessageFromMenu(
    state: SnackbarHostState,
    message: String
) {
    state.showSnackbar(message)
}
