/*
 * Builds the constellation settings dialog and its content. Each option reads `model.uiState`,
 * collected as Compose state, so the controls redraw whenever the view model emits a new state.
 * Toggles and sliders send their changes back through the model's update methods. The two colour
 * pickers work differently: they copy the new colour into `mutableUiState` and write it to
 * `model.preferences` themselves. `ConstellationSettingsOption` is the shared row of title,
 * description and switch used for all three toggles.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

import com.sollazo.designsystem.component.MOColorPicker
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.component.altSwatches
import com.sollazo.designsystem.component.defaultSwatches
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral

import com.sollazo.mobileobservatory.R

import kotlinx.coroutines.flow.update

import kotlin.math.roundToInt

/**
 * Wraps `ConstellationSettingsContent` in `MODialog`, with the title and confirm label taken from
 * string resources. The caller's `onDismiss` becomes the dismiss request. The same view model
 * instance is passed down, so dialog and content share one state.
 */
@Composable
fun ConstellationSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    model: ConstellationSettingsViewModel = hiltViewModel()
) {
    val title = stringResource(R.string.Constellations)
    val confirmText = stringResource(R.string.Ok)
    MODialog(
        onDismissRequest = onDismiss,
        title = title,
        modifier = modifier,
        confirmLabel = confirmText,
        content = { ConstellationSettingsContent(model) }
    )
}

/**
 * Can be used outside the dialog. `scrollTarget` is passed unchanged to every
 * `SkyViewSettingsScrollAnchor`, each keyed by the string resource id of its option title.
 */
@Composable
fun ConstellationSettingsContent(
    model: ConstellationSettingsViewModel = hiltViewModel(),
    scrollTarget: Int? = null
) {
    // The `by` delegate reads the current value of the collected state, so every field access
    // below recomposes when the flow emits.
    val uiState by model.uiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SkyViewSettingsScrollAnchor(R.string.ShowConstellationLines, scrollTarget) {
            ConstellationSettingsOption(
                title = stringResource(R.string.ShowConstellationLines),
                desc = stringResource(R.string.ShowConstellationLinesDescription),
                checked = uiState.showLines,
                onCheckedChange = { model.updateShowLines(it) }
            )
        }
        // Alpha values are stored as 0..255 and shown as a percentage
        MOSlider(
            value = (uiState.linesAlpha * 100 / 255).toFloat(),
            onValueChange = { model.updateLinesAlpha(it) },
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            valueLabel = { "${it.roundToInt()}%" },
            tickLabels = mapOf(0f to stringResource(R.string.Darker), 0.9f to stringResource(R.string.Brighter)),
            defaultValue = 70.588234f
        )
        SkyViewSettingsScrollAnchor(R.string.constellation_line_color, scrollTarget) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(R.string.constellation_line_color),
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // Unpacks the stored 0xRRGGBB int one channel at a time. For 0x5FD8DD, red is
                // (0x5FD8DD shr 16) and 0xFF = 0x5F = 95, which gives 95 / 255f. Alpha is left at
                // the `Color` default.
                MOColorPicker(
                    colors = altSwatches,
                    selectedColor = Color(
                        red = (uiState.lineColor shr 16 and 0xFF) / 255f,
                        green = (uiState.lineColor shr 8 and 0xFF) / 255f,
                        blue = (uiState.lineColor and 0xFF) / 255f
                    ),
                    onColorSelected = { c ->
                        val rgb = ((c.red * 255f).toInt() shl 16) or
                            ((c.green * 255f).toInt() shl 8) or
                            (c.blue * 255f).toInt()
                        model.mutableUiState.update { it.copy(lineColor = rgb) }
                        val editor = model.preferences.edit()
                        editor.putInt("ConstellationLineColor", rgb)
                        editor.apply()
                    }
                )
            }
        }
        // Adds 4 dp on top of the 12 dp gap that `spacedBy` already puts between children.
        Spacer(modifier = Modifier.height(4.dp))
        SkyViewSettingsScrollAnchor(R.string.ShowConstellationBoundaries, scrollTarget) {
            ConstellationSettingsOption(
                title = stringResource(R.string.ShowConstellationBoundaries),
                desc = stringResource(R.string.ShowConstellationBoundariesDescription),
                checked = uiState.showBoundaries,
                onCheckedChange = { model.updateShowBoundaries(it) }
            )
        }
        // Uses the same 0..255 to percent integer conversion as the lines slider. The
        // `defaultValue` 39.215687 equals 100 / 255 × 100.
        MOSlider(
            value = (uiState.boundariesAlpha * 100 / 255).toFloat(),
            onValueChange = { model.updateBoundariesAlpha(it) },
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            valueLabel = { "${it.roundToInt()}%" },
            tickLabels = mapOf(0f to stringResource(R.string.Darker), 0.9f to stringResource(R.string.Brighter)),
            defaultValue = 39.215687f
        )
        // Uses the same string resource as the line colour label above. Unlike that label, it is
        // not wrapped in a scroll anchor.
        Text(
            text = stringResource(R.string.constellation_line_color),
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // Uses `defaultSwatches` rather than the `altSwatches` of the line picker. Packing works
        // the same way as for the line colour, but the value is saved under the
        // "ConstellationBoundaryColor" key.
        MOColorPicker(
            colors = defaultSwatches,
            selectedColor = Color(
                red = (uiState.boundaryColor shr 16 and 0xFF) / 255f,
                green = (uiState.boundaryColor shr 8 and 0xFF) / 255f,
                blue = (uiState.boundaryColor and 0xFF) / 255f
            ),
            onColorSelected = { c ->
                val rgb = ((c.red * 255f).toInt() shl 16) or
                    ((c.green * 255f).toInt() shl 8) or
                    (c.blue * 255f).toInt()
                model.mutableUiState.update { it.copy(boundaryColor = rgb) }
                val editor = model.preferences.edit()
                editor.putInt("ConstellationBoundaryColor", rgb)
                editor.apply()
            }
        )
        Spacer(modifier = Modifier.height(4.dp))
        SkyViewSettingsScrollAnchor(R.string.ShowConstellationArts, scrollTarget) {
            ConstellationSettingsOption(
                title = stringResource(R.string.ShowConstellationArts),
                desc = stringResource(R.string.ShowConstellationArtsDescription),
                checked = uiState.showArts,
                onCheckedChange = { model.updateShowArts(it) }
            )
        }
        // Art brightness is scaled from 0..255 to percent in the same way. The `defaultValue`
        // 19.607843 equals 50 / 255 × 100.
        MOSlider(
            value = (uiState.artsBrightness * 100 / 255).toFloat(),
            onValueChange = { model.updateArtsBrightness(it) },
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            valueLabel = { "${it.roundToInt()}%" },
            tickLabels = mapOf(0f to stringResource(R.string.Darker), 0.9f to stringResource(R.string.Brighter)),
            defaultValue = 19.607843f
        )
    }
}

