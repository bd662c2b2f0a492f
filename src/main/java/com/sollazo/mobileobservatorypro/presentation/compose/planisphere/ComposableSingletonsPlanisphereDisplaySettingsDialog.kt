/*
 * Keeps, as @JvmField vals on a singleton, a tick-label lambda for a scale-factor slider and an
 * empty placeholder lambda. The label lambda places five values along a track that is maxWidth
 * minus 10 dp on each side.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Composable lambdas used by the display settings dialog. */
object ComposableSingletonsPlanisphereDisplaySettingsDialog {

    @JvmField
    val scaleFactorLabels: @Composable (BoxWithConstraintsScope.() -> Unit) =
        @Composable {
            // Scale factor tick labels spread along the slider track
            val trackWidth = maxWidth - 10.dp - 10.dp
            for (value in listOf(0.5f, 1.0f, 1.5f, 2.0f, 3.0f)) {
                // Formats with one decimal place, so every label is three characters long, such as
                // "0.5" or "3.0", and a single fixed -10 dp shift is applied to all of them.
                val text = "%.1f".format(value)
                // The position is (value − 0.16666667) / 3.1666665 of the track, plus 10 dp: 0.5
                // gives about 0.105 of the track, 2.0 about 0.58, and 3.0 about 0.895.
                Box(modifier = Modifier.offset(x = ((value - 0.16666667f) / 3.1666665f * trackWidth.value + 10f).dp)) {
                    Text(
                        text = text,
                        modifier = Modifier.offset(x = (-10f).dp),
                        color = Color.LightGray.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }

    @JvmField
    val placeholder: @Composable (() -> Unit) =
        @Composable {}
}
