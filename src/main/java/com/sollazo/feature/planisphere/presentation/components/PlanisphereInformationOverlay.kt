/*
 * Draws a small rounded panel of monospace text lines over the planisphere, showing the sidereal
 * time, field of view and sun position from a PlanisphereInformationData.
 * PlanisphereInformationOverlay reads the red filter state from the composition local, picks
 * background and text colors from it, and passes each non-empty string to InformationText. The
 * raDecCenter, azAltCenter and twilight fields are never shown here.
 */
package com.sollazo.feature.planisphere.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedFilterState
import com.sollazo.feature.planisphere.presentation.PlanisphereInformationData

/**
 * Shared styling for every row, so all three lines keep the same 12sp monospace size and line
 * height.
 */
@Composable
private fun InformationText(text: String, textColor: Color, modifier: Modifier = Modifier) {
  Text(
    text = text,
    modifier = modifier,
    color = textColor,
    fontSize = 12.sp,
    fontFamily = FontFamily.Monospace,
    lineHeight = 14.4.sp)
}

@Composable
internal fun PlanisphereInformationOverlay(
  data: PlanisphereInformationData,
  modifier: Modifier = Modifier
) {
  // Returns before any theme value is read, so a hidden overlay adds nothing to the layout.
  if (!data.isVisible) return

  val redFilterState = LocalRedFilterState.current
  // With the red filter on, both colors come from the theme's surface and onSurface, so they
  // follow the filtered scheme; otherwise fixed translucent colors are used.
  val backgroundColor =
    if (redFilterState.enabled) {
      MaterialTheme.colorScheme.surface.copy(alpha = 0.92f)
    } else {
      Color(0x50000000)
    }
  val textColor =
    if (redFilterState.enabled) {
      MaterialTheme.colorScheme.onSurface.copy(alpha = 0.96f)
    } else {
      Color(0xC8C8C8C8)
    }

  // Clip comes before background so the fill gets the rounded corners, and padding comes after
  // background so the text sits inside the fill.
  Box(
    modifier =
      modifier
        .clip(RoundedCornerShape(8.dp))
        .background(backgroundColor)
        .padding(6.dp)
  ) {
    Column {
      // Empty strings are skipped, so data with all three strings empty yields only the padded,
      // empty box.
      data.siderealTime.takeIf { it.isNotEmpty() }?.let { InformationText(it, textColor) }
      data.fieldOfView.takeIf { it.isNotEmpty() }?.let { InformationText(it, textColor) }
      data.sunAzAlt.takeIf { it.isNotEmpty() }?.let { InformationText(it, textColor) }
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun PlanisphereInformationOverlayPreview() {
  MOTheme {
    // Both previews provide RedFilterState(true), so only the theme-color branch is rendered.
    CompositionLocalProvider(LocalRedFilterState provides RedFilterState(true)) {
    PlanisphereInformationOverlay(
      data =
        PlanisphereInformationData(
          siderealTime = "Sidereal Time 12h 34m",
          raDecCenter = "",
          azAltCenter = "",
          fieldOfView = "FOV 45.0° x 30.0°",
          sunAzAlt = "Sun Az=270° Alt=-15° W",
          twilight = null,
          isVisible = true))
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun PlanisphereInformationOverlayNoSunPreview() {
  MOTheme {
    CompositionLocalProvider(LocalRedFilterState provides RedFilterState(true)) {
    PlanisphereInformationOverlay(
      data =
        PlanisphereInformationData(
          siderealTime = "Sidereal Time 18h 22m",
          raDecCenter = "",
          azAltCenter = "",
          fieldOfView = "FOV 20.0° x 15.0°",
          sunAzAlt = "Sun Az=0° Alt=-45° N",
          twilight = null,
          isVisible = true))
    }
  }
}
