/*
 * Builds the Compose settings panel for deep-sky display: on/off switches, asterism line opacity
 * and color, the magnitude limit and symbol brightness. DeepSkySettingsContent reads one
 * DeepSkySettingsUiState from the view model's uiState flow and passes it, along with the model,
 * to small private composables. Each control writes back through a model method, except the color
 * picker, which updates uiStateFlow and the shared preferences itself. DeepSkySettingsDialog wraps
 * that content in MODialog, a preview renders a static copy with no view model, and
 * DeepSkySettingsOption is the shared title, description and switch row.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Tune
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
import androidx.core.content.edit
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOColorPicker
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.component.defaultSwatches
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.skyviewopengl.AsterismStylePreferences
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

/**
 * Accent for checked switches: the thumb uses it as is and the track uses it at 50% alpha.
 */
val DefaultSwitchColor = Color(0xFF5FD8DD)

@Composable
fun DeepSkySettingsContent(
    model: DeepSkySettingsViewModel = hiltViewModel(),
    scrollTargetResId: Int? = null,
    showPlacementTool: Boolean = false,
    onPlacementToolClick: () -> Unit = {},
) {
    // collectAsState makes the whole column recompose whenever the model emits a new state, and
    // every child below reads this one snapshot.
    val state by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The placement tool is hidden by default and appears only for callers that pass true;
        // DeepSkySettingsDialog never does.
        if (showPlacementTool) {
            DeepSkyPlacementToolAction(
                onClick = onPlacementToolClick
            )
        }
        // Each option is wrapped in SkyViewSettingsScrollAnchor with its own title string id,
        // alongside scrollTargetResId. The order of these calls sets the on-screen order.
        SkyViewSettingsScrollAnchor(R.string.ShowDeepSky, scrollTargetResId) { showDeepSkyOption(model, state) }
        SkyViewSettingsScrollAnchor(R.string.ShowAsterisms, scrollTargetResId) { showAsterismsOption(model, state) }

        Text(
            text = stringResource(R.string.asterism_lines_alpha),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        // Alpha is stored as 0..255 and shown as a percentage
        val alphaPercent = (state.asterismLinesAlpha * 100f / 255f)
        // Worked example: a stored alpha of 255 shows as 100%, and 100 shows as about 39.2%. The
        // defaultValue 39.215687 equals 100 × 100 / 255, the percent for a stored alpha of 100.
        // The slider hands its values to setAsterismLinesAlpha on the 0..100 scale, with no
        // conversion here.
        MOSlider(
            value = alphaPercent,
            onValueChange = model::setAsterismLinesAlpha,
            valueRange = 0f..100f,
            valueLabel = { "${it.roundToInt()}%" },
            defaultValue = 39.215687f
        )

        Text(
            text = stringResource(R.string.asterism_line_color),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        // The stored color has no alpha byte, so or-ing it with -0x1000000 (0xFF000000) sets full
        // opacity before Color(Int) reads it as ARGB; without this the swatch would be
        // transparent. On selection, each channel in 0..1 is scaled by 255 and truncated, so red
        // 1.0 gives 255 shl 16 = 0xFF0000, and 0.5 gives 127, not 128. The sanitized value goes to
        // uiStateFlow first, so the picker reflects it on the next recomposition. It is then
        // written to defaultPreferences under AsterismLineColor, which edit applies
        // asynchronously.
        MOColorPicker(
            colors = defaultSwatches,
            selectedColor = Color(state.asterismLineColor or -0x1000000),
            onColorSelected = { color ->
                // Packed as 0xRRGGBB without alpha
                val colorInt = ((color.red * 255f).toInt() shl 16) or
                        ((color.green * 255f).toInt() shl 8) or
                        (color.blue * 255f).toInt()
                val sanitized = AsterismStylePreferences.sanitizeColor(colorInt)
                model.uiStateFlow.update { it.copy(asterismLineColor = sanitized) }
                model.defaultPreferences.edit { putInt("AsterismLineColor", sanitized) }
            }
        )
        SkyViewSettingsScrollAnchor(R.string.AlwaysShowFaintDeepSky, scrollTargetResId) { alwaysShowFaintOption(model, state) }
        SkyViewSettingsScrollAnchor(R.string.ShowLabels, scrollTargetResId) { showLabelsOption(model, state) }
        // These 4.dp spacers add to the column's 12.dp spacing, giving the two sliders extra
        // separation from the rows above them.
        Spacer(modifier = Modifier.height(4.dp))
        SkyViewSettingsScrollAnchor(R.string.SetMagnitudeDeepSkyLimit, scrollTargetResId) { magnitudeLimitSlider(model, state) }
        Spacer(modifier = Modifier.height(4.dp))
        SkyViewSettingsScrollAnchor(R.string.PreferenceDeepSkySymbolBrightness, scrollTargetResId) { symbolBrightnessSlider(model, state) }
    }
}

/**
 * Binds showDeepSky to a switch row, and toggling calls updateShowDeepSky with the new value.
 * Because checked comes from state, the switch only flips once the model emits a new state.
 */
@Composable
private fun showDeepSkyOption(
    model: DeepSkySettingsViewModel,
    state: DeepSkySettingsUiState,
) {
    DeepSkySettingsOption(
        title = stringResource(R.string.ShowDeepSky),
        description = stringResource(R.string.ShowDeepSkyDescription),
        checked = state.showDeepSky,
        onCheckedChange = model::updateShowDeepSky
    )
}

/**
 * Same pattern, bound to showAsterisms and updateShowAsterisms.
 */
@Composable
private fun showAsterismsOption(
    model: DeepSkySettingsViewModel,
    state: DeepSkySettingsUiState,
) {
    DeepSkySettingsOption(
        title = stringResource(R.string.ShowAsterisms),
        description = stringResource(R.string.ShowAsterismsDescription),
        checked = state.showAsterisms,
        onCheckedChange = model::updateShowAsterisms
    )
}

/**
 * Same pattern, bound to alwaysShowFaintDeepSky and updateAlwaysShowFaintDeepSky.
 */
@Composable
private fun alwaysShowFaintOption(
    model: DeepSkySettingsViewModel,
    state: DeepSkySettingsUiState,
) {
    DeepSkySettingsOption(
        title = stringResource(R.string.AlwaysShowFaintDeepSky),
        description = stringResource(R.string.AlwaysShowFaintDeepSkyDescription),
        checked = state.alwaysShowFaintDeepSky,
        onCheckedChange = model::updateAlwaysShowFaintDeepSky
    )
}

/**
 * Same pattern, bound to showDeepSkyLabels and updateShowDeepSkyLabels, with a description string
 * specific to deep-sky labels.
 */
@Composable
private fun showLabelsOption(
    model: DeepSkySettingsViewModel,
    state: DeepSkySettingsUiState,
) {
    DeepSkySettingsOption(
        title = stringResource(R.string.ShowLabels),
        description = stringResource(R.string.ShowDeepSkyLabelsDescription),
        checked = state.showDeepSkyLabels,
        onCheckedChange = model::updateShowDeepSkyLabels
    )
}

/**
 * Shows the magnitude limit on a 3..20 slider whose default is 20, the top of the range. The label
 * has one decimal, and String.format uses the default locale, so the separator may be a comma.
 */
@Composable
private fun magnitudeLimitSlider(
    model: DeepSkySettingsViewModel,
    state: DeepSkySettingsUiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.SetMagnitudeDeepSkyLimit),
            color = Color.White.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A tick ratio r corresponds to magnitude 3 + 17 × r, so 0.1764706 sits at 6 and
            // 0.88235295 at 18. The same five ratios are repeated in the marks below and in the
            // preview, so a change must be made in all three places.
            MOSlider(
                value = state.magnitudeLimit,
                onValueChange = model::updateMagnitudeLimit,
                valueRange = 3f..20f,
                ticks = listOf(0.1764706f, 0.3529412f, 0.5294118f, 0.7058824f, 0.88235295f),
                valueLabel = { String.format("%.1f", it) },
                defaultValue = 20f
            )
            // BoxWithConstraints supplies maxWidth, so each mark's x offset is ratio × width; on a
            // 300.dp wide slider the first mark lands near 52.9.dp. The negative y offset pulls
            // the marks 4.dp up toward the slider. Each mark is a 2 × 8 dp Box aligned to the top
            // start, so its offset is measured from that corner.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth().offset(y = (-4).dp)) {
                val snapRatios = listOf(0.1764706f, 0.3529412f, 0.5294118f, 0.7058824f, 0.88235295f)
                snapRatios.forEach { ratio ->
                    val xOffset = (ratio * this.maxWidth.value).dp
                    Box(
                        modifier = Modifier
                            .offset(x = xOffset)
                            .width(2.dp)
                            .height(8.dp)
                            .align(Alignment.TopStart)
                    )
                }
            }
        }
    }
}

