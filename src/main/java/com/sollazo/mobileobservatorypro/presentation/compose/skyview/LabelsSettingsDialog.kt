/*
 * Builds the sky-view label settings UI: a dialog that wraps a settings column, with a switch, a
 * constellation-name selector and four sliders. Every control reads its value from the view
 * model's collected uiState and sends changes back through a matching update method, so the view
 * model holds all the state. SliderSection turns a list of tick values into fractions of the
 * slider range for MOSlider and draws a text label under each tick. The private helpers share
 * highlightColor and the nightAwareNeutral colour treatment.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.annotation.ComponentPreview
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

import kotlin.math.roundToInt

@Composable
fun LabelsSettingsDialog(
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
  viewModel: LabelsSettingsViewModel = hiltViewModel(),
) {
  // The same view model instance is passed to the content, so the dialog and its body read one
  // state. Because scrollToSettingResId is not passed here, it stays null.
  MODialog(
    onDismissRequest = onDismiss,
    title = stringResource(R.string.LabelSettings),
    modifier = modifier,
    message = stringResource(R.string.FontAndLabelSettingsDescription),
    confirmLabel = stringResource(R.string.Ok),
  ) {
    LabelsSettingsContent(viewModel = viewModel)
  }
}

@Composable
fun LabelsSettingsContent(
  viewModel: LabelsSettingsViewModel = hiltViewModel(),
  scrollToSettingResId: Int? = null,
) {
  // collectAsState recomposes this column whenever the view model emits a new uiState, so each
  // control shows the latest stored value.
  val uiState by viewModel.uiState.collectAsState()

  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        stringResource(R.string.LabelSettings),
        style = MaterialTheme.typography.titleMedium,
        color = Color.White.nightAwareNeutral(true),
      )
      Switch(
        checked = uiState.showLabels,
        onCheckedChange = remember(viewModel) { { viewModel.updateShowLabels(it) } },
        colors = SwitchDefaults.colors(
          checkedThumbColor = highlightColor.nightAwareNeutral(true),
          checkedTrackColor = (highlightColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
          uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
          uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true),
        ),

        )
    }

    // Gives the anchor both this section's string resource id and the id the caller asked to
    // scroll to. Any matching happens inside SkyViewSettingsScrollAnchor.
    SkyViewSettingsScrollAnchor(
      index = R.string.constellation_label_type,
      anchor = scrollToSettingResId,
    ) {
      ConstellationNameTypeSelector(
        selected = uiState.constellationNameType,
        onSelect = remember(viewModel) { { viewModel.updateConstellationNameType(it) } },
      )
    }

    // labelsAlpha is shown as a percentage of 255, for example 255 gives 100 and 128 gives about
    // 50.2. The view model receives the slider's 0..100 value as is. The default marker sits at
    // 100/255 of the range, about 39.2%. The ticks and the 0f and 0.9f label keys are fractions of
    // the range, the same form SliderSection computes.
    MOSlider(
      value = (uiState.labelsAlpha * 100f) / 255f,
      onValueChange = remember(viewModel) { { viewModel.updateLabelsAlpha(it) } },
      valueRange = 0f..100f,
      ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
      valueLabel = remember { { "${it.roundToInt()}%" } },
      tickLabels = mapOf(0f to stringResource(R.string.Darker), 0.9f to stringResource(R.string.Brighter)),
      defaultValue = (100f * 100f) / 255f,
    )

    Spacer(modifier = Modifier.height(4.dp))

    SkyViewSettingsScrollAnchor(
      index = R.string.ObjectsLabelSize,
      anchor = scrollToSettingResId,
    ) {
      // All three size sliders share the range 0.3 to 2 and the default 1. Their five tick values
      // include both ends of the range, and SliderSection drops those ends before passing steps to
      // the slider. The value text uses String.format with the default locale, so 1.25 may show as
      // x1.2 or x1,3 depending on rounding and locale.
      SliderSection(
        title = stringResource(R.string.ObjectsLabelSize),
        value = uiState.labelSizeObjects,
        onValueChange = remember(viewModel) { { viewModel.updateLabelSizeObjects(it) } },
        range = 0.3f..2f,
        ticks = listOf(0.3f, 0.6f, 1f, 1.5f, 2f),
        enabled = true,
        valueLabel = remember { { "x${String.format("%.1f", it)}" } },
        defaultValue = 1f,
      )
    }

    Spacer(modifier = Modifier.height(4.dp))

    SkyViewSettingsScrollAnchor(
      index = R.string.ConstellationsLabelSize,
      anchor = scrollToSettingResId,
    ) {
      SliderSection(
        title = stringResource(R.string.ConstellationsLabelSize),
        value = uiState.labelSizeConstellations,
        onValueChange = remember(viewModel) { { viewModel.updateLabelSizeConstellations(it) } },
        range = 0.3f..2f,
        ticks = listOf(0.3f, 0.6f, 1f, 1.5f, 2f),
        enabled = true,
        valueLabel = remember { { "x${String.format("%.1f", it)}" } },
        defaultValue = 1f,
      )
    }

    Spacer(modifier = Modifier.height(4.dp))

    SkyViewSettingsScrollAnchor(
      index = R.string.DirectionsLabelSize,
      anchor = scrollToSettingResId,
    ) {
      SliderSection(
        title = stringResource(R.string.DirectionsLabelSize),
        value = uiState.labelSizeDirections,
        onValueChange = remember(viewModel) { { viewModel.updateLabelSizeDirections(it) } },
        range = 0.3f..2f,
        ticks = listOf(0.3f, 0.6f, 1f, 1.5f, 2f),
        enabled = true,
        valueLabel = remember { { "x${String.format("%.1f", it)}" } },
        defaultValue = 1f,
      )
    }
  }
}

/**
 * highlightColor is the accent used for checked switches and the active segmented button, always
 * passed through nightAwareNeutral.
 */
