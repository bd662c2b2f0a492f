/*
 * Suspends while the given host shows a fixed navigation error message until dismissed.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.material3.SnackbarHostState

internal suspend fun showNavigationErrorOccurredSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        message = "Navigation error occurred",
    )
}
