/*
 * Renders solar activity cards from fixed display strings, plus a standalone half-transparent info
 * icon. One card relies on the card's defaults and turns on only highlighting.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun `twoFlaresPreview`() {
    MOSolarActivityCard(
        solarFlux = "45",
        kIndex = "3",
        activityLevel = "120 sfu",
        xRayClass = "B2.3",
        flareCount = "2 flares"
    )
}

@Composable
fun `sevenFlaresPreview`() {
    MOSolarActivityCard(
        solarFlux = "156",
        kIndex = "9",
        activityLevel = "245 sfu",
        xRayClass = "M5.2",
        flareCount = "7 flares"
    )
}

/**
 * Every parameter except highlight falls back to the card's own default value.
 */
@Composable
fun `highlightedPreview`() {
    MOSolarActivityCard(
        highlight = true
    )
}

@Composable
fun `infoIconPreview`() {
    // copy(alpha = 0.5f) keeps white's color but halves its opacity.
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = "Info",
        modifier = Modifier.size(16.dp),
        tint = Color.White.copy(alpha = 0.5f)
    )
}
