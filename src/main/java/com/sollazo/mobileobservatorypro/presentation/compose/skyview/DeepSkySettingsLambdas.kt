package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.sollazo.designsystem.theme.nightAwareNeutral

/**
 * Lambda extractions for the deep sky settings dialog.
 */
internal object DeepSkySettingsLambdas {
    val placeholderLambda: @Composable () -> Unit = {
    }

    val brightnessScaleLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        // Tick labels from 3 to 20, spread over the width minus 10 dp padding on each side
        val trackWidth = maxWidth - 10.dp - 10.dp
        for (value in listOf(3f, 6f, 9f, 12f, 15f, 18f, 20f)) {
            // Maps 3..20 linearly onto the track, starting 10 dp in. For example, 3 lands at 10
            // dp, 20 at maxWidth − 10 dp, and 12 at 9/17 of the track plus 10 dp.
            val tickOffset = (value - 3f) / 17f * trackWidth + 10.dp
            val label = value.toInt().toString()
            // Shift the label left to center it on the tick, depending on its digit count
            val labelShift = when (label.length) {
                1 -> (-4).dp
                2 -> (-8).dp
                else -> (-12).dp
            }
            // The Box sets the tick position, and the inner offset then centres the label on it.
            Box(Modifier.offset(x = tickOffset)) {
                Text(
                    label,
                    Modifier.offset(x = labelShift),
                    color = (Color.LightGray.copy(alpha = 0.5f)).nightAwareNeutral(true),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }

}