private const val defaultIndex = 0
private val highlightColor = Color(0xFF5FD8DD)


/**
 * Title and a row of segmented buttons choosing the constellation name type
 * (abbreviated, Latin or local).
 */
@Composable
private fun ConstellationNameTypeSelector(
  selected: Int,
  onSelect: (Int) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
  ) {
    Text(
      text = stringResource(R.string.constellation_label_type),
      style = MaterialTheme.typography.titleMedium,
      color = Color.White.nightAwareNeutral(true),
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Each option stores the Int compared with selected and passed to onSelect. The loop index
    // only picks the button's corner shape. If selected holds none of 1, 2 or 3, no button is
    // shown as active.
    val items = listOf(
      1 to stringResource(R.string.constellation_label_abbreviated),
      2 to stringResource(R.string.constellation_label_latin),
      3 to stringResource(R.string.constellation_label_local),
    )
    SingleChoiceSegmentedButtonRow(
      modifier = Modifier.fillMaxWidth(),
    ) {
      items.forEachIndexed { index, (value, label) ->
        val isSelected = selected == value
        val shape = SegmentedButtonDefaults.itemShape(
          index = index,
          count = items.size,
        )
        val colors = SegmentedButtonDefaults.colors(
          activeContainerColor = (highlightColor.copy(alpha = 0.3f)).nightAwareNeutral(true),
          activeContentColor = Color.White.nightAwareNeutral(true),
          inactiveContainerColor = Color.Unspecified,
          inactiveContentColor = (Color.White.copy(alpha = 0.7f)).nightAwareNeutral(true),
        )
        // The remember keys are onSelect and value, so each button keeps its click lambda until
        // the callback or its option value changes.
        val onClick = remember(onSelect, value) { { onSelect(value) } }
        SegmentedButton(
          selected = isSelected,
          onClick = onClick,
          shape = shape,
          colors = colors,
          contentPadding = PaddingValues(horizontal = 8.dp, vertical = 10.dp),
        ) {
          Text(
            text = label,
            textAlign = TextAlign.Center,
            fontWeight = if (selected == value) FontWeight.Bold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
          )
        }
      }
    }
  }
}

