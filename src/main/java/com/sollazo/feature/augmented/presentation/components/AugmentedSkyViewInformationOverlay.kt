/*
 * Draws a translucent, rounded panel of small monospace text lines about the current sky view:
 * sidereal time, the view centre in two coordinate systems, field of view, sun position and an
 * optional twilight line. When data.isVisible is false nothing is emitted at all. Otherwise the
 * panel stacks one line per non-empty string in a fixed order, so a caller hides a single line by
 * passing an empty string, or null for twilight. Two previews render it inside MOTheme, with and
 * without twilight.
 */
package com.sollazo.feature.augmented.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewInformationData

@Composable
fun AugmentedSkyViewInformationOverlay(
    data: AugmentedSkyViewInformationData,
    modifier: Modifier = Modifier,
) {
    // Returning before the Box means no layout node is created, so the caller's modifier has no
    // effect while hidden.
    if (!data.isVisible) {
        return
    }
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0x50000000))
            .padding(6.dp)
    ) {
        Column {
            if (data.siderealTime.isNotEmpty()) {
                InformationText(data.siderealTime)
            }
            if (data.raDecCenter.isNotEmpty()) {
                InformationText(data.raDecCenter)
            }
            if (data.azAltCenter.isNotEmpty()) {
                InformationText(data.azAltCenter)
            }
            if (data.fieldOfView.isNotEmpty()) {
                InformationText(data.fieldOfView)
            }
            if (data.sunAzAlt.isNotEmpty()) {
                InformationText(data.sunAzAlt)
            }
            // twilight is the only nullable field; comparing with true treats both null and "" as
            // absent.
            if (data.twilight?.isNotEmpty() == true) {
                InformationText(data.twilight)
            }
        }
    }
}

/**
 * Shared style for every line: monospace keeps digits aligned between lines, and 14.4sp is 1.2
 * times the 12sp font size; 0xC8C8C8C8 is light grey at alpha 0xC8 (200 of 255, about 78%).
 */
@Composable
private fun InformationText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = 12.sp,
        fontFamily = FontFamily.Monospace,
        color = Color(0xC8C8C8C8),
        lineHeight = 14.4.sp,
    )
}

@Preview
@Composable
private fun AugmentedSkyViewInformationOverlayPreview() {
    MOTheme(true) {
        AugmentedSkyViewInformationOverlay(
            AugmentedSkyViewInformationData(
                isVisible = true,
                siderealTime = "Sidereal Time 12h 34m",
                raDecCenter = "α=12ʰ 34ᵐ δ=45° 12'",
                azAltCenter = "Az=180° Alt=30° S",
                fieldOfView = "FOV 45.0° x 30.0°",
                sunAzAlt = "Sun Az=270° Alt=-15° W",
                twilight = "Civil Twilight"
            )
        )
    }
}

/**
 * Passing twilight = null exercises the branch where the last line is omitted and the panel ends
 * after the sun line.
 */
@Preview
@Composable
private fun AugmentedSkyViewInformationOverlayNoTwilightPreview() {
    MOTheme(true) {
        AugmentedSkyViewInformationOverlay(
            AugmentedSkyViewInformationData(
                isVisible = true,
                siderealTime = "Sidereal Time 18h 22m",
                raDecCenter = "α=18ʰ 22ᵐ δ=-20° 45'",
                azAltCenter = "Az=90° Alt=60° E",
                fieldOfView = "FOV 20.0° x 15.0°",
                sunAzAlt = "Sun Az=0° Alt=45° N",
                twilight = null,
            )
        )
    }
}
