/*
 * Wraps the Material 3 Slider and RangeSlider in themed composables that use a small pill-shaped
 * thumb, tick dots drawn on a Canvas overlay and, for the single slider, optional value, tick and
 * caption labels plus a reset button. Both public composables read LocalRedFilterState to choose
 * between colour-scheme colours and fixed cyan and white tints. Both also hide the built-in tick
 * marks and draw ticks as fractions of a track inset by 12.dp. The caller owns the value: it is
 * passed in and every change goes back out through onValueChange, including the reset.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState

import kotlin.math.abs

/**
 * Draws a 10 by 20 dp pill in the given colour with an unbounded 16.dp ripple, driven by the same
 * interaction source the slider receives, so presses and drags on the slider show on this thumb.
 */
@Composable
private fun CompactThumb(
  source: MutableInteractionSource,
  enabled: Boolean,
  color: Color,
): Unit {
  Box(
      modifier = Modifier.width(10.dp).height(20.dp).indication(source, ripple(bounded = false, radius = 16.dp)).background(color, RoundedCornerShape(percent = 50)))
}

@Composable
@ExperimentalMaterial3Api
public fun MORangeSlider(
  value: ClosedFloatingPointRange<Float>,
  onValueChange: Function1<ClosedFloatingPointRange<Float>, Unit>,
  modifier: Modifier = Modifier,
  valueRange: ClosedFloatingPointRange<Float> = 0f.rangeTo(1f),
  steps: Int = 0,
  enabled: Boolean = true,
  ticks: List<Float>? = null,
): Unit {
  // When the red filter is on, every colour below comes from MaterialTheme.colorScheme; otherwise
  // fixed cyan and translucent white are used.
  val redFilterEnabled: Boolean = LocalRedFilterState.current.enabled
  // Each thumb gets its own remembered source, so pressing one thumb ripples only that thumb and
  // the sources survive recomposition.
  val startInteractionSource = remember { MutableInteractionSource() }
  val endInteractionSource = remember { MutableInteractionSource() }
  val primaryColor: Color = if (redFilterEnabled) MaterialTheme.colorScheme.onSurface else Color(0xFF5FD8DD)
  val inactiveColor: Color = if (redFilterEnabled) MaterialTheme.colorScheme.outline.copy(alpha = 0.52f) else Color.White.copy(alpha = 0.3f)
  val disabledInactiveColor: Color = if (redFilterEnabled) MaterialTheme.colorScheme.outline.copy(alpha = 0.24f) else Color.White.copy(alpha = 0.15f)
  val tickColor: Color = if (redFilterEnabled) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.92f) else Color.White.copy(alpha = 0.6f)
  // The custom thumbs draw with this colour rather than the thumb colours in
  // SliderDefaults.colors, so the disabled dimming must be applied here.
  val thumbColor: Color = if (enabled) primaryColor else primaryColor.copy(alpha = 0.5f)
  Box(modifier) {
    RangeSlider(
      value = value,
      onValueChange = onValueChange,
      modifier = Modifier.fillMaxWidth(),
      enabled = enabled,
      valueRange = valueRange,
      // The slider's own tick marks are hidden; ticks are drawn on the canvas below.
      colors = SliderDefaults.colors(
        thumbColor = primaryColor,
        activeTrackColor = primaryColor.copy(alpha = if (redFilterEnabled) 0.84f else 0.7f),
        activeTickColor = Color.Transparent,
        inactiveTrackColor = inactiveColor,
        inactiveTickColor = Color.Transparent,
        disabledThumbColor = primaryColor.copy(alpha = 0.5f),
        disabledActiveTrackColor = primaryColor.copy(alpha = if (redFilterEnabled) 0.42f else 0.35f),
        disabledInactiveTrackColor = disabledInactiveColor,
      ),
      startInteractionSource = startInteractionSource,
      endInteractionSource = endInteractionSource,
      startThumb = { CompactThumb(startInteractionSource, enabled, thumbColor) },
      endThumb = { CompactThumb(endInteractionSource, enabled, thumbColor) },
      steps = steps,
    )
    // Tick values are fractions of the track width, not values in valueRange; with a 300px canvas,
    // tick 0.5 is drawn at x = 150px, vertically centred.
    val t = ticks
    if (t != null) {
      // The 12.dp horizontal padding lines the canvas up with the slider's inset track, so a tick
      // at 0 or 1 sits at the track ends.
      Canvas(Modifier.matchParentSize().padding(horizontal = 12.dp)) {
        t.forEach { tick ->
          drawCircle(color = tickColor, radius = 2.dp.toPx(), center = Offset(tick * size.width, size.height / 2f))
        }
      }
    }
  }
}

/**
 * Shows the range slider with default colours and the range 0.2 to 0.8; the callback ignores
 * changes, so the thumbs will not move.
 */
@Composable
@Preview
@ExperimentalMaterial3Api
private fun MORangeSliderPreview(): Unit {
  MOTheme {
    MORangeSlider(value = 0.2f.rangeTo(0.8f), onValueChange = {})
  }
}

