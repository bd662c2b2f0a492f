package com.sollazo.mobileobservatorypro.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

/**
 * Composable wrapper for the Landscape Settings Dialog
 */
@Composable
fun LandscapeSettingsDialogComposable(
    model: LandscapeSettingsViewModel,
    onDismiss: () -> Unit
) {
    LandscapeSettingsDialog(
        viewModel = model,
        onDismiss = onDismiss
    )
}

/**
 * Compose wrapper for LandscapeSettingsDialog
 * Hides the dialog when it is closed and notifies onDismiss
 */
@Composable
fun LandscapeSettingsScreen(
    model: LandscapeSettingsViewModel? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Starts visible; once closed, it stays hidden for as long as this composition lives, even
    // when onDismiss is null.
    val (isVisible, setIsVisible) = remember { mutableStateOf(true) }

    // Rebuilt when onDismiss changes, so the dialog gets the same callback otherwise.
    val handleClose = remember(onDismiss) {
        {
            setIsVisible(false)
            onDismiss?.invoke()
            Unit
        }
    }

    if (isVisible && model != null) {
        LandscapeSettingsDialog(
            viewModel = model,
            onDismiss = handleClose
        )
    }
}
