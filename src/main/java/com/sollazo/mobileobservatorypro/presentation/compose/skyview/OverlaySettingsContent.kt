/*
 * Lays out a static overlay-brightness panel: a caption, a heading, a slider pinned at 100 on a 0
 * to 100 scale, and a note naming what the two ends mean. The slider's value is fixed and its
 * callbacks do nothing, so moving it changes nothing. The composable is private, so only code in
 * this file can call it.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOSlider

@Composable
private fun OverlaySettingsContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = "Global brightness of the sky overlay (0–100%)",
            style = MaterialTheme.typography.bodyMedium,
            color = Color.LightGray.copy(alpha = 0.7f)
        )

        // The Column's spacedBy(12.dp) also applies around this spacer, so the gap between the two
        // texts is 12 + 8 + 12 = 32dp.
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "Overlay brightness",
            color = Color.LightGray,
            style = MaterialTheme.typography.titleMedium
        )

        // Fixed sample value with no-op callbacks
        MOSlider(
            value = 100f,
            onValueChange = {},
            valueRange = 0f..100f,
            tickFractions = listOf(0.25f, 0.5f, 0.75f),
            enable = true,
            onValueChangeFinished = {}
        )
        // This caption sits under the slider. The slider's tick fractions of 0.25, 0.5 and 0.75 on
        // the 0..100 range fall at 25, 50 and 75.
        Text(
            text = "0% = Invisible, 100% = Full brightness",
            style = MaterialTheme.typography.bodySmall,
            color = Color.LightGray.copy(alpha = 0.5f)
        )
    }
}
