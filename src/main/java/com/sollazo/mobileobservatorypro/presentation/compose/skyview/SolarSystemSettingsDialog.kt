/*
 * Renders the solar-system part of the sky view settings as a column of switches, segmented
 * selectors and sliders bound to SolarSystemSettingsViewModel. Data flows one way. uiState is
 * collected from the view model, each control shows one of its fields, and each change goes back
 * through an update method, so no control keeps a value of its own. Parent switches for minor
 * planets, comets and meteor showers expand animated child groups, and the brightness mode decides
 * which magnitude slider appears. All rows except the meteor rate-mode switch are wrapped in a
 * SkyViewSettingsScrollAnchor keyed by a string id, and each collapsed group's hidden ids are
 * passed to its parent's anchor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometRenderMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import java.util.Locale

/**
 * The accent is used for checked switch colors and, at 30% alpha, for the active segmented button.
 */
private val AccentColor = Color(0xFF5FD8DD)

/**
 * When showSmallBodies is false, the minor-planet block, the comet block and the divider are left
 * out, and only the meteor settings remain. Every anchor receives scrollTargetResId unchanged.
 */
@Composable
fun SolarSystemSettingsContent(
    viewModel: SolarSystemSettingsViewModel = hiltViewModel(),
    showSmallBodies: Boolean = true,
    scrollTargetResId: Int? = null
) {
    // collectAsState recomposes this function on each new uiState emission. Every read below uses
    // that latest snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // Anchors of settings inside collapsed sections, so a scroll target among them
    // still resolves to the visible parent switch.
    val minorPlanetHiddenAnchors = if (showSmallBodies && !uiState.showMinorPlanets) {
        // The marker anchor is added only when the marker row exists. For example, with
        // showMinorPlanetMarkerSetting false the array holds 4 ids, and with it true it holds 5.
        buildList {
            add(R.string.skyview_minor_planet_population)
            if (uiState.showMinorPlanetMarkerSetting) {
                add(R.string.skyview_minor_planet_markers)
            }
            // skyview_small_body_brightness is also in the comet array and anchors both brightness
            // selectors, so the same id is used in two places.
            add(R.string.skyview_small_body_brightness)
            add(R.string.skyview_minor_planet_magnitude_offset)
            add(R.string.skyview_minor_planet_uniform_magnitude)
        }.toIntArray()
    } else {
        // The array is empty when the group is expanded or small bodies are off, so nothing is
        // passed to the parent anchor.
        IntArray(0)
    }
    // This array always has the same 5 ids. Unlike the minor-planet list, none of its entries
    // depends on another flag.
    val cometHiddenAnchors = if (showSmallBodies && !uiState.showComets) {
        intArrayOf(
            R.string.skyview_comet_population,
            R.string.skyview_small_body_brightness,
            R.string.skyview_comet_magnitude_offset,
            R.string.skyview_comet_uniform_magnitude,
            R.string.CometRenderModeLabel
        )
    } else {
        IntArray(0)
    }
    // The condition is the reverse of the ones above: the array is empty when the animation is on.
    // When it is off, the array holds the custom-rate and trails ids. The rate-mode switch has no
    // anchor of its own, so it is not listed.
    val meteorHiddenAnchors = if (uiState.animateMeteorShowers) {
        IntArray(0)
    } else {
        intArrayOf(R.string.meteor_custom_rate, R.string.meteor_show_trails)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (showSmallBodies) {
            // This anchor wraps the parent switch and receives the ids of the rows collapsed
            // beneath it.
            SkyViewSettingsScrollAnchor(
                R.string.ShowMinorPlanets,
                scrollTargetResId,
                visibleIndexes = minorPlanetHiddenAnchors
            ) {
                SolarSystemSettingsOption(
                    title = stringResource(R.string.ShowMinorPlanets),
                    description = stringResource(R.string.ShowMinorPlanetsDescription),
                    checked = uiState.showMinorPlanets,
                    onValueChange = { viewModel.updateShowMinorPlanets(it) }
                )
            }

            // Minor-planet settings collapse when minor planets are hidden.
            AnimatedVisibility(visible = uiState.showMinorPlanets) {
                // The 16dp start padding indents the child rows under their parent switch.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Population mode (bright vs all-database)
                    SkyViewSettingsScrollAnchor(R.string.skyview_minor_planet_population, scrollTargetResId) {
                        // Selecting a segment sends the new mode straight to the view model. The
                        // highlight only moves once uiState comes back with that mode.
                        MinorPlanetPopulationSelector(
                            mode = uiState.minorPlanetPopulationMode,
                            onModeChange = { viewModel.updateMinorPlanetPopulationMode(it) }
                        )
                    }

                    // This check matches the conditional add in minorPlanetHiddenAnchors, so a
                    // change to one must be copied to the other.
                    if (uiState.showMinorPlanetMarkerSetting) {
                        SkyViewSettingsScrollAnchor(R.string.skyview_minor_planet_markers, scrollTargetResId) {
                            SolarSystemSettingsOption(
                                title = stringResource(R.string.skyview_minor_planet_markers),
                                description = stringResource(R.string.skyview_minor_planet_markers_desc),
                                checked = uiState.showMinorPlanetMarkers,
                                onValueChange = { viewModel.updateShowMinorPlanetMarkers(it) }
                            )
                        }
                    }

                    // This uses the same anchor id as the comet brightness selector further down.
                    SkyViewSettingsScrollAnchor(R.string.skyview_small_body_brightness, scrollTargetResId) {
                        MinorPlanetBrightnessSelector(
                            mode = uiState.minorPlanetBrightnessMode,
                            onModeChange = { viewModel.updateMinorPlanetBrightnessMode(it) }
                        )
                    }

                    // The two slider blocks below can't both be visible, because the brightness
                    // mode holds one value. With TRUE selected, neither slider shows.
                    AnimatedVisibility(
                        visible = uiState.minorPlanetBrightnessMode == MinorPlanetBrightnessMode.OFFSET
                    ) {
                        SkyViewSettingsScrollAnchor(R.string.skyview_minor_planet_magnitude_offset, scrollTargetResId) {
                            // The offset runs from 0 to 8 with a default of 0. The uniform slider
                            // below runs from -2 to 12 with a default of 6.
                            MagnitudeSlider(
                                label = stringResource(R.string.skyview_minor_planet_magnitude_offset),
                                value = uiState.minorPlanetMagnitudeOffset,
                                range = 0f..8f,
                                defaultValue = 0f,
                                valueLabel = { it.formatOneDecimal() },
                                onValueChange = { viewModel.updateMinorPlanetMagnitudeOffset(it) }
                            )
                        }
                    }

                    AnimatedVisibility(
                        visible = uiState.minorPlanetBrightnessMode == MinorPlanetBrightnessMode.UNIFORM
                    ) {
                        SkyViewSettingsScrollAnchor(R.string.skyview_minor_planet_uniform_magnitude, scrollTargetResId) {
                            MagnitudeSlider(
                                label = stringResource(R.string.skyview_minor_planet_uniform_magnitude),
                                value = uiState.minorPlanetUniformMagnitude,
                                range = -2f..12f,
                                defaultValue = 6f,
                                valueLabel = { it.formatOneDecimal() },
                                onValueChange = { viewModel.updateMinorPlanetUniformMagnitude(it) }
                            )
                        }
                    }
                }
            }

            // The comet switch anchor receives the fixed five-id cometHiddenAnchors whenever
            // comets are hidden.
            SkyViewSettingsScrollAnchor(
                R.string.ShowComets,
                scrollTargetResId,
                visibleIndexes = cometHiddenAnchors
            ) {
                SolarSystemSettingsOption(
                    title = stringResource(R.string.ShowComets),
                    description = stringResource(R.string.ShowCometsDescription),
                    checked = uiState.showComets,
                    onValueChange = { viewModel.updateShowComets(it) }
                )
            }

            // Comet rendering settings (brightness, render mode) are only shown when
            // comets are visible.
            AnimatedVisibility(visible = uiState.showComets) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Population mode for comets
                    SkyViewSettingsScrollAnchor(R.string.skyview_comet_population, scrollTargetResId) {
                        // Comet population offers BRIGHTEST_30 or ALL_DATABASE. The view model
                        // receives whichever is chosen.
                        CometPopulationSelector(
                            mode = uiState.cometPopulationMode,
                            onModeChange = { viewModel.updateCometPopulationMode(it) }
                        )
                    }

                    // Comet brightness mode (true / offset / uniform)
                    SkyViewSettingsScrollAnchor(R.string.skyview_small_body_brightness, scrollTargetResId) {
                        // The comet brightness modes match the minor-planet ones one for one but
                        // use the CometBrightnessMode enum.
                        CometBrightnessSelector(
                            mode = uiState.cometBrightnessMode,
                            onModeChange = { viewModel.updateCometBrightnessMode(it) }
                        )
                    }

                    // Magnitude offset slider (only for OFFSET mode)
                    AnimatedVisibility(visible = uiState.cometBrightnessMode == CometBrightnessMode.OFFSET) {
                        SkyViewSettingsScrollAnchor(R.string.skyview_comet_magnitude_offset, scrollTargetResId) {
                            MagnitudeSlider(
                                label = stringResource(R.string.skyview_comet_magnitude_offset),
                                value = uiState.cometMagnitudeOffset,
                                range = 0f..8f,
                                defaultValue = 0f,
                                valueLabel = { it.formatOneDecimal() },
                                onValueChange = { viewModel.updateCometMagnitudeOffset(it) }
                            )
                        }
                    }

                    // Uniform magnitude slider (only for UNIFORM mode)
                    AnimatedVisibility(visible = uiState.cometBrightnessMode == CometBrightnessMode.UNIFORM) {
                        SkyViewSettingsScrollAnchor(R.string.skyview_comet_uniform_magnitude, scrollTargetResId) {
                            // The range and default match the minor-planet uniform slider, but the
                            // value is written to the comet field.
                            MagnitudeSlider(
                                label = stringResource(R.string.skyview_comet_uniform_magnitude),
                                value = uiState.cometUniformMagnitude,
                                range = -2f..12f,
                                defaultValue = 6f,
                                valueLabel = { it.formatOneDecimal() },
                                onValueChange = { viewModel.updateCometUniformMagnitude(it) }
                            )
                        }
                    }

                    // Rendering mode selector
                    SkyViewSettingsScrollAnchor(R.string.CometRenderModeLabel, scrollTargetResId) {
                        // The render-mode row is always shown while comets are visible, whatever
                        // brightness mode is chosen.
                        CometRenderModeSelector(
                            mode = uiState.cometRenderMode,
                            onModeChange = { viewModel.updateCometRenderMode(it) }
                        )
                    }
                }
            }

            // The divider separates the small-body settings from the meteor settings. It appears
            // only when showSmallBodies is true.
            HorizontalDivider(color = (Color.White.copy(alpha = 0.1f)).nightAwareNeutral(true))
        }

        // The meteor switch is shown whatever the value of showSmallBodies.
        SkyViewSettingsScrollAnchor(
            R.string.animate_meteor_showers,
            scrollTargetResId,
            visibleIndexes = meteorHiddenAnchors
        ) {
            SolarSystemSettingsOption(
                title = stringResource(R.string.animate_meteor_showers),
                description = stringResource(R.string.animate_meteor_showers_desc),
                checked = uiState.animateMeteorShowers,
                onValueChange = { viewModel.updateAnimateMeteorShowers(it) }
            )
        }

        // Meteor-shower configuration — only meaningful when the animation is on.
        AnimatedVisibility(visible = uiState.animateMeteorShowers) {
            // meteorRateMode is an Int. The rate switch shows as checked only for 1, the title
            // shows the realistic label only for 0, and toggling writes 1 or 0. A value of 2, for
            // example, shows the fun label, an unchecked switch and no slider. Its description is
            // empty, so SolarSystemSettingsOption draws no description line.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Rate mode: realistic or custom
                SolarSystemSettingsOption(
                    title = if (uiState.meteorRateMode == 0)
                        stringResource(R.string.meteor_rate_realistic)
                    else
                        stringResource(R.string.meteor_rate_fun),
                    description = "",
                    checked = uiState.meteorRateMode == 1,
                    onValueChange = { viewModel.updateMeteorRateMode(if (it) 1 else 0) }
                )

                // Custom rate slider — only in custom rate mode.
                AnimatedVisibility(visible = uiState.meteorRateMode == 1) {
                    // The custom-rate slider is visible only when meteorRateMode is 1, but its id
                    // appears in meteorHiddenAnchors only while the animation is off.
                    SkyViewSettingsScrollAnchor(R.string.meteor_custom_rate, scrollTargetResId) {
                        Column(verticalArrangement = Arrangement.Top) {
                            Text(
                                text = stringResource(R.string.meteor_custom_rate),
                                color = Color.White.nightAwareNeutral(true),
                                style = MaterialTheme.typography.titleSmall
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // toInt() truncates toward zero, so a drag to 37.8 is stored as 37 and
                            // comes back as 37f. The range is 1 to 200 and the default is 30.
                            MOSlider(
                                value = uiState.meteorCustomRate.toFloat(),
                                onValueChange = { viewModel.updateMeteorCustomRate(it.toInt()) },
                                valueRange = 1f..200f,
                                showLabels = true,
                                valueLabel = { it.formatOneDecimal() },
                                defaultValue = 30f
                            )
                        }
                    }
                }

                // The trails switch is shown whenever the animation is on, regardless of rate
                // mode.
                SkyViewSettingsScrollAnchor(R.string.meteor_show_trails, scrollTargetResId) {
                    SolarSystemSettingsOption(
                        title = stringResource(R.string.meteor_show_trails),
                        description = stringResource(R.string.meteor_show_trails_desc),
                        checked = uiState.meteorShowTrails,
                        onValueChange = { viewModel.updateMeteorShowTrails(it) }
                    )
                }
            }
        }
    }
}

