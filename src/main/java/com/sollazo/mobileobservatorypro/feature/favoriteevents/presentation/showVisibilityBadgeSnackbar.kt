package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/**
 * Shows a badge-tap info snackbar with the given [message].
 */
internal suspend fun showVisibilityBadgeSnackbar(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    message: String
) {
    // Short default duration, no action, and the result is ignored.
    snackbarHostState.showSnackbar(message)
}
