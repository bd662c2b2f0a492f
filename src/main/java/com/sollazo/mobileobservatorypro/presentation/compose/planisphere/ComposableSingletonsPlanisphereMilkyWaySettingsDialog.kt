/*
 * Keeps, as @JvmField vals on a singleton, a tick-label lambda for a 0 to 100 percentage slider
 * and an empty placeholder lambda. The label lambda puts six values on a track that is maxWidth
 * minus 10 dp on each side. Each value's position comes from TickOffsets.proportional, given a
 * maximum of 100 and a 10 dp inset.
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

import unnamed.TickOffsets

/** Composable lambdas used by the Milky Way settings dialog. */
object ComposableSingletonsPlanisphereMilkyWaySettingsDialog {

    @JvmField
    val percentageLabels: @Composable (BoxWithConstraintsScope.() -> Unit) =
        @Composable {
            // Percentage tick labels spread along the slider track
            val trackWidth = maxWidth - 10.dp - 10.dp
            for (value in listOf(0, 20, 40, 60, 80, 100)) {
                val x = TickOffsets.proportional(value, 100f, trackWidth.value, 10f)
                val text = value.toString()
                // The shift here grows by less than 4 dp per digit: "0" moves 4 dp, "20" to "80"
                // move 6 dp, and "100" moves 9 dp. This differs from the 4, 8 and 12 dp steps used
                // in the other slider label lambdas.
                val shift = when (text.length) {
                    1 -> -4f
                    2 -> -6f
                    3 -> -9f
                    else -> -8f
                }
                Box(modifier = Modifier.offset(x = x.dp)) {
                    Text(
                        text = text,
                        modifier = Modifier.offset(x = shift.dp),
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