@Composable
private fun LabelsSettingsOption(
  title: String,
  subtitle: String,
  checked: Boolean,
  onCheckedChange: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) lets the text column take all the width the switch leaves, keeping the switch at
    // the row's end. The end padding keeps long titles from touching it.
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(end = 12.dp),
    ) {
      Text(
        text = title,
        style = MaterialTheme.typography.titleMedium,
        color = Color.White.nightAwareNeutral(true),
      )
      Text(
        text = subtitle,
        modifier = Modifier.padding(top = 2.dp),
        style = MaterialTheme.typography.bodySmall,
        color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
      )
    }
    Switch(
      checked = checked,
      onCheckedChange = onCheckedChange,
      colors = SwitchDefaults.colors(
        checkedThumbColor = highlightColor.nightAwareNeutral(true),
        checkedTrackColor = (highlightColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
        uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
        uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true),
      ),
    )
  }
}

@Composable
private fun SliderSection(
  title: String,
  value: Float,
  onValueChange: (Float) -> Unit,
  range: ClosedFloatingPointRange<Float>,
  ticks: List<Float>,
  enabled: Boolean = false,
  valueLabel: ((Float) -> String)? = null,
  defaultValue: Float? = null,
) {
  // The title is emitted before the Column, so it lands in whatever layout the caller provides
  // rather than inside the slider column.
  Text(
    title,
    style = MaterialTheme.typography.titleMedium,
    color = Color.White.nightAwareNeutral(true),
  )
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    val rangeSpan = range.endInclusive - range.start
    // Only the inner ticks become slider steps, each as a fraction of the range. For 0.3..2 the
    // span is 1.7, so 0.6, 1 and 1.5 map to about 0.176, 0.412 and 0.706. When enabled is false,
    // null is passed instead.
    val steps = ticks.drop(1).dropLast(1).map { (it - range.start) / rangeSpan }
    MOSlider(
      value = value,
      onValueChange = onValueChange,
      valueRange = range,
      ticks = steps.takeIf { enabled },
      valueLabel = valueLabel,
      defaultValue = defaultValue,
    )
    // The negative y offset pulls the tick labels 4 dp up, toward the slider track.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth().offset(y = (-4).dp)) {
      // Tick labels are placed along the track, which is inset by the thumb radius on each side
      val thumbRadius = 10f
      val effectiveWidth = maxWidth - thumbRadius.dp - thumbRadius.dp
      ticks.forEach { tick ->
        val fraction = (tick - range.start) / rangeSpan
        // For example, with a 300 dp maxWidth the effective width is 280 dp, so tick 1 at fraction
        // 0.412 sits about 10 + 115.3 = 125.3 dp from the left.
        val offsetX = thumbRadius.dp + effectiveWidth * fraction
        // Values of 10 or more print as whole numbers. Smaller ones get one decimal, so 0.3 prints
        // as "0.3" and 2 as "2.0".
        val label = if (tick >= 10f) tick.toInt().toString() else "%.1f".format(tick)
        // The nudge shifts the label left by roughly half its width so it sits centred on the
        // tick. A three-character label such as "1.5" moves 10 dp left.
        val nudgeX = when (label.length) {
          1 -> -4f
          2 -> -8f
          3 -> -10f
          else -> -12f
        }
        Box(modifier = Modifier.offset(x = offsetX)) {
          Text(
            text = label,
            modifier = Modifier.offset(x = nudgeX.dp),
            style = MaterialTheme.typography.labelSmall,
            color = (Color.White.copy(alpha = 0.5f)).nightAwareNeutral(true),
          )
        }
      }
    }
  }
}

@ComponentPreview
@Composable
private fun LabelsSettingsDialogPreview() {
  MOTheme {}
}
