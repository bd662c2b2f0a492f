/*
 * Builds the sky view display settings UI in Compose as one column of switch rows and two sliders,
 * and wraps that column in a dialog. Values come from two view models' state flows,
 * DisplaySettingsViewModel and VisualEffectsSettingsViewModel. Changes go back either as
 * DisplaySettingsAction values through onAction or through direct setter calls on the visual
 * effects model. The controls show new values only when those flows emit them. Each setting sits
 * in a SkyViewSettingsScrollAnchor whose index is the setting's title resource id and whose anchor
 * is highlightedSettingResId. Every text and switch color passes through nightAwareNeutral(true).
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewDragSensitivity

import java.math.RoundingMode

/**
 * Both view models default to hiltViewModel(), so a caller can inject either one or leave it to
 * Hilt; highlightedSettingResId defaults to null, which is passed as the anchor of every
 * SkyViewSettingsScrollAnchor below.
 */
@Composable
fun DisplaySettingsContent(
    viewModel: DisplaySettingsViewModel = hiltViewModel(),
    visualEffectsViewModel: VisualEffectsSettingsViewModel = hiltViewModel(),
    highlightedSettingResId: Int? = null
) {
    // The controls read only these collected states, not local state, so a switch or slider moves
    // only after the view model publishes the new value on its flow.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val visualEffectsUiState by visualEffectsViewModel.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Drag sensitivity slider
        val currentSliderValue = SkyViewDragSensitivity.sensitivityToSliderValue(uiState.dragSensitivity, false)
        // The slider works on a 0..1 position, not on the stored sensitivity.
        // sensitivityToSliderValue maps the stored value onto that scale, and the change action
        // carries the raw position it. The same false flag goes to sliderStepValues, so the ticks
        // and the value use one mapping.
        SkyViewSettingsScrollAnchor(
            index = R.string.PreferenceDragSensitivity,
            anchor = highlightedSettingResId
        ) {
            Column {
                Text(
                    text = stringResource(R.string.PreferenceDragSensitivity),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White.nightAwareNeutral(true)
                )
                // The bottom padding of 8dp separates the description from the slider under it.
                Text(
                    text = stringResource(R.string.PreferenceDragSensitivityDescription),
                    style = MaterialTheme.typography.bodySmall,
                    color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                // defaultValue 0.5f is a slider position, the middle of 0..1, not a sensitivity
                // value.
                MOSlider(
                    value = currentSliderValue,
                    onValueChange = { viewModel.onAction(DisplaySettingsAction.DragSensitivityChanged(it)) },
                    valueRange = 0f..1f,
                    ticks = SkyViewDragSensitivity.sliderStepValues(false),
                    defaultValue = 0.5f
                )
            }
        }

        // This spacer sits between two children of a column spaced by 12dp, so the gap here is 12
        // + 4 + 12 = 28dp.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(4.dp))

        SkyViewSettingsScrollAnchor(
            index = R.string.ShowSunFlare,
            anchor = highlightedSettingResId
        ) {
            // The two flare switches read and write through visualEffectsViewModel by direct
            // setters, unlike the rows below, which send DisplaySettingsAction values to
            // viewModel.
            DisplaySettingsOption(
                title = stringResource(R.string.ShowSunFlare),
                description = stringResource(R.string.ShowSunFlareDescription),
                checked = visualEffectsUiState.showSunFlare,
                onCheckedChange = { visualEffectsViewModel.setShowSunLensFlare(it) }
            )
        }

        SkyViewSettingsScrollAnchor(
            index = R.string.ShowMoonFlare,
            anchor = highlightedSettingResId
        ) {
            DisplaySettingsOption(
                title = stringResource(R.string.ShowMoonFlare),
                description = stringResource(R.string.ShowMoonFlareDescription),
                checked = visualEffectsUiState.showMoonFlare,
                onCheckedChange = { visualEffectsViewModel.setShowMoonLensFlare(it) }
            )
        }

        // When showMoonSkyBrightnessInfluenceSetting is false, this row and its anchor are not
        // composed at all. In that case, no anchor with the MoonSkyBrightnessInfluence index
        // exists in the column.
        if (uiState.showMoonSkyBrightnessInfluenceSetting) {
            SkyViewSettingsScrollAnchor(
                index = R.string.MoonSkyBrightnessInfluence,
                anchor = highlightedSettingResId
            ) {
                DisplaySettingsOption(
                    title = stringResource(R.string.MoonSkyBrightnessInfluence),
                    description = stringResource(R.string.MoonSkyBrightnessInfluenceDescription),
                    checked = uiState.moonAffectsSkyObjectBrightness,
                    onCheckedChange = { viewModel.onAction(DisplaySettingsAction.MoonAffectsSkyObjectBrightnessChanged(it)) }
                )
            }
        }

        SkyViewSettingsScrollAnchor(
            index = R.string.ShowOversizedSunMoon,
            anchor = highlightedSettingResId
        ) {
            // This row and the rest of the switch rows follow one pattern. The title resource
            // doubles as the anchor index, the checked value comes from uiState, and the change
            // becomes a DisplaySettingsAction.
            DisplaySettingsOption(
                title = stringResource(R.string.ShowOversizedSunMoon),
                description = stringResource(R.string.ShowOversizedSunMoonDescription),
                checked = uiState.showOversizedSunMoon,
                onCheckedChange = { viewModel.onAction(DisplaySettingsAction.OversizedSunMoonChanged(it)) }
            )
        }

        SkyViewSettingsScrollAnchor(
            index = R.string.FlipX,
            anchor = highlightedSettingResId
        ) {
            DisplaySettingsOption(
                title = stringResource(R.string.FlipX),
                description = stringResource(R.string.FlipXDescription),
                checked = uiState.flipX,
                onCheckedChange = { viewModel.onAction(DisplaySettingsAction.FlipXChanged(it)) }
            )
        }

        SkyViewSettingsScrollAnchor(
            index = R.string.FlipY,
            anchor = highlightedSettingResId
        ) {
            DisplaySettingsOption(
                title = stringResource(R.string.FlipY),
                description = stringResource(R.string.FlipYDescription),
                checked = uiState.flipY,
                onCheckedChange = { viewModel.onAction(DisplaySettingsAction.FlipYChanged(it)) }
            )
        }

        SkyViewSettingsScrollAnchor(
            index = R.string.ShowZodiacalLight,
            anchor = highlightedSettingResId
        ) {
            DisplaySettingsOption(
                title = stringResource(R.string.ShowZodiacalLight),
                description = stringResource(R.string.ShowZodiacalLightDescription),
                checked = uiState.showZodiacalLight,
                onCheckedChange = { viewModel.onAction(DisplaySettingsAction.ZodiacalLightChanged(it)) }
            )
        }

        SkyViewSettingsScrollAnchor(
            index = R.string.ShowZoomButtons,
            anchor = highlightedSettingResId
        ) {
            DisplaySettingsOption(
                title = stringResource(R.string.ShowZoomButtons),
                description = stringResource(R.string.ShowZoomButtonsDescription),
                checked = uiState.showZoomButtons,
                onCheckedChange = { viewModel.onAction(DisplaySettingsAction.ZoomButtonsChanged(it)) }
            )
        }

        SkyViewSettingsScrollAnchor(
            index = R.string.telescope_overlay_position_title,
            anchor = highlightedSettingResId
        ) {
            DisplaySettingsOption(
                title = stringResource(R.string.telescope_overlay_position_title),
                description = stringResource(R.string.telescope_overlay_position_description),
                checked = uiState.showTelescopePositionOverlay,
                onCheckedChange = { viewModel.onAction(DisplaySettingsAction.TelescopePositionOverlayChanged(it)) }
            )
        }

        SkyViewSettingsScrollAnchor(
            index = R.string.telescope_overlay_fov_title,
            anchor = highlightedSettingResId
        ) {
            DisplaySettingsOption(
                title = stringResource(R.string.telescope_overlay_fov_title),
                description = stringResource(R.string.telescope_overlay_fov_description),
                checked = uiState.showTelescopeFovOverlay,
                onCheckedChange = { viewModel.onAction(DisplaySettingsAction.TelescopeFovOverlayChanged(it)) }
            )
        }

        // Adds the same extra 4dp before the exposure block as the earlier spacer adds after the
        // drag slider.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(4.dp))

        // --- Exposure compensation ---
        SkyViewSettingsScrollAnchor(
            index = R.string.PreferenceExposureCompensation,
            anchor = highlightedSettingResId
        ) {
            // Unlike the drag sensitivity block, this one has a title but no description line.
            Column {
                Text(
                    text = stringResource(R.string.PreferenceExposureCompensation),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White.nightAwareNeutral(true)
                )
                // Exposure compensation is read from and written to visualEffectsViewModel with no
                // mapping, so the value is the slider position itself, within -2..2. The reset
                // value of 0f is the middle of that range.
                MOSlider(
                    value = visualEffectsUiState.exposureCompensation,
                    onValueChange = { visualEffectsViewModel.setExposureCompensation(it) },
                    valueRange = -2f..2f,
                    ticks = listOf(0.25f, 0.5f, 0.75f),
                    valueLabel = { value ->
                        // Format with exactly 2 decimal places
                        value.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toString()
                    },
                    defaultValue = 0f
                )
            }
        }
    }
}

