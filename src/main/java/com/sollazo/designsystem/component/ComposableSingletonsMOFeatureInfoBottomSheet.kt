/*
 * Holds two fixed sample screens for MOFeatureInfoBottomSheet, each exposed as a stored composable
 * lambda. Each sample paints a surface-coloured box and reads the theme's onSurface colour once.
 * It then passes that colour to a ColumnScope text helper, which the sheet renders as its body.
 * The sheet is always forced visible with a no-op dismiss handler, so the samples show a static
 * open state and never close.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTextSizes

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMOFeatureInfoBottomSheet {
    @JvmField
    val unavailableSheetLambda: @Composable () -> Unit = { unavailableSheet() }

    @JvmField
    val informationSheetLambda: @Composable () -> Unit = { informationSheet() }

    /**
     * Bottom sheet for a temporarily unavailable feature.
     */
    @Composable
    private fun unavailableSheet() {
        val contentColor = MaterialTheme.colorScheme.onSurface
        val color = MaterialTheme.colorScheme.surface
        // fillMaxSize runs before height, so under a bounded parent the parent's size wins and the
        // 600dp height only takes effect where the incoming height is unbounded.
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .height(600.dp)
                .background(color),
            contentAlignment = Alignment.Center
        ) {
            // The content lambda runs with a ColumnScope receiver supplied by the sheet, which is
            // what lets the ColumnScope extension helpers be called here.
            MOFeatureInfoBottomSheet(
                visible = true,
                onDismissRequest = {},
                title = "Solar System 3D",
                message = "Temporarily Unavailable",
                icon = Icons.Filled.Star,
                confirmText = "Close",
                content = { unavailableSheetText(contentColor) }
            )
        }
    }

    @Composable
    private fun informationSheet() {
        val contentColor = MaterialTheme.colorScheme.onSurface
        val color = MaterialTheme.colorScheme.surface
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .height(600.dp)
                .background(color),
            contentAlignment = Alignment.Center
        ) {
            // No title or icon is passed, so this sheet relies on whatever defaults
            // MOFeatureInfoBottomSheet declares for them.
            MOFeatureInfoBottomSheet(
                visible = true,
                onDismissRequest = {},
                message = "Information",
                confirmText = "Got it",
                content = { informationSheetText(contentColor) }
            )
        }
    }

    /**
     * Example: Bottom sheet with arbitrary text content.
     */
    @Composable
    private fun ColumnScope.informationSheetText(contentColor: Color) {
        // Gives a 12dp gap between the two paragraphs; Start alignment has no visible effect
        // because each Text fills the available width and centres its own lines.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Simple bottom sheet with just text content.",
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                color = contentColor,
                modifier = Modifier.fillMaxSize(1f)
            )
            Text(
                text = "Multiple paragraphs can be displayed here with proper spacing.",
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                color = contentColor,
                modifier = Modifier.fillMaxSize(1f)
            )
        }
    }

    @Composable
    private fun ColumnScope.unavailableSheetText(contentColor: Color) {
        // copy keeps every other bodyLarge attribute and replaces only the font size.
        Text(
            text = "We're modernizing this feature to meet new Android guidelines. It will be restored in an upcoming update. Thank you for your patience!",
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = MOTextSizes.textSize16
            ),
            textAlign = TextAlign.Center,
            color = contentColor,
            modifier = Modifier.fillMaxSize(1f)
        )
    }
}
