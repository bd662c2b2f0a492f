/*
 * Holds composable lambdas for wheel pickers: a colon separator and two samples. Both samples lay
 * out NumericWheelPicker instances with fixed positional arguments, an identity lambda and a
 * two-digit format. One sample shows a single picker in a fixed 100 by 240 dp box. The other
 * places three pickers in a 300 dp row, with colons between them.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsWheelPickerKt {

    /**
     * A negative y offset shifts the colon 4 dp upward. The colons written inline in
     * timePickerPreview have no such offset, so they render at a different height from this one.
     */
    val timeSeparator: @Composable () -> Unit = {
        Text(
            text = ":",
            modifier = Modifier.offset(y = (-4).dp),
            color = Color.White,
            style = MaterialTheme.typography.headlineMedium
        )
    }

    val hourPickerPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier.width(100.dp).height(240.dp),
            contentAlignment = Alignment.Center
        ) {
            // The lambda { it -> it } returns its argument unchanged. The %02d pattern pads to two
            // digits, so 5 is shown as 05.
            NumericWheelPicker(
                0,
                23,
                12,
                { it ->
                    it
                },
                format = "%02d"
            )
        }
    }

    val timePickerPreview: @Composable () -> Unit = {
        Row(
            modifier = Modifier.width(300.dp),
            horizontalArrangement = Arrangement.a,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each of the three pickers gets weight(1f, true), so they split equally the row width
            // left over after the two colon texts. Because fill is true, each picker takes its
            // whole share.
            NumericWheelPicker(
                0,
                23,
                14,
                { it ->
                    it
                },
                Modifier.weight(1f, true),
                format = "%02d"
            )
            Text(
                text = ":",
                color = Color.White,
                style = MaterialTheme.typography.headlineMedium
            )
            NumericWheelPicker(
                0,
                59,
                30,
                { it ->
                    it
                },
                Modifier.weight(1f, true),
                format = "%02d"
            )
            Text(
                text = ":",
                color = Color.White,
                style = MaterialTheme.typography.headlineMedium
            )
            NumericWheelPicker(
                0,
                59,
                45,
                { it ->
                    it
                },
                Modifier.weight(1f, true),
                format = "%02d"
            )
        }
    }
}
