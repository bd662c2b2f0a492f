package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * One shared preview lambda; being an object property, it is a single instance.
 */
internal object `ComposableSingletons$ColorPickerDialogKt` {
    // Preview content: a dialog starting at white with no-op callbacks
    val previewContent: @Composable () -> Unit = {
        ColorPickerDialog(Color.White, {}, {})
    }
}