@Composable
@ExperimentalMaterial3Api
public fun MOSlider(
  value: Float,
  onValueChange: Function1<Float, Unit>,
  modifier: Modifier = Modifier,
  valueRange: ClosedFloatingPointRange<Float> = 0f.rangeTo(1f),
  steps: Int = 0,
  enabled: Boolean = true,
  ticks: List<Float>? = null,
  showLabels: Boolean = false,
  valueLabel: Function1<Float, String>? = null,
  label: String? = null,
  unit: String? = null,
  tickLabels: Map<Float, String>? = null,
  defaultValue: Float? = null,
): Unit {
  val redFilterEnabled: Boolean = LocalRedFilterState.current.enabled
  // A single remembered source is shared by the Slider and its CompactThumb so that the thumb's
  // ripple follows the slider's own presses.
  val interactionSource = remember { MutableInteractionSource() }
  val primaryColor: Color = if (redFilterEnabled) MaterialTheme.colorScheme.onSurface else Color(0xFF5FD8DD)
  val inactiveColor: Color = if (redFilterEnabled) MaterialTheme.colorScheme.outline.copy(alpha = 0.52f) else Color.White.copy(alpha = 0.3f)
  val disabledInactiveColor: Color = if (redFilterEnabled) MaterialTheme.colorScheme.outline.copy(alpha = 0.24f) else Color.White.copy(alpha = 0.15f)
  val tickColor: Color = if (redFilterEnabled) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.92f) else Color.White.copy(alpha = 0.6f)
  val labelColor: Color = if (redFilterEnabled) MaterialTheme.colorScheme.onSurfaceVariant else Color.White.copy(alpha = 0.6f)
  val thumbColor: Color = if (enabled) primaryColor else primaryColor.copy(alpha = 0.5f)
  // The tolerance absorbs float noise: with defaultValue 0.5, the value 0.5004 gives a difference
  // of 0.0004, which is not above 0.001, so reset stays disabled.
  val showReset: Boolean = defaultValue != null && abs(value - defaultValue) > 0.001f
  Column(modifier) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      BoxWithConstraints(Modifier.weight(1f)) {
        // Maps value to 0..1 within valueRange, and the next line turns that into the thumb
        // centre; with maxWidth 324.dp and value 30 in 0..100, fraction is 0.3 and thumbX is
        // 300.dp * 0.3 + 12.dp = 102.dp.
        val fraction: Float = (value - valueRange.start) / (valueRange.endInclusive - valueRange.start)
        // Horizontal centre of the thumb; the track is inset by 12.dp on each side.
        val thumbX = (maxWidth - 24.dp) * fraction + 12.dp
        Box(Modifier.fillMaxWidth()) {
          Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            // The slider's own tick marks are hidden; ticks are drawn on the canvas below.
            colors = SliderDefaults.colors(
              thumbColor = primaryColor,
              activeTrackColor = primaryColor.copy(alpha = if (redFilterEnabled) 0.84f else 0.7f),
              activeTickColor = Color.Transparent,
              inactiveTrackColor = inactiveColor,
              inactiveTickColor = Color.Transparent,
              disabledThumbColor = primaryColor.copy(alpha = 0.5f),
              disabledActiveTrackColor = primaryColor.copy(alpha = if (redFilterEnabled) 0.42f else 0.35f),
              disabledInactiveTrackColor = disabledInactiveColor,
            ),
            interactionSource = interactionSource,
            steps = steps,
            thumb = { CompactThumb(interactionSource, enabled, thumbColor) },
            valueRange = valueRange,
          )
          // Ticks are drawn after the Slider inside the same Box, so the dots appear over the
          // track.
          val t = ticks
          if (t != null) {
            Canvas(Modifier.matchParentSize().padding(horizontal = 12.dp)) {
              t.forEach { tick ->
                drawCircle(color = tickColor, radius = 2.dp.toPx(), center = Offset(tick * size.width, size.height / 2f))
              }
            }
          }
          if (showLabels) {
            // Without a valueLabel formatter, the raw float text such as "0.5" is shown.
            val text: String = valueLabel?.invoke(value) ?: value.toString()
            // Approximates half the text width at 8.dp per character; "0.5" has 3 characters,
            // giving 12.dp, so the label starts 12.dp left of thumbX and is lifted 8.dp.
            val halfTextWidth = (text.length * 4).dp
            Text(
              text,
              Modifier.offset(x = thumbX - halfTextWidth, y = (-8).dp),
              color = primaryColor,
              style = MaterialTheme.typography.labelMedium,
            )
          }
        }
      }
      // The reset button only exists when a default is supplied. It stays visible but disabled,
      // with a dimmed tint, while the value is within the tolerance of that default.
      if (defaultValue != null) {
        IconButton(
          onClick = { onValueChange(defaultValue) },
          modifier = Modifier.size(32.dp),
          enabled = showReset,
        ) {
          Icon(Icons.Filled.RestartAlt, "Reset to default", Modifier.size(18.dp), tint = if (showReset) primaryColor else disabledInactiveColor)
        }
      }
    }
    // Keys are track fractions like the ticks; with a 300.dp padded width, key 1.0 places its text
    // at 290.dp, shifted 10.dp left to roughly centre short labels.
    if (!tickLabels.isNullOrEmpty()) {
      BoxWithConstraints(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 0.dp)) {
        for ((key, text) in tickLabels) {
          Text(
            text,
            Modifier.offset(x = maxWidth * key - 10.dp),
            color = labelColor,
            style = MaterialTheme.typography.labelMedium,
          )
        }
      }
    }
    // If only one of label and unit is given, the other slot gets an empty Text, so SpaceBetween
    // still keeps the given one at its own edge.
    if (label != null || unit != null) {
      Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label ?: "", color = labelColor, style = MaterialTheme.typography.labelMedium)
        Text(unit ?: "", color = labelColor, style = MaterialTheme.typography.labelMedium)
      }
    }
  }
}

/**
 * Shows the single slider at 0.5 with no ticks, labels or reset button; the callback ignores
 * changes, so the thumb will not move.
 */
@Composable
@Preview
@ExperimentalMaterial3Api
private fun MOSliderPreview(): Unit {
  MOTheme {
    MOSlider(value = 0.5f, onValueChange = {})
  }
}
