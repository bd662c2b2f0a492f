/*
 * Keeps one tick-label lambda for a slider that runs from 2 to 7, as a @JvmField val on a
 * singleton. The lambda reads maxWidth from BoxWithConstraintsScope, takes 10 dp off each side and
 * places six labels.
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

/** Composable lambdas used by the stars settings dialog. */
object ComposableSingletonsPlanisphereStarsSettingsDialog {

    @JvmField
    val starSizeLabels: @Composable (BoxWithConstraintsScope.() -> Unit) =
        @Composable {
            // Tick labels for the 2..7 range spread along the slider track
            val trackWidth = maxWidth - 10.dp - 10.dp
            for (value in listOf(2f, 3f, 4f, 5f, 6f, 7f)) {
                // A linear map of 2..7 onto the track after the 10 dp inset: 2 sits at 10 dp, 7 at
                // trackWidth plus 10, and 4 at 2/5 = 0.4 of the track plus 10.
                val x = (value - 2f) / 5f * trackWidth.value + 10f
                val text = value.toInt().toString()
                // All six values print as a single digit, so each label is shifted 4 dp to the
                // left.
                val shift = when (text.length) {
                    1 -> -4f
                    2 -> -8f
                    else -> -12f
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
}