/**
 * Uses the default `hiltViewModel()` argument and a no-op dismiss callback inside `MOTheme`.
 */
@Preview
@Composable
private fun ConstellationSettingsDialogPreview() {
    MOTheme {
        ConstellationSettingsDialog(onDismiss = {})
    }
}

/**
 * A toggle row whose whole state comes from the caller. It holds no state of its own, so `checked`
 * only changes when the caller passes a new value.
 */
@Composable
private fun ConstellationSettingsOption(
    title: String,
    desc: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the text column all the width the switch does not need, so long
        // descriptions wrap instead of pushing the switch off the row. The 12 dp end padding keeps
        // the text away from the switch.
        Column(
            modifier = Modifier.weight(1f).padding(end = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                color = Color.White.nightAwareNeutral(true),
                style = MaterialTheme.typography.titleMedium
            )
            // The description uses white at 60% alpha, the same colour as the unchecked thumb
            // below. Both go through `nightAwareNeutral(true)`.
            Text(
                text = desc,
                modifier = Modifier.padding(top = 2.dp),
                color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Checked colours come from `constellationColor`, with the track at half alpha. Unchecked
        // colours are white at 60% alpha for the thumb and 30% for the track. Every colour goes
        // through `nightAwareNeutral(true)`, like the texts.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = constellationColor.nightAwareNeutral(true),
                checkedTrackColor = (constellationColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
                uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true)
            )
        )
    }
}

/**
 * A fully opaque ARGB colour (alpha 0xFF), used only for the checked state of the switches in this
 * file.
 */
val constellationColor = Color(0xFF5FD8DD)

val zeroIndex = 0
