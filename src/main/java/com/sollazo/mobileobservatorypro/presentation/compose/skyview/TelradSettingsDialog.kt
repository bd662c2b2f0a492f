/*
 * Builds the Telrad settings panel and dialog, with one switch that toggles the circle overlay and
 * three sliders that set each circle's size. The controls read state from
 * TelradSettingsViewModel.uiState and send every change back through the view model's update
 * methods; the restore button calls resetToDefaults. SliderSection draws its own tick labels under
 * MOSlider, placing each label by its fraction of the measured width. Each control sits in a
 * SkyViewSettingsScrollAnchor keyed by its title's string resource id, and TelradSettingsDialog
 * wraps the same content, with the same view model, in an MODialog.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

const val telradDefaultValue = 0

/**
 * Accent colour for the switch thumb and track and for the restore button, always passed through
 * nightAwareNeutral(true) before use.
 */
val telradColor = Color(0xFF5FD8DD)

/**
 * Shows a title, an MOSlider and a row of integer tick labels. tickValues are in slider units and
 * must lie in valueRange. The first tick gets a label but no slider mark. formatWithDecimal is
 * passed through as showLabels, and resetValue as the slider's defaultValue.
 */
@Composable
private fun SliderSection(
    title: String,
    value: Float,
    onChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    tickValues: List<Float>,
    formatWithDecimal: Boolean = false,
    customFormat: ((Float) -> String?)? = null,
    resetValue: Float? = null
) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleMedium,
        color = Color.White.nightAwareNeutral(true)
    )

    // Every tick is turned into a fraction of this span, so it must be nonzero. With 0.001f..5f it
    // is 4.999, and tick 1f maps to (1 - 0.001) / 4.999 ≈ 0.1998.
    val range = valueRange.endInclusive - valueRange.start
    // The first tick is left out of the slider's own tick marks
    val normalizedTicks = tickValues.drop(1).map { tick -> (tick - valueRange.start) / range }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // A customFormat lambda that returns null shows an empty label instead. Without a
        // customFormat, valueLabel stays null.
        MOSlider(
            value = value,
            onValueChange = onChange,
            valueRange = valueRange,
            ticks = normalizedTicks,
            showLabels = formatWithDecimal,
            valueLabel = customFormat?.let { format -> { v: Float -> format(v).orEmpty() } },
            defaultValue = resetValue
            )

        // Custom tick labels
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y= -10.dp) // shift the labels up, closer to the slider
        ) {
            // maxWidth is in dp, so the positions below are dp values. There is a 10dp inset on
            // each side, so a 300dp row leaves 280dp for the ticks.
            val totalWidth = maxWidth.value
            val horizontalPadding = 10f
            val usableWidth = totalWidth - (horizontalPadding * 2)

            tickValues.forEach { tick ->
                val position = horizontalPadding + ((tick - valueRange.start) / range * usableWidth)
                val labelText = when {
                    // Any tick under 0.01, negatives included, is labelled "0". Other ticks are
                    // truncated toward zero, so 2.7f would read "2".
                    tick < 0.01f -> "0"
                    else -> {
                        val intValue = tick.toInt()
                        intValue.toString()
                    }
                }
                // Longer labels are pulled further left, so the text sits over its computed
                // position and not to the right of it. Past four characters the shift stays at
                // -16dp.
                val offset = when (labelText.length) {
                    1 -> -4f
                    2 -> -8f
                    3 -> -10f
                    4 -> -14f
                    else -> -16f
                }

                // The Box and Text offsets add together, so "5" in a 300dp row is drawn at 290 - 4
                // = 286dp. Every Box starts at the same origin, so only these offsets keep the
                // labels apart.
                Box(modifier = Modifier.offset(x = position.dp)) {
                    Text(
                        text = labelText,
                        style = MaterialTheme.typography.bodySmall,
                        color = (Color.White.copy(alpha = 0.5f)).nightAwareNeutral(true),
                        modifier = Modifier.offset(x = offset.dp)
                    )
                }
            }
        }
    }
}

/**
 * A row with a title and description on the left and a switch on the right.
 */
