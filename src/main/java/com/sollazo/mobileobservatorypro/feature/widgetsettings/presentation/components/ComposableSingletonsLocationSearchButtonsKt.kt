package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components

import androidx.compose.runtime.Composable

/**
 * The six empty lambdas fill the six click parameters in order.
 */
internal object `ComposableSingletons$LocationSearchButtonsKt` {
    // Preview content: all buttons with no-op click handlers
    val previewContent: @Composable () -> Unit = {
        LocationSearchButtons({}, {}, {}, {}, {}, {})
    }
}