/**
 * The Switch holds no state of its own. It shows `checked` and passes each toggle to
 * onValueChange, so callers must feed the new value back through state or the switch will not
 * move.
 */
@Composable
private fun SolarSystemSettingsOption(
    title: String,
    description: String,
    checked: Boolean,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left over after the Switch is measured. Long
        // titles then wrap instead of pushing the switch out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
        ) {
            Text(
                text = title,
                color = Color.White.nightAwareNeutral(true),
                style = MaterialTheme.typography.titleMedium
            )
            // Passing "" leaves out the second line completely, with no empty padded Text.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 2.dp),
                    color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Every switch color goes through nightAwareNeutral(true), the same as the text colors in
        // this row.
        Switch(
            checked = checked,
            onCheckedChange = onValueChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AccentColor.nightAwareNeutral(true),
                checkedTrackColor = (AccentColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
                uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true)
            )
        )
    }
}

/**
 * Stacks a label, a 4dp gap and an MOSlider. Value, range, default and callbacks pass through
 * unchanged, so the caller owns the value and stores it on each change.
 */
@Composable
private fun MagnitudeSlider(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    defaultValue: Float,
    valueLabel: (Float) -> String,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = label,
            color = Color.White.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(4.dp))
        MOSlider(
            value = value,
            onValueChange = onValueChange,
            valueRange = range,
            showLabels = true,
            valueLabel = valueLabel,
            defaultValue = defaultValue
        )
    }
}

