/*
 * Holds three tick-label lambdas for sliders that run from 0 to 255, and one lambda that shows
 * PlanisphereConstellationSettingsDialog with an empty lambda as its argument. Each lambda is
 * stored in a @JvmField val on a singleton, so the same lambda instance is reused. The label
 * lambdas run inside BoxWithConstraintsScope and read maxWidth from it. They take 10 dp off each
 * side to get the track width. They then place six values, each in its own Box. The horizontal
 * offset of each Box comes from TickOffsets.proportional, given the value, the 255 maximum, the
 * track width in dp and the 10 dp left inset.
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

/** Composable lambdas used by the constellation settings dialog. */
object ComposableSingletonsPlanisphereConstellationSettingsDialog {

    @JvmField
    val brightnessLabels: @Composable (BoxWithConstraintsScope.() -> Unit) =
        @Composable {
            // Tick labels spread along the slider track between 10.dp insets
            val trackWidth = maxWidth - 10.dp - 10.dp
            for (value in listOf(0, 50, 100, 150, 200, 255)) {
                // The track width is passed as a plain Float of dp units, and the Float that comes
                // back is turned into dp below, so the offset is in dp, not pixels.
                val x = TickOffsets.proportional(value, 255f, trackWidth.value, 10f)
                val text = value.toString()
                // Moves the label left by 4 dp per digit: "0" moves 4 dp, "50" moves 8 dp, and
                // "100" to "255" move 12 dp, so longer numbers are pulled further back from their
                // tick position.
                val shift = when (text.length) {
                    1 -> -4f
                    2 -> -8f
                    else -> -12f
                }
                // The outer Box carries the tick position and the inner Text carries its own digit
                // shift, so the two offsets add together.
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

    /**
     * Same layout and the same six values as brightnessLabels, but it is a separate copy, so an
     * edit to one label lambda does not reach the others.
     */
    @JvmField
    val contrastLabels: @Composable (BoxWithConstraintsScope.() -> Unit) =
        @Composable {
            // Tick labels spread along the slider track between 10.dp insets
            val trackWidth = maxWidth - 10.dp - 10.dp
            for (value in listOf(0, 50, 100, 150, 200, 255)) {
                val x = TickOffsets.proportional(value, 255f, trackWidth.value, 10f)
                val text = value.toString()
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

    /**
     * Third copy of the same 0 to 255 tick layout.
     */
    @JvmField
    val sizeLabels: @Composable (BoxWithConstraintsScope.() -> Unit) =
        @Composable {
            // Tick labels spread along the slider track between 10.dp insets
            val trackWidth = maxWidth - 10.dp - 10.dp
            for (value in listOf(0, 50, 100, 150, 200, 255)) {
                val x = TickOffsets.proportional(value, 255f, trackWidth.value, 10f)
                val text = value.toString()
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
    val constellationSettingsDialog: @Composable (() -> Unit) =
        @Composable {
            // The dialog's first parameter receives an empty lambda, so that callback does nothing
            // when it is triggered from here.
            PlanisphereConstellationSettingsDialog({})
        }
}
