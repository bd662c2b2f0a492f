/*
 * Shows MilkyWaySettingsDialog either directly with the caller's callback, or through a screen
 * that keeps its own visibility flag and hides the dialog before calling the optional onDismiss.
 */
package com.sollazo.mobileobservatorypro.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

/**
 * Compose Wrapper für MilkyWaySettingsDialog
 */
@Composable
fun MilkyWaySettingsDialogComposable(
    model: MilkyWaySettingsViewModel,
    onDismiss: () -> Unit
) {
    MilkyWaySettingsDialog(
        model = model,
        onDismiss = onDismiss,
    )
}

/**
 * Compose Screen für MilkyWaySettings Dialog
 */
@Composable
fun MilkyWaySettingsScreen(
    model: MilkyWaySettingsViewModel? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Remembered across recompositions, so once closed the dialog stays hidden.
    val (isVisible, setIsVisible) = remember { mutableStateOf(true) }

    // Keyed on onDismiss, so a new callback rebuilds the lambda.
    val handleClose = remember(onDismiss) {
        {
            setIsVisible(false)
            onDismiss?.invoke()
        }
    }
    
    // A null model shows nothing.
    if (isVisible && model != null) {
        MilkyWaySettingsDialog(
            model = model,
            onDismiss = handleClose
        )
    }
}
