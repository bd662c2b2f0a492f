/*
 * Draws a small map legend card that lists sky-quality bands from darkest to brightest, each as a
 * colored dot beside its label. The rows come from legendItems in list order and sit in a
 * translucent rounded Surface, so the map stays faintly visible behind the card.
 */
package com.sollazo.feature.location.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * Each pair is a band label shown as written (a single value or a range such as "6-7") and its dot
 * color; the list order is the top-to-bottom row order.
 */
internal val legendItems = listOf(
    "0-1" to Color(0xFF1E3558),
    "2" to Color(0xFF2D9CDB),
    "3" to Color(0xFF27AE60),
    "4" to Color(0xFFF2C94C),
    "5" to Color(0xFFF2994A),
    "6-7" to Color(0xFFEB5757),
    "8-9" to Color(0xFFEDEDED),
)

@Composable
fun SkyQualityMapLegend(
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.heightIn(max = 320.dp),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.94f),
        shadowElevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Each pair is split into its label and color, giving one row per entry and seven rows
            // for the current list.
            legendItems.forEach { (label, swatchColor) ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(
                                color = androidx.compose.ui.graphics.Color(swatchColor.toArgb()),
                                shape = CircleShape,
                            ),
                    )
                    Text(
                        text = label,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
        }
    }
}