/**
 * Symbol brightness uses the raw 0..255 scale with no conversion. The label rounds to a whole
 * number, and the default is 200.
 */
@Composable
private fun symbolBrightnessSlider(
    model: DeepSkySettingsViewModel,
    state: DeepSkySettingsUiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.PreferenceDeepSkySymbolBrightness),
            color = Color.White.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.PreferenceDeepSkySymbolBrightnessDescription),
            color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 2.dp)
        )
        MOSlider(
            value = state.symbolBrightness,
            onValueChange = model::updateSymbolBrightness,
            valueRange = 0f..255f,
            valueLabel = { it.roundToInt().toString() },
            defaultValue = 200f
        )
    }
}

/**
 * Dialog form of the content. It passes only the model, so no scroll target is set and the
 * placement tool stays hidden. onDismiss goes to MODialog as its dismiss request, and the confirm
 * button uses the Ok string.
 */
@Composable
fun DeepSkySettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    model: DeepSkySettingsViewModel = hiltViewModel(),
) {
    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.DeepSky),
        confirmLabel = stringResource(R.string.Ok),
        modifier = modifier
    ) {
        DeepSkySettingsContent(model = model)
    }
}

/**
 * Preview with fixed values, literal English strings and no view model. It mirrors the layout of
 * the real content but is not built from it, so layout changes above must be copied here by hand.
 */
