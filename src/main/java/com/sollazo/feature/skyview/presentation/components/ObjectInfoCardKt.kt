/*
 * Renders ObjectInfoCard in a design-time preview with sample planet data and a dismiss action
 * that does nothing.
 */
package com.sollazo.feature.skyview.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true)
@Composable
private fun previewObjectInfoCard() {
    // imageUrl is null, and details is a list of preformatted display strings passed in as they
    // are, so the card is given text rather than numbers.
    ObjectInfoCard(
        objectName = "Jupiter",
        imageUrl = null,
        details = listOf(
            "Alt: 45.2°  Az: 180.5° (S)",
            "Magnitude: -2.5",
            "Distance: 5.2 AU",
            "Rise: 18:34  Transit: 23:12  Set: 03:50",
            "Constellation: Sagittarius",
            "Right Ascension: 19h 24m 12s",
            "Declination: -23° 15' 42\""
        ),
        onDismiss = {},
        modifier = Modifier.padding(16.dp)
    )
}
