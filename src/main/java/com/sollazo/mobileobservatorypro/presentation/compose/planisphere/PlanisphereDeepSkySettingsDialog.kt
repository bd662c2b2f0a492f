package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOColorPicker
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.component.defaultSwatches
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.skyviewopengl.AsterismStylePreferences
import kotlin.math.round
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update

/**
 * Builds the deep-sky settings dialog from the model's UI state. Each control reads one field of
 * that state and sends changes back through the model, so the dialog keeps no state of its own.
 * One exception is the asterism colour picker, which updates the state and the stored preference
 * directly.
 */
@Composable
fun PlanisphereDeepSkySettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    model: PlanisphereDeepSkySettingsViewModel = hiltViewModel(),
) {
    // Collecting the flow as Compose state means every new UI state the model emits recomposes the
    // whole dialog body. Controls therefore always show the latest stored values.
    val state by model.uiStateFlow.collectAsState()
    // The message is the empty-string resource, so only the custom content below fills the dialog.
    // Back press, outside dismissal and the confirm button all lead to onDismiss.
    MODialog(
        title = stringResource(R.string.DeepSky),
        modifier = modifier,
        message = stringResource(R.string.EmptyString),
        onDismissRequest = onDismiss,
        dismissOnBackPress = true,
        confirmLabel = stringResource(R.string.Ok),
    ) {
        // One shared colour keeps all headings in the column the same white; the secondary texts
        // derive their dimmer tones from it with copy(alpha).
        val textColor = Color.White
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each toggle row passes its boolean straight to the matching model update method; the
            // switch then reflects whatever state the model emits back.
            DeepSkySettingsOption(
                title = stringResource(R.string.ShowDeepSky),
                description = stringResource(R.string.ShowDeepSkyDescription),
                checked = state.showDeepSky,
                onCheckedChange = { model.updateShowDeepSky(it) },
            )
            DeepSkySettingsOption(
                title = stringResource(R.string.ShowAsterisms),
                description = stringResource(R.string.ShowAsterismsDescription),
                checked = state.showAsterisms,
                onCheckedChange = { model.updateShowAsterisms(it) },
            )
            // Asterism line alpha slider (0–100 % maps to 0–255 internally).
            Text(
                text = stringResource(R.string.asterism_lines_alpha),
                color = textColor,
                style = MaterialTheme.typography.titleMedium,
            )
            // The stored alpha runs 0–255 but the slider shows a percentage, so a stored 255 shows
            // as 100 and 128 as about 50.2. onValueChange hands the model the percentage, not the
            // 0–255 value. The default of 100·100/255 ≈ 39.2 is the percentage for a stored alpha
            // of 100.
            MOSlider(
                value = state.asterismLinesAlpha * 100f / 255f,
                onValueChange = model::onAsterismLinesAlphaChanged,
                valueRange = 0f..100f,
                showLabels = true,
                valueLabel = { it.roundToInt().toString() },
                defaultValue = 100f * 100f / 255f,
            )
            // Asterism line colour swatch picker.
            Text(
                text = stringResource(R.string.asterism_line_color),
                color = textColor,
                style = MaterialTheme.typography.titleMedium,
            )
            // The stored colour has no alpha byte, so OR-ing 0xFF into bits 24–31 makes the swatch
            // comparison and display fully opaque. On selection, each channel is scaled from 0–1
            // to 0–255 and packed as 0xRRGGBB, so pure red gives 0xFF0000. The result is passed
            // through sanitizeColor, written into the UI state, and then saved under the
            // "AsterismLineColor" key.
            MOColorPicker(
                colors = defaultSwatches,
                selectedColor = Color(state.asterismLineColor or (0xFF shl 24)),
                onColorSelected = { color ->
                    val argb =
                        AsterismStylePreferences.sanitizeColor(
                            (color.red * 255f).toInt().shl(16) or
                                (color.green * 255f).toInt().shl(8) or
                                (color.blue * 255f).toInt(),
                        )
                    model.uiState.update { it.copy(asterismLineColor = argb) }
                    model.defaultPreferences.edit { putInt("AsterismLineColor", argb) }
                },
            )
            // Same toggle pattern as above, bound to alwaysShowFaintDeepSky.
            DeepSkySettingsOption(
                title = stringResource(R.string.AlwaysShowFaintDeepSky),
                description = stringResource(R.string.AlwaysShowFaintDeepSkyDescription),
                checked = state.alwaysShowFaintDeepSky,
                onCheckedChange = { model.updateAlwaysShowFaintDeepSky(it) },
            )
            // Label toggle bound to showDeepSkyLabels; its description resource is specific to
            // deep-sky labels.
            DeepSkySettingsOption(
                title = stringResource(R.string.ShowLabels),
                description = stringResource(R.string.ShowDeepSkyLabelsDescription),
                checked = state.showDeepSkyLabels,
                onCheckedChange = { model.updateShowDeepSkyLabels(it) },
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.SetMagnitudeDeepSkyLimit),
                color = textColor,
                style = MaterialTheme.typography.titleMedium,
            )
            // An inner column with 4 dp spacing keeps the value text, the slider and its tick
            // labels visually grouped, tighter than the outer 12 dp rhythm.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Rounds the limit to one decimal place for display, so 12.34 becomes 123.4, then
                // 123, then 12.3. The slider itself still uses the unrounded value.
                val limit = round(state.magnitudeLimit * 10f) / 10f
                Text(
                    text = stringResource(R.string.SetMagnitudeDeepSkyLimitValue, limit),
                    color = textColor.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The range spans 17 magnitudes, from 3 to 20. Each tick is (m − 3) / 17 for m =
                // 6, 9, 12, 15 and 18; for example, 6 gives 3/17 ≈ 0.1765 and 18 gives 15/17 ≈
                // 0.8824. These ticks must stay in step with the label list below.
                MOSlider(
                    value = state.magnitudeLimit,
                    onValueChange = model::updateMagnitudeLimit,
                    valueRange = 3f..20f,
                    ticks = listOf(0.1764706f, 0.3529412f, 0.5294118f, 0.7058824f, 0.88235295f),
                )
                // BoxWithConstraints exposes maxWidth so each label can be placed at the same
                // fraction used for its tick. For example, 12 sits at 9/17 ≈ 0.53 of the width.
                // The label's left edge lands at that point, and the −4 dp offset lifts the row
                // closer to the slider.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-4).dp),
                ) {
                    // Magnitude labels aligned with the slider ticks.
                    listOf(6, 9, 12, 15, 18).forEach { magnitude ->
                        Text(
                            text = magnitude.toString(),
                            modifier = Modifier.offset(x = maxWidth * ((magnitude - 3f) / 17f)),
                            color = Color.White.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.PreferenceDeepSkySymbolBrightness),
                color = textColor,
                style = MaterialTheme.typography.titleMedium,
            )
            // Top padding separates the dimmed description from its heading; the slider below has
            // no extra spacing beyond the column's 12 dp.
            Text(
                text = stringResource(R.string.PreferenceDeepSkySymbolBrightnessDescription),
                modifier = Modifier.padding(top = 2.dp),
                color = textColor.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall,
            )
            // Unlike the alpha slider, brightness is shown and sent on the 0–255 scale with no
            // conversion, and a reset returns to 100.
            MOSlider(
                value = state.symbolBrightness,
                onValueChange = model::updateSymbolBrightness,
                valueRange = 0f..255f,
                showLabels = true,
                valueLabel = { it.roundToInt().toString() },
                defaultValue = 100f,
            )
        }
    }
}

