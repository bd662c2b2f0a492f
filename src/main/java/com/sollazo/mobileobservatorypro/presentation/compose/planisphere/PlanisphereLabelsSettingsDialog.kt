/*
 * Shows a dialog for the planisphere's label settings: a switch that toggles labels and four
 * sliders for label transparency and for the label sizes of objects, constellations and
 * directions. The composable reads the view model's observed state and draws each control from it,
 * and every change goes straight back to a matching update method, so the view model holds the
 * only copy of the values. SliderSection draws a title, a formatted value, the slider with its
 * inner tick ratios, and a row of tick labels placed by hand under the track. LabelsSettingsOption
 * lays out a title, a description and a switch in one row.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import kotlin.math.round

@Composable
fun PlanisphereLabelsSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    model: PlanisphereLabelsSettingsViewModel = hiltViewModel()
) {
    // The delegated read makes this composable recompose whenever the view model emits a new
    // state.
    val state by model.state.collectAsState()

    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.LabelSettings),
        modifier = modifier,
        message = stringResource(R.string.FontAndLabelSettingsDescription),
        showCancel = true,
        confirmLabel = stringResource(R.string.Ok)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The switch shows state.showLabels and sends each toggle to updateShowLabels.
            LabelsSettingsOption(
                title = stringResource(R.string.ShowLabels),
                description = stringResource(R.string.ShowLabelsAnimationDescription),
                checked = state.showLabels,
                onCheckedChange = model::updateShowLabels
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Alpha runs from 0 to 255 and is shown as a rounded integer, for example 127.4 shows
            // as 127; kotlin.math.round sends ties to the even integer, so 127.5 shows as 128.
            SliderSection(
                label = stringResource(R.string.PreferenceLabelsAlpha),
                value = state.labelsAlpha,
                onValueChange = model::updateLabelsAlpha,
                valueRange = 0f..255f,
                valueText = stringResource(R.string.TransparencyValue, round(state.labelsAlpha).toInt()),
                ticks = listOf(0f, 50f, 100f, 150f, 200f, 255f)
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The three size sliders share the 0.3 to 2.0 range and show one decimal: 1.27 times
            // 10 is 12.7, which rounds to 13, and 13 divided by 10 shows as 1.3.
            SliderSection(
                label = stringResource(R.string.ObjectsLabelSize),
                value = state.labelSizeObjects,
                onValueChange = model::updateLabelSizeObjects,
                valueRange = 0.3f..2.0f,
                valueText = stringResource(
                    R.string.LabelSizeValue,
                    round(state.labelSizeObjects * 10f) / 10f
                ),
                ticks = listOf(0.3f, 0.6f, 1.0f, 1.5f, 2.0f)
            )
            Spacer(modifier = Modifier.height(4.dp))
            SliderSection(
                label = stringResource(R.string.ConstellationsLabelSize),
                value = state.labelSizeConstellations,
                onValueChange = model::updateLabelSizeConstellations,
                valueRange = 0.3f..2.0f,
                valueText = stringResource(
                    R.string.LabelSizeValue,
                    round(state.labelSizeConstellations * 10f) / 10f
                ),
                ticks = listOf(0.3f, 0.6f, 1.0f, 1.5f, 2.0f)
            )
            Spacer(modifier = Modifier.height(4.dp))
            SliderSection(
                label = stringResource(R.string.DirectionsLabelSize),
                value = state.labelSizeDirections,
                onValueChange = model::updateLabelSizeDirections,
                valueRange = 0.3f..2.0f,
                valueText = stringResource(
                    R.string.LabelSizeValue,
                    round(state.labelSizeDirections * 10f) / 10f
                ),
                ticks = listOf(0.3f, 0.6f, 1.0f, 1.5f, 2.0f)
            )
        }
    }
}

@Composable
private fun SliderSection(
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    valueText: String,
    ticks: List<Float>
) {
    Text(
        text = label,
        color = Color.White,
        style = MaterialTheme.typography.titleMedium
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = valueText,
            color = Color.White.copy(alpha = 0.9f),
            style = MaterialTheme.typography.bodyMedium
        )
        // The ratios below divide by this, so the range must have distinct ends or they become NaN
        // or infinite.
        val rangeLength = valueRange.endInclusive - valueRange.start
        // Markers only for the inner ticks, the slider ends need none
        val markerRatios = ticks
            .drop(1)
            .dropLast(1)
            .map { tick ->
                (tick - valueRange.start) / rangeLength
            }
        // The slider gets tick positions as fractions of its range: for alpha the inner ticks 50,
        // 100, 150 and 200 become about 0.196, 0.392, 0.588 and 0.784, and for sizes 0.6, 1.0 and
        // 1.5 become about 0.176, 0.412 and 0.706.
        MOSlider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange,
            ticks = markerRatios
        )
        // Every tick, ends included, is labeled here; the negative y offset pulls the labels up
        // toward the slider track.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().offset(y = (-4).dp)) {
            // A 10 dp inset on each side, so tick 0 sits at x = 10 and the last tick at the full
            // width minus 10.
            val horizontalPadding = 10f
            val usableWidth = maxWidth.value - horizontalPadding - horizontalPadding
            // This lambda's value is the tick and shadows the slider value parameter.
            ticks.forEach { value ->
                val fraction = (value - valueRange.start) / rangeLength
                // On a 300 dp width the usable width is 280, so a tick halfway along the range
                // lands at 10 + 0.5 × 280 = 150 dp.
                val x = horizontalPadding + fraction * usableWidth
                // Ticks of 10 or more print as whole numbers such as "50" or "255"; smaller ones
                // print with one decimal such as "0.3" or "0.0", using the default locale's
                // decimal separator.
                val label = if (value >= 10f) {
                    value.toInt().toString()
                } else {
                    String.format("%.1f", value)
                }
                // Roughly centers the tick label on its position, depending on its length
                val isSingleDigit = label.length == 1
                val isTwoDigits = label.length == 2
                val isThreeDigits = label.length == 3
                // Two-character labels like "50" shift left by 8 dp, three-character ones like
                // "100" or "0.3" by 10 dp.
                val xOffset = if (isSingleDigit) {
                    -4f
                } else if (isTwoDigits) {
                    -8f
                } else if (isThreeDigits) {
                    -10f
                } else {
                    -12f
                }

                // The outer box moves each label to its tick from the left edge, and the inner
                // text offset then moves it left by the centering amount.
                Box(
                    modifier = Modifier.offset(x = x.dp)
                ) {
                    Text(
                        text = label,
                        modifier = Modifier.offset(x = xOffset.dp),
                        color = Color.White.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

@Composable
private fun LabelsSettingsOption(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the texts take all width the switch leaves, and the end padding keeps
        // them clear of it.
        Column(modifier = Modifier.weight(1f).padding(end = 12.dp)) {
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = 2.dp),
                color = Color.White.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = accentColor,
                checkedTrackColor = accentColor.copy(alpha = 0.5f),
                uncheckedThumbColor = Color.White.copy(alpha = 0.6f),
                uncheckedTrackColor = Color.White.copy(alpha = 0.3f)
            )
        )
    }
}

private const val zeroIndex = 0

/**
 * Used for the checked thumb, and at half alpha for the checked track.
 */
private val accentColor = Color(0xFF5FD8DD)

/**
 * Renders the dialog inside MOTheme with a dismiss callback that does nothing.
 */
@Preview
@Composable
private fun LabelsSettingsDialogPreview() {
    MOTheme {
        PlanisphereLabelsSettingsDialog(onDismiss = {})
    }
}
