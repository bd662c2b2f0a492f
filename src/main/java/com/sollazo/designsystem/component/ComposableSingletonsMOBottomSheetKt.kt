/*
 * Builds a drag handle and three sample bottom sheets for the design system showcase. Each sheet
 * lambda hands its matching ColumnScope content lambda to MOBottomSheet with a no-op dismiss and
 * heightFraction 0.4f. The samples therefore differ only in how much content they hold and whether
 * showHandle is turned off. The content lambdas set explicit colors and sizes on top of
 * MaterialTheme typography, so their text colors stay fixed rather than following the theme.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.nightAwareNeutral

/** Drag handle and sample bottom sheets shown in the design system showcase. */
object ComposableSingletonsMOBottomSheetKt {

    /**
     * The footprint is 32dp wide and 24dp tall (12 top + 4 bar + 8 bottom). Only the 4dp bar is
     * filled, because padding comes before size and background. Clip comes before background, so
     * the 2dp radius, which is half the bar height, gives fully rounded ends.
     */
    val dragHandle: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 8.dp)
                .width(32.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.White.copy(alpha = 0.3f).nightAwareNeutral(true))
        )
    }

    /**
     * Explicit color, fontSize and fontWeight passed to Text take precedence over the same values
     * in the titleLarge style.
     */
    val settingsContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Settings Category",
            modifier = Modifier.padding(bottom = 16.dp),
            color = Color(0xFFE0E0E0),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        for (index in 1..5) {
            // The inclusive range 1..5 yields five rows, Setting 1 through Setting 5.
            Text(
                text = "Setting $index",
                modifier = Modifier.padding(vertical = 12.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    val settingsSheet: @Composable () -> Unit = {
        MOBottomSheet(
            onDismissRequest = {},
            heightFraction = 0.4f,
            content = settingsContent
        )
    }

    /**
     * Uses the same header pattern as settingsContent but with fifteen two-line entries, giving a
     * much taller list under the same 0.4f height fraction.
     */
    val longSettingsContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Long Settings Category",
            modifier = Modifier.padding(bottom = 16.dp),
            color = Color(0xFFE0E0E0),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        for (index in 1..15) {
            // Wrapping each pair in a Column stacks title and description as one block, with 8dp
            // of vertical spacing around each entry.
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                Text(
                    text = "Setting $index",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                // Alpha 0.6 dims the description against the full-white title, and 2dp of top
                // padding separates the two lines.
                Text(
                    text = "Description for setting $index",
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.White.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    val longSettingsSheet: @Composable () -> Unit = {
        MOBottomSheet(
            onDismissRequest = {},
            heightFraction = 0.4f,
            content = longSettingsContent
        )
    }

    /**
     * The inner full-width Column does the horizontal centering, because the alignment of the
     * receiving ColumnScope is not set here.
     */
    val noDragHandleContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "No Drag Handle",
                modifier = Modifier.padding(vertical = 16.dp),
                color = Color(0xFFE0E0E0),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    /**
     * The only sample that sets showHandle = false; its other arguments match the other two
     * sheets.
     */
    val noDragHandleSheet: @Composable () -> Unit = {
        MOBottomSheet(
            onDismissRequest = {},
            heightFraction = 0.4f,
            showHandle = false,
            content = noDragHandleContent
        )
    }
}