@Composable
private fun TelradOption(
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
        // weight(1f) gives the text all the width the switch doesn't use, so long descriptions
        // wrap and the switch stays pinned to the end. The 12dp end padding keeps them from
        // touching.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = Color.White.nightAwareNeutral(true)
            )
            Text(
                text = description,
                style = MaterialTheme.typography.bodyMedium,
                color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                modifier = Modifier.padding(top = 2.dp)
            )
        }

        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = telradColor.nightAwareNeutral(true),
                checkedTrackColor = (telradColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
                uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true)
            )
        )
    }
}

/**
 * Without an argument, the view model comes from hiltViewModel(). initialScrollTargetId is given
 * to every anchor alongside that section's string resource id.
 */
@Composable
fun TelradSettingsContent(
    viewModel: TelradSettingsViewModel = hiltViewModel(),
    initialScrollTargetId: Int? = null
) {
    // collectAsState recomposes this panel each time uiState emits, which is how slider and switch
    // positions follow the view model's updates.
    val state by viewModel.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SkyViewSettingsScrollAnchor(
            index = R.string.ShowTelradCircles,
            anchor = initialScrollTargetId,
            content = {
                TelradOption(
                    title = stringResource(R.string.ShowTelradCircles),
                    description = stringResource(R.string.ShowTelradCirclesDescription),
                    checked = state.showTelradCircles,
                    onCheckedChange = { viewModel.updateShowTelradCircles(it) }
                )
            }
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The three circle sliders share the range 0.001f..5f and its ticks. They differ only in
        // the state field, the update method and the reset value (0.5f, 1.0f, 2.0f). The range
        // starts at 0.001f, not 0, so no circle can be set to exactly zero.
        SkyViewSettingsScrollAnchor(
            index = R.string.Telrad1,
            anchor = initialScrollTargetId,
            content = {
                SliderSection(
                    title = stringResource(R.string.Telrad1),
                    value = state.telradCircle1,
                    onChange = { viewModel.updateTelradCircle1(it) },
                    valueRange = 0.001f..5f,
                    tickValues = listOf(0.001f, 1f, 2f, 3f, 4f, 5f),
                    formatWithDecimal = true,
                    customFormat = { "%.1f°".format(it) },
                    resetValue = 0.5f
                )
            }
        )

        Spacer(modifier = Modifier.height(4.dp))

        SkyViewSettingsScrollAnchor(
            index = R.string.Telrad2,
            anchor = initialScrollTargetId,
            content = {
                SliderSection(
                    title = stringResource(R.string.Telrad2),
                    value = state.telradCircle2,
                    onChange = { viewModel.updateTelradCircle2(it) },
                    valueRange = 0.001f..5f,
                    tickValues = listOf(0.001f, 1f, 2f, 3f, 4f, 5f),
                    formatWithDecimal = true,
                    customFormat = { "%.1f°".format(it) },
                    resetValue = 1.0f
                )
            }
        )

        Spacer(modifier = Modifier.height(4.dp))

        SkyViewSettingsScrollAnchor(
            index = R.string.Telrad3,
            anchor = initialScrollTargetId,
            content = {
                SliderSection(
                    title = stringResource(R.string.Telrad3),
                    value = state.telradCircle3,
                    onChange = { viewModel.updateTelradCircle3(it) },
                    valueRange = 0.001f..5f,
                    tickValues = listOf(0.001f, 1f, 2f, 3f, 4f, 5f),
                    formatWithDecimal = true,
                    customFormat = { "%.1f°".format(it) },
                    resetValue = 2.0f
                )
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The button only calls resetToDefaults. The controls then show the new values through
        // uiState, not through anything set here.
        Button(
            onClick = viewModel::resetToDefaults,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = telradColor.nightAwareNeutral(true),
                contentColor = Color.Black
            )
        ) {
            Text(text = stringResource(R.string.RestoreDefaults))
        }
    }
}

/**
 * The content gets the same view model instance that callers may pass in here.
 * initialScrollTargetId is left at its default of null.
 */
@Composable
fun TelradSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TelradSettingsViewModel = hiltViewModel()
) {
    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.TelradCircles),
        modifier = modifier,
        message = stringResource(R.string.EmptyString).ifEmpty { null },
        confirmLabel = stringResource(R.string.Ok)
    ) {
        TelradSettingsContent(viewModel = viewModel)
    }
}

/**
 * Renders the dialog inside MOTheme with a dismiss callback that does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun TelradSettingsDialogPreview() {
    MOTheme {
        TelradSettingsDialog(
            onDismiss = {}
        )
    }
}
