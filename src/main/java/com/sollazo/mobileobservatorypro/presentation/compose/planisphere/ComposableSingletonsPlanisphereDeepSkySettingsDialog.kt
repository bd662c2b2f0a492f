/*
 * Keeps, as @JvmField vals on a singleton, a tick-label lambda for a slider that runs from 3 to 20
 * and an empty placeholder lambda. The label lambda places seven values inside
 * BoxWithConstraintsScope, using its maxWidth.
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

/** Composable lambdas used by the deep-sky settings dialog. */
object ComposableSingletonsPlanisphereDeepSkySettingsDialog {

    @JvmField
    val magnitudeLabels: @Composable (BoxWithConstraintsScope.() -> Unit) =
        @Composable {
            // Tick labels for the 3..20 range spread along the slider track
            val trackWidth = maxWidth - 10.dp - 10.dp
            for (value in listOf(3f, 6f, 9f, 12f, 15f, 18f, 20f)) {
                // Maps 3..20 linearly onto the track after the 10 dp left inset: 3 lands at 10 dp,
                // 20 lands at trackWidth plus 10, and 12 lands at 9/17 ≈ 0.53 of the track plus
                // 10.
                val x = (value - 3f) / 17f * trackWidth.value + 10f
                val text = value.toInt().toString()
                // Labels show whole numbers, so 3f prints as "3"; the values 3, 6 and 9 get a 4 dp
                // shift, and 12 to 20 get an 8 dp shift.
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

    @JvmField
    val placeholder: @Composable (() -> Unit) =
        @Composable {}
}