/**
 * Draws one segmented button per (value, label) pair. A button is selected when its value equals
 * `selected`, so if no option matches, no button is highlighted. Clicking a button only reports
 * its value through onSelect, and the highlight changes when the caller passes the new `selected`.
 */
@Composable
private fun <T> SmallBodySegmentedSelector(
    label: String,
    options: List<Pair<T, String>>,
    selected: T,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = label,
            color = Color.White,
            style = MaterialTheme.typography.titleSmall
        )
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            // itemShape uses the index and options.size to round the outer corners of the first
            // and last buttons. For 3 options, indexes 0 and 2 get the rounded ends.
            options.forEachIndexed { index, (value, text) ->
                SegmentedButton(
                    selected = selected == value,
                    onClick = { onSelect(value) },
                    shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
                    colors = SegmentedButtonDefaults.colors(
                        activeContainerColor = AccentColor.copy(alpha = 0.3f),
                        activeContentColor = Color.White,
                        inactiveContainerColor = Color.Transparent,
                        inactiveContentColor = Color.White.copy(alpha = 0.72f)
                    ),
                    label = {
                        Text(
                            text = text,
                            fontWeight = if (selected == value) FontWeight.Bold else FontWeight.Normal,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                )
            }
        }
    }
}

/**
 * Offers two populations, BRIGHT_LIST and ALL_DATABASE, and passes the choice to onModeChange.
 */
