/*
 * Lays out MOPresetButton samples in one padded column. Three full-row buttons cover the true,
 * false and disabled cases. A row of four buttons follows, where only the first passes true as its
 * boolean. Every click handler is empty, so tapping a button changes nothing.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Preview content for [MOPresetButton]. */
object ComposableSingletonsMOPresetButtonKt {
    val presetButtonsPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(1.0F).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            MOPresetButton(
                ("Solar System"),
                (true),
                {}
            )
            MOPresetButton(
                ("Deep Sky"),
                (false),
                {}
            )
            // This is the only sample that passes enabled = false; the others rely on the button's
            // default for enabled.
            MOPresetButton(
                ("Events"),
                (false),
                {},
                enabled = false
            )
            // The Row puts four buttons side by side with 8.dp gaps, so how they share the full
            // width depends on MOPresetButton's own sizing.
            Row(
                modifier = Modifier.fillMaxWidth(1.0F),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                MOPresetButton(
                    ("All"),
                    (true),
                    {}
                )
                MOPresetButton(
                    ("Solar System"),
                    (false),
                    {}
                )
                MOPresetButton(
                    ("Deep Sky"),
                    (false),
                    {}
                )
                MOPresetButton(
                    ("Events"),
                    (false),
                    {}
                )
            }
        }
    }
}