@Preview(showBackground = true)
@Composable
private fun DeepSkySettingsDialogPreview() {
    MOTheme {
        Column(
            modifier = Modifier
                .background(Color(0xFF1E1E1E))
                .padding(16.dp)
                .width(320.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            DeepSkySettingsOption(
                title = "Show Deep Sky",
                description = "Display deep sky objects according to visibility and filtering.",
                checked = true,
                onCheckedChange = {},
                modifier = Modifier
            )
            DeepSkySettingsOption(
                title = "Asterisms and Lines",
                description = "Display the asterism strings and constellation lines.",
                checked = true,
                onCheckedChange = {},
                modifier = Modifier
            )
            DeepSkySettingsOption(
                title = "Show Labels",
                description = "Display text labels of deep sky object names and designations.",
                checked = true,
                onCheckedChange = {},
                modifier = Modifier
            )
            DeepSkySettingsOption(
                title = "Show Faint Deep Sky",
                description = "Always show very faint deep sky objects, e.g., DSS.",
                checked = true,
                onCheckedChange = {},
                modifier = Modifier
            )
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = "Magnitude limit for deep sky objects",
                    color = Color.White.nightAwareNeutral(true),
                    style = MaterialTheme.typography.titleMedium
                )
                MOSlider(
                    value = 12f,
                    onValueChange = {},
                    valueRange = 3f..20f,
                    ticks = listOf(0.1764706f, 0.3529412f, 0.5294118f, 0.7058824f, 0.88235295f),
                    defaultValue = 20f
                )
                // Here the marks' BoxWithConstraints sits inside an outer full-width Box, so
                // maxWidth is the width that Box allows.
                Box(modifier = Modifier.fillMaxWidth().offset(y = (-4).dp)) {
                    BoxWithConstraints {
                        val snapRatios = listOf(0.1764706f, 0.3529412f, 0.5294118f, 0.7058824f, 0.88235295f)
                        snapRatios.forEach { ratio ->
                            val xOffset = (ratio * maxWidth.value).dp
                            Box(
                                modifier = Modifier
                                    .offset(x = xOffset)
                                    .width(2.dp)
                                    .height(8.dp)
                                    .align(Alignment.TopStart)
                            )
                        }
                    }
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = "Deep sky symbol brightness",
                    color = Color.White.nightAwareNeutral(true),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = "Deep sky symbols brightness",
                    color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 2.dp)
                )
                MOSlider(
                    value = 200f,
                    onValueChange = {},
                    valueRange = 0f..255f
                )
            }
        }
    }
}

/**
 * Title and description stack in a column weighted to take the width left after the switch, with
 * 12.dp kept before the switch. The switch is controlled: it shows checked and reports changes
 * only through onCheckedChange.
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
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f).padding(end = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                color = Color.White.nightAwareNeutral(true),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = description,
                color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
        // Every switch color, including the half-alpha checked track, passes through
        // nightAwareNeutral(true).
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = DefaultSwitchColor.nightAwareNeutral(true),
                checkedTrackColor = (DefaultSwitchColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
                uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true)
            )
        )
    }
}

/**
 * Shows a title, a description and a full-width secondary button with a tune icon. The button only
 * forwards the click to onClick.
 */
@Composable
private fun DeepSkyPlacementToolAction(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.deep_sky_image_placement_tool),
            color = Color.White.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.deep_sky_image_placement_tool_desc),
            color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodySmall
        )
        MOButton(
            text = stringResource(R.string.deep_sky_image_placement_tool_button),
            onClick = onClick,
            variant = MOButtonVariant.Secondary,
            fullWidth = true,
            icon = Icons.Outlined.Tune,
        )
    }
}