@Composable
private fun MinorPlanetPopulationSelector(
    mode: MinorPlanetPopulationMode,
    onModeChange: (MinorPlanetPopulationMode) -> Unit,
    modifier: Modifier = Modifier
) {
    SmallBodySegmentedSelector(
        label = stringResource(R.string.skyview_minor_planet_population),
        options = listOf(
            MinorPlanetPopulationMode.BRIGHT_LIST to stringResource(R.string.skyview_minor_planet_population_bright),
            MinorPlanetPopulationMode.ALL_DATABASE to stringResource(R.string.skyview_minor_planet_population_all)
        ),
        selected = mode,
        onSelect = onModeChange,
        modifier = modifier
    )
}

/**
 * Offers three brightness modes: TRUE, OFFSET and UNIFORM. Choosing OFFSET or UNIFORM makes the
 * matching slider appear in SolarSystemSettingsContent.
 */
@Composable
private fun MinorPlanetBrightnessSelector(
    mode: MinorPlanetBrightnessMode,
    onModeChange: (MinorPlanetBrightnessMode) -> Unit,
    modifier: Modifier = Modifier
) {
    SmallBodySegmentedSelector(
        label = stringResource(R.string.skyview_small_body_brightness),
        options = listOf(
            MinorPlanetBrightnessMode.TRUE to stringResource(R.string.skyview_small_body_brightness_true),
            MinorPlanetBrightnessMode.OFFSET to stringResource(R.string.skyview_small_body_brightness_offset),
            MinorPlanetBrightnessMode.UNIFORM to stringResource(R.string.skyview_small_body_brightness_uniform)
        ),
        selected = mode,
        onSelect = onModeChange,
        modifier = modifier
    )
}