/**
 * Renders the dialog inside MOTheme with a dismiss callback that does nothing.
 */
@Preview
@Composable
private fun DisplaySettingsDialogPreview() {
    MOTheme {
        DisplaySettingsDialog(
            onDismiss = {}
        )
    }
}

/**
 * Only viewModel is forwarded to the content. The visual effects model therefore comes from the
 * content's own hiltViewModel() default, and highlightedSettingResId stays null. No confirm
 * handler is passed here; each control sends its change as it is made, and the dialog adds only
 * the Ok label.
 */
@Composable
fun DisplaySettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DisplaySettingsViewModel = hiltViewModel()
) {
    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.DisplaySettings),
        modifier = modifier,
        message = stringResource(R.string.DisplaySettingsDescription),
        dismissOnClickOutside = true,
        confirmLabel = stringResource(R.string.Ok),
        content = {
            DisplaySettingsContent(
                viewModel = viewModel
            )
        },
    )
}

/**
 * A stateless switch row: it shows whatever checked the caller passes and reports toggles only
 * through onCheckedChange, so the caller's state decides what is drawn.
 */
@Composable
private fun DisplaySettingsOption(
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
        // weight(1f) gives the text column all width the switch does not need, so long titles and
        // descriptions wrap instead of pushing the switch off the row. The 12dp end padding keeps
        // a gap before the switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium,
                color = Color.White.nightAwareNeutral(true)
            )
            // The description uses the same 0.6 white alpha as the drag sensitivity description,
            // so both kinds of setting look alike.
            Text(
                text = description,
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.bodySmall,
                color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true)
            )
        }
        // When checked, the thumb takes switchColor and the track takes half its alpha. When
        // unchecked, white at alphas 0.6 and 0.3 is used. Every color is passed through
        // nightAwareNeutral(true) like the texts.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = switchColor.nightAwareNeutral(true),
                checkedTrackColor = (switchColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
                uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true)
            )
        )
    }
}

// Accent color of the checked switch
private val switchColor = Color(0xFF5FD8DD)