// Accent colour of the checked switch thumb and track.
private val switchTrackColor = Color(0xFF5FD8DD)

/**
 * Lays out one toggle as a title and description on the left and a switch on the right. The caller
 * owns the checked value, so the row only reports changes through onCheckedChange.
 */
@Composable
private fun DeepSkySettingsOption(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width the switch does not need, so long
        // descriptions wrap instead of pushing the switch out. The end padding keeps 12 dp between
        // the text and the switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
        ) {
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = 2.dp),
                color = Color.White.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The checked state uses the accent colour, full for the thumb and half alpha for the
        // track. The unchecked state uses translucent white, so both states stay visible on the
        // dialog's background.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = switchTrackColor,
                checkedTrackColor = switchTrackColor.copy(alpha = 0.5f),
                uncheckedThumbColor = Color.White.copy(alpha = 0.6f),
                uncheckedTrackColor = Color.White.copy(alpha = 0.3f),
            ),
        )
    }
}

/**
 * Renders the dialog inside MOTheme with a no-op dismiss. The model comes from the default
 * hiltViewModel() parameter, as in the app.
 */
@Preview
@Composable
private fun DeepSkySettingsDialogPreview() {
    MOTheme {
        PlanisphereDeepSkySettingsDialog(onDismiss = {})
    }
}
