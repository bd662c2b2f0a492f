package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.material3.SnackbarHostState

/**
 * Shows a snackbar after the user taps on the visibility badge.
 */
internal suspend fun showVisibilityBadgeSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    // Suspends until the snackbar goes away; the result is ignored.
    snackbarHostState.showSnackbar(message = message)
}
