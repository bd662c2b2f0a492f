/*
 * Shows two single-value sliders and two range sliders. Each one reads a remembered state value
 * and writes every change straight back through its onValueChange lambda. Because a slider only
 * displays the value it is given, dropping that write-back would freeze the thumb. The labels
 * above each slider read the same state, so they update on every drag.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun `sliderExamples`() {
    // Float state holders keep each value across recompositions without boxing; the two start at
    // 50 and 30.
    var basicValue by remember { mutableFloatStateOf(50f) }
    var stepValue by remember { mutableFloatStateOf(30f) }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text("MOSlider Examples", color = Color.White)

        // Basic continuous slider
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // toInt truncates toward zero, so 49.9 displays as 49.
            Text("Basic Slider: ${basicValue.toInt()}", color = Color.White)
            MOSlider(
                value = basicValue,
                onValueChange = { basicValue = it },
                valueRange = 0f..100f
            )
        }

        // Slider with tick marks
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Text("Slider with Ticks: ${stepValue.toInt()}\u00b0", color = Color.White)
            // The five ticks are sixths between 0 and 1. Read as fractions of 0..90, they sit at
            // 15, 30, 45, 60 and 75 degrees, so the starting value of 30 lands on the second tick.
            MOSlider(
                value = stepValue,
                onValueChange = { stepValue = it },
                valueRange = 0f..90f,
                // A tick every sixth of the range
                ticks = listOf(0.16666667f, 0.33333334f, 0.5f, 0.6666667f, 0.8333333f)
            )
        }
    }
}

@Composable
fun `rangeSliderExamples`() {
    // Range state is replaced as a whole object on each change; the starting range of -10..10 sits
    // inside the -30..30 track.
    var basicRange by remember { mutableStateOf(-10f..10f) }
    var stepRange by remember { mutableStateOf(-20f..5f) }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text("MORangeSlider Examples", color = Color.White)

        // Basic range slider
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                "Basic Range: ${basicRange.start.toInt()} to ${basicRange.endInclusive.toInt()}",
                color = Color.White
            )
            MORangeSlider(
                value = basicRange,
                onValueChange = { basicRange = it },
                valueRange = -30f..30f
            )
        }

        // Range slider with tick marks
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                "Range with Ticks: ${stepRange.start.toInt()} to ${stepRange.endInclusive.toInt()}",
                color = Color.White
            )
            // The eleven ticks are twelfths, which over -30..30 means one every 5 units from -25
            // to 25. The starting ends, -20 and 5, fall at 1/6 and 7/12.
            MORangeSlider(
                value = stepRange,
                onValueChange = { stepRange = it },
                valueRange = -30f..30f,
                // A tick every twelfth of the range
                ticks = listOf(
                    0.083333336f, 0.16666667f, 0.25f, 0.33333334f, 0.41666666f, 0.5f,
                    0.5833333f, 0.6666667f, 0.75f, 0.8333333f, 0.9166667f
                )
            )
        }
    }
}
