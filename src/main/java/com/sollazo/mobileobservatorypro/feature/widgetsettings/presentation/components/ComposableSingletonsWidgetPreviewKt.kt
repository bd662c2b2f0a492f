/*
 * Supplies one preview lambda that stacks two WidgetPreview calls in a column with 16 dp padding
 * and 16 dp between them, each with a different color pair.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$WidgetPreviewKt` {
    // Preview content: the widget on a dark and on a lighter translucent background
    val previewContent: @Composable () -> Unit = {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            WidgetPreview(Color.Black.copy(alpha = 0.7f), Color.White)
            // Alpha 0.3 makes this black more see-through than the 0.7 above; the second color is
            // a packed ARGB Long.
            WidgetPreview(Color.Black.copy(alpha = 0.3f), Color(4294961979))
        }
    }
}