/**
 * Offers BRIGHTEST_30 or ALL_DATABASE and reuses the generic selector.
 */
@Composable
private fun CometPopulationSelector(
    mode: CometPopulationMode,
    onModeChange: (CometPopulationMode) -> Unit,
    modifier: Modifier = Modifier
) {
    SmallBodySegmentedSelector(
        label = stringResource(R.string.skyview_comet_population),
        options = listOf(
            CometPopulationMode.BRIGHTEST_30 to stringResource(R.string.skyview_comet_population_brightest),
            CometPopulationMode.ALL_DATABASE to stringResource(R.string.skyview_comet_population_all)
        ),
        selected = mode,
        onSelect = onModeChange,
        modifier = modifier
    )
}

/**
 * Uses the same label and option strings as the minor-planet brightness selector, mapped to
 * CometBrightnessMode.
 */
@Composable
private fun CometBrightnessSelector(
    mode: CometBrightnessMode,
    onModeChange: (CometBrightnessMode) -> Unit,
    modifier: Modifier = Modifier
) {
    SmallBodySegmentedSelector(
        label = stringResource(R.string.skyview_small_body_brightness),
        options = listOf(
            CometBrightnessMode.TRUE to stringResource(R.string.skyview_small_body_brightness_true),
            CometBrightnessMode.OFFSET to stringResource(R.string.skyview_small_body_brightness_offset),
            CometBrightnessMode.UNIFORM to stringResource(R.string.skyview_small_body_brightness_uniform)
        ),
        selected = mode,
        onSelect = onModeChange,
        modifier = modifier
    )
}

/**
 * Below the segmented row, this shows a description of the currently selected render mode.
 */
@Composable
private fun CometRenderModeSelector(
    mode: CometRenderMode,
    onModeChange: (CometRenderMode) -> Unit,
    modifier: Modifier = Modifier
) {
    val options = listOf(
        CometRenderMode.REALISTIC to stringResource(R.string.CometRenderModeRealistic),
        CometRenderMode.REALISTIC_BOOSTED to stringResource(R.string.CometRenderModeBoosted),
        CometRenderMode.SYMBOL to stringResource(R.string.CometRenderModeSymbol)
    )
    // This `when` is used as an expression without an else branch. Adding a CometRenderMode entry
    // will stop it compiling until that entry gets a branch here.
    val description = when (mode) {
        CometRenderMode.REALISTIC -> stringResource(R.string.CometRenderModeRealisticDescription)
        CometRenderMode.REALISTIC_BOOSTED -> stringResource(R.string.CometRenderModeBoostedDescription)
        CometRenderMode.SYMBOL -> stringResource(R.string.CometRenderModeSymbolDescription)
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        SmallBodySegmentedSelector(
            label = stringResource(R.string.CometRenderModeLabel),
            options = options,
            selected = mode,
            onSelect = onModeChange
        )
        Text(
            text = description,
            color = Color.White.copy(alpha = 0.68f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Renders the content inside MOTheme with all default arguments, including the hiltViewModel()
 * default.
 */
@Preview
@Composable
private fun SolarSystemSettingsContentPreview() {
    MOTheme {
        SolarSystemSettingsContent()
    }
}

/**
 * Locale.US keeps the decimal point as '.' whatever the device locale. For example, 3.14159f gives
 * "3.1" and 6f gives "6.0".
 */
private fun Float.formatOneDecimal(): String = String.format(Locale.US, "%.1f", this)

/**
 * Emits no UI.
 */
@Composable
private fun SolarSystemSettingsDialogPreview() {
}
