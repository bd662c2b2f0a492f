/*
 * Previews the zoom buttons in two identical 100 dp centered boxes that share one background
 * color, so the two renders differ only in their arguments.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun renderZoomButtonsAltPreview() {
    Box(
        modifier = Modifier
            .size(100.dp)
            .background(Color(0xFF000022)),
        contentAlignment = Alignment.Center
    ) {
        // Five no-op callbacks, default modifier, last flag explicitly off
        MOZoomButtons({}, {}, {}, {}, {}, Modifier, false)
    }
}

@Preview
@Composable
private fun renderZoomButtonsPreview() {
    Box(
        modifier = Modifier
            .size(100.dp)
            .background(Color(0xFF000022)),
        contentAlignment = Alignment.Center
    ) {
        // Leaving out the modifier and flag shows their declared defaults, for comparison with the
        // explicit call above.
        MOZoomButtons({}, {}, {}, {}, {})
    }
}
