/*
 * Renders the settings panels of the augmented sky view, one public composable per topic. Each
 * panel gets its view model through Hilt, collects that model's state flow with collectAsState and
 * draws switches and MOSlider controls directly from it. Every change goes to a model setter, so
 * the panels hold no state of their own and show a new value only after the model emits it.
 * Private helpers supply the shared title, description and switch row, the numbered markers under
 * a slider, the label-size slider, and the text and switch colours. The deep-sky colour picker is
 * the one control that writes the model's mutable state and preferences itself.
 */
package com.sollazo.feature.augmented.presentation.settings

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOColorPicker
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.component.defaultSwatches
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import java.util.Locale
import kotlinx.coroutines.flow.update

/**
 * Draws two option rows with fixed values and no-op callbacks under MOTheme with darkTheme set to
 * true. No view model is involved, so this renders without Hilt.
 */
@Composable
private fun AugmentedStarsSettingsContentPreview() {
    MOTheme(darkTheme = true) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AugmentedSettingsOption(
                title = "Show Stars",
                description = "Show stars in the sky view",
                checked = true,
                onCheckedChange = {},
            )
            AugmentedSettingsOption(
                title = "Show Labels",
                description = "Show the names of bright stars",
                checked = false,
                onCheckedChange = {},
            )
        }
    }
}

@Composable
fun AugmentedAtmosphereSettingsContent(model: AugmentedAtmosphereSettingsViewModel = hiltViewModel()) {
    // The delegated state makes the whole panel recompose on every emission of uiState, so each
    // control below reads its value from the same current state object.
    val uiState by model.uiState.collectAsState()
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
                text = stringResource(R.string.Atmosphere),
                style = MaterialTheme.typography.titleMedium,
                color = augmentedPrimaryTextColor(),
            )
            // The switch is stateless: it shows uiState.showAtmosphere and forwards each toggle to
            // setShowAtmosphere. The thumb moves only when the model publishes the new value.
            Switch(
                checked = uiState.showAtmosphere,
                onCheckedChange = model::setShowAtmosphere,
                colors = augmentedSwitchColors(),
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // The reset work happens entirely in resetSlidersToDefaults. The sliders below change
            // because they read uiState, not because this button touches them.
            TextButton(onClick = { model.resetSlidersToDefaults() }) {
                Text(stringResource(R.string.Reset))
            }
        }

        // This switch and the observer altitude slider further down are independent here. Turning
        // this on does not hide or disable that slider.
        AugmentedSettingsOption(
            title = stringResource(R.string.SetElevationFromLocation),
            description = stringResource(R.string.SetElevationFromLocationDescription),
            checked = uiState.setElevationFromLocation,
            onCheckedChange = model::setElevationFromLocation,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.PreferenceLightPollution),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        // Values run from 0 to 10 and are labelled with one decimal in the device locale, so 2.5
        // may be shown as "2,5" where the comma is the decimal separator.
        MOSlider(
            value = uiState.lightPollution,
            onValueChange = model::setLightPollution,
            valueRange = 0f..10f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "%.1f".format(Locale.getDefault(), it) },
            label = stringResource(R.string.Fewer),
            unit = stringResource(R.string.More),
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.PreferenceHazeBrightness),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        // The label interpolates the raw number without a format pattern, so fractional values
        // appear with Kotlin's default float text, for example 37.5 becomes "37.5%".
        MOSlider(
            value = uiState.hazeBrightness,
            onValueChange = model::setHazeBrightness,
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "$it%" },
            label = stringResource(R.string.Darker),
            unit = stringResource(R.string.Brighter),
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.PreferenceObserverAltitude),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        // The label truncates rather than rounds, so 1234.9 is shown as "1234m". The range stops
        // at 5000.
        MOSlider(
            value = uiState.observerElevation,
            onValueChange = model::setObserverElevation,
            valueRange = 0f..5000f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "${it.toInt()}m" },
            label = stringResource(R.string.Smaller),
            unit = stringResource(R.string.Larger),
        )
    }
}

@Composable
fun AugmentedStarsSettingsContent(model: AugmentedStarsSettingsViewModel = hiltViewModel()) {
    val uiState by model.state.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowStars),
            description = stringResource(R.string.ShowStarsDescription),
            checked = uiState.showStars,
            onCheckedChange = model::updateShowStars,
        )

        AugmentedSettingsOption(
            title = stringResource(R.string.ShowLabels),
            description = stringResource(R.string.ShowStarLabelsDescription),
            checked = uiState.showStarLabels,
            onCheckedChange = model::updateShowStarLabels,
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.SetMagnitudeLimit),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The five tick values are the interior markers 4, 6, 8, 10 and 12, written as
            // fractions of the 13-wide range; for example, (4 − 2) / 13 = 0.1538 and (12 − 2) / 13
            // = 0.7692. If valueRange changes, these fractions, the marker labels and the marker
            // range must all be recomputed together.
            MOSlider(
                value = uiState.magnitudeLimit,
                onValueChange = model::updateMagnitudeLimit,
                valueRange = 2f..15f,
                ticks = listOf(0.15384616f, 0.30769232f, 0.46153846f, 0.61538464f, 0.7692308f),
                showLabels = true,
                valueLabel = { "%.1f".format(Locale.getDefault(), it) },
            )
            // The markers use the same 2 to 15 range as the slider above, so each number lines up
            // with its tick. The last step is 12 to 15 rather than 14, so the final label sits on
            // the range end.
            AugmentedSliderMarkers(
                labels = listOf(2f, 4f, 6f, 8f, 10f, 12f, 15f),
                range = 2f..15f,
            )
        }

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.PreferenceStarSize),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        // Two decimals are shown because this range is only 1.3 wide, so 1.234 reads "1.23" (with
        // a locale-dependent separator).
        MOSlider(
            value = uiState.relativeStarSize,
            onValueChange = model::updateRelativeStarSize,
            valueRange = 0.7f..2f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "%.2f".format(Locale.getDefault(), it) },
            label = stringResource(R.string.Smaller),
            unit = stringResource(R.string.Larger),
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.PreferenceAbsoluteStarSize),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        // This slider uses the same two-decimal label as the relative size, but its floor is 0.1
        // instead of 0.7.
        MOSlider(
            value = uiState.absoluteStarSize,
            onValueChange = model::updateAbsoluteStarSize,
            valueRange = 0.1f..2f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "%.2f".format(Locale.getDefault(), it) },
            label = stringResource(R.string.Smaller),
            unit = stringResource(R.string.Larger),
        )
    }
}

@Composable
fun AugmentedTelradSettingsContent(model: AugmentedTelradSettingsViewModel = hiltViewModel()) {
    val uiState by model.state.collectAsState()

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
                text = stringResource(R.string.TelradPreferenceTitle),
                style = MaterialTheme.typography.titleMedium,
                color = augmentedPrimaryTextColor(),
            )
            // This toggle only sets showTelradCircles. The three circle sliders below stay visible
            // and editable whether it is on or off.
            Switch(
                checked = uiState.showTelradCircles,
                onCheckedChange = model::setShowTelradCircles,
                colors = augmentedSwitchColors(),
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // resetToDefaults is the only reset hook for this panel. The circle sliders follow
            // whatever values the model emits afterwards.
            TextButton(onClick = { model.resetToDefaults() }) {
                Text("Reset")
            }
        }

        Text(
            text = stringResource(R.string.TelradCircle1),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        // All three circles share the range 0.1 to 5 and a degree suffix, so 0.5 is labelled
        // "0.5°". Each slider writes only its own circle through its own setter, and nothing here
        // keeps the three in any order relative to each other.
        MOSlider(
            value = uiState.telradCircle1,
            onValueChange = model::setTelradCircle1,
            valueRange = 0.1f..5f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "%.1f°".format(Locale.getDefault(), it) },
        )

        Text(
            text = stringResource(R.string.TelradCircle2),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        MOSlider(
            value = uiState.telradCircle2,
            onValueChange = model::setTelradCircle2,
            valueRange = 0.1f..5f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "%.1f°".format(Locale.getDefault(), it) },
        )

        Text(
            text = stringResource(R.string.TelradCircle3),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        MOSlider(
            value = uiState.telradCircle3,
            onValueChange = model::setTelradCircle3,
            valueRange = 0.1f..5f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "%.1f°".format(Locale.getDefault(), it) },
        )
    }
}

@Composable
fun AugmentedConstellationSettingsContent(model: AugmentedConstellationSettingsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowConstellationLines),
            description = stringResource(R.string.ShowConstellationLinesDescription),
            checked = uiState.showLines,
            onCheckedChange = model::setShowLines,
        )
        // The state keeps this alpha on a 0–255 scale while the slider works in percent.
        // Multiplying by 100 before dividing by 255 keeps the precision, so 255 shows as 100 and
        // 128 as about 50. setLinesAlpha receives the percent value, not the 0–255 one.
        MOSlider(
            value = (uiState.linesAlpha * 100 / 255).toFloat(),
            onValueChange = model::setLinesAlpha,
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "$it%" },
            label = stringResource(R.string.Darker),
            unit = stringResource(R.string.Brighter),
        )

        Spacer(Modifier.height(4.dp))

        AugmentedSettingsOption(
            title = stringResource(R.string.ShowConstellationBoundaries),
            description = stringResource(R.string.ShowConstellationBoundariesDescription),
            checked = uiState.showBoundaries,
            onCheckedChange = model::setShowBoundaries,
        )
        // This uses the same 0–255 to percent conversion as the lines slider, and
        // setBoundariesAlpha is likewise handed the percent value.
        MOSlider(
            value = (uiState.boundariesAlpha * 100 / 255).toFloat(),
            onValueChange = model::setBoundariesAlpha,
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "$it%" },
            label = stringResource(R.string.Darker),
            unit = stringResource(R.string.Brighter),
        )

        Spacer(Modifier.height(4.dp))

        AugmentedSettingsOption(
            title = stringResource(R.string.ShowConstellationArts),
            description = stringResource(R.string.ShowConstellationArtsDescription),
            checked = uiState.showArt,
            onCheckedChange = model::setShowArt,
        )
        // Art brightness uses the same 0–255 scale and percent conversion as the two alpha sliders
        // above.
        MOSlider(
            value = (uiState.artBrightness * 100 / 255).toFloat(),
            onValueChange = model::setArtBrightness,
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "$it%" },
            label = stringResource(R.string.Darker),
            unit = stringResource(R.string.Brighter),
        )
    }
}

@Composable
fun AugmentedDeepSkySettingsContent(model: AugmentedDeepSkySettingsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowDeepSky),
            description = stringResource(R.string.ShowDeepSkyDescription),
            checked = uiState.showDeepSky,
            onCheckedChange = model::setShowDeepSky,
        )

        AugmentedSettingsOption(
            title = stringResource(R.string.ShowLabels),
            description = stringResource(R.string.ShowDeepSkyLabelsDescription),
            checked = uiState.showDeepSkyLabels,
            onCheckedChange = model::setShowDeepSkyLabels,
        )

        Text(
            text = stringResource(R.string.asterism_lines_alpha),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        // The stored alpha is again on a 0–255 scale shown as percent. defaultValue 39.215687 is
        // exactly a stored value of 100 expressed in percent (100 × 100 / 255). This slider has no
        // ticks.
        MOSlider(
            value = uiState.asterismLinesAlpha * 100 / 255,
            onValueChange = model::setAsterismLinesAlpha,
            valueRange = 0f..100f,
            showLabels = true,
            valueLabel = { "$it%" },
            defaultValue = 39.215687f,
        )

        Text(
            text = stringResource(R.string.asterism_line_color),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        // Stored colours carry only 24 RGB bits, so the alpha byte is forced to FF for display:
        // 0x123456 becomes opaque 0xFF123456. On selection, each channel is scaled from 0..1 to
        // 0..255 and truncated (0.5 gives 127), then packed as 0xRRGGBB. Any result outside 24
        // bits is replaced by the fixed fallback 0xDAA520, and the picked colour's alpha is
        // dropped. The lambda writes the model's mutableUiState and the preference key
        // AsterismLineColor directly, bypassing any setter. The edit extension applies the
        // preference write asynchronously by default.
        MOColorPicker(
            colors = defaultSwatches,
            selectedColor = Color(uiState.asterismLineColor or 0xFF000000.toInt()),
            onColorSelected = { newColor ->
                val r = (newColor.red * 255).toInt()
                val g = (newColor.green * 255).toInt()
                val b = (newColor.blue * 255).toInt()
                val packed = (r shl 16) or (g shl 8) or b
                val safePacked = if (packed in 0..0xFFFFFF) packed else 0xDAA520
                model.mutableUiState.update { it.copy(asterismLineColor = safePacked) }
                model.defaultPreferences.edit { putInt("AsterismLineColor", safePacked) }
            },
        )

        // This toggle and the comets toggle below are independent of showDeepSky. Switching deep
        // sky off does not change or hide them.
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowMinorPlanets),
            description = stringResource(R.string.ShowMinorPlanetsDescription),
            checked = uiState.showMinorPlanets,
            onCheckedChange = model::setShowMinorPlanets,
        )

        AugmentedSettingsOption(
            title = stringResource(R.string.ShowComets),
            description = stringResource(R.string.ShowCometsDescription),
            checked = uiState.showComets,
            onCheckedChange = model::setShowComets,
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.SetMagnitudeDeepSkyLimit),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The ticks are the markers 6, 9, 12, 15 and 18 as fractions of the 17-wide range; for
            // example, (6 − 3) / 17 = 0.1765 and (18 − 3) / 17 = 0.8824.
            MOSlider(
                value = uiState.magnitudeLimit,
                onValueChange = model::setMagnitudeLimit,
                valueRange = 3f..20f,
                ticks = listOf(0.1764706f, 0.3529412f, 0.5294118f, 0.7058824f, 0.88235295f),
                showLabels = true,
                valueLabel = { "%.1f".format(Locale.getDefault(), it) },
            )
            // The markers step by 3 up to 18 and then jump to the range end at 20. They must share
            // the slider's 3 to 20 range to line up with the ticks.
            AugmentedSliderMarkers(
                labels = listOf(3f, 6f, 9f, 12f, 15f, 18f, 20f),
                range = 3f..20f,
            )
        }
    }
}

@Composable
fun AugmentedDisplaySettingsContent(model: AugmentedDisplaySettingsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The three display switches are independent: each forwards only its own Boolean, and the
        // panel performs no cross-checks between them.
        AugmentedSettingsOption(
            title = stringResource(R.string.FlipX),
            description = stringResource(R.string.FlipXDescription),
            checked = uiState.flipX,
            onCheckedChange = model::setFlipX,
        )
        AugmentedSettingsOption(
            title = stringResource(R.string.FlipY),
            description = stringResource(R.string.FlipYDescription),
            checked = uiState.flipY,
            onCheckedChange = model::setFlipY,
        )
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowZodiacalLight),
            description = stringResource(R.string.ShowZodiacalLightDescription),
            checked = uiState.showZodiacalLight,
            onCheckedChange = model::setShowZodiacalLight,
        )
    }
}

/**
 * This is the same preview approach as the stars preview, but the column centres its children
 * horizontally. All rows still fill the width through AugmentedSettingsOption.
 */
@Composable
private fun AugmentedDisplaySettingsContentPreview() {
    MOTheme(darkTheme = true) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AugmentedSettingsOption(
                title = "Flip X",
                description = "Flip the view along the X axis",
                checked = false,
                onCheckedChange = {},
            )
            AugmentedSettingsOption(
                title = "Flip Y",
                description = "Flip the view along the Y axis",
                checked = true,
                onCheckedChange = {},
            )
            AugmentedSettingsOption(
                title = "Show Zodiacal Light",
                description = "Show the faint light band along the ecliptic",
                checked = false,
                onCheckedChange = {},
            )
        }
    }
}

@Composable
fun AugmentedLandscapeSettingsContent(model: AugmentedLandscapeSettingsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The landscape row repeats AugmentedSettingsOption's layout inline with the same weight,
        // padding and colours. weight(1f) lets the text wrap while the switch keeps its own width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
            ) {
                Text(
                    text = stringResource(R.string.ShowLandscape),
                    style = MaterialTheme.typography.titleMedium,
                    color = augmentedPrimaryTextColor(),
                )
                Text(
                    text = stringResource(R.string.ShowLandscapeDescriptionAR),
                    style = MaterialTheme.typography.bodySmall,
                    color = augmentedSecondaryTextColor(),
                    modifier = Modifier.padding(top = 2.dp),
                )
            }
            Switch(
                checked = uiState.showLandscape,
                onCheckedChange = model::setShowLandscape,
                colors = augmentedSwitchColors(),
            )
        }
    }
}

@Composable
fun AugmentedMarkerLinesSettingsContent(model: AugmentedMarkerLinesSettingsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowEcliptic),
            description = stringResource(R.string.ShowEclipticDescription),
            checked = uiState.showEcliptic,
            onCheckedChange = model::setShowEcliptic,
        )
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowHorizon),
            description = stringResource(R.string.ShowHorizonDescription),
            checked = uiState.showHorizon,
            onCheckedChange = model::setShowHorizon,
        )
        // The lambdas in this panel and the method references used elsewhere are equivalent: both
        // forward the new Boolean unchanged.
        AugmentedSettingsOption(
            title = stringResource(R.string.TopographicHorizon),
            description = stringResource(R.string.TopographicHorizonDescription),
            checked = uiState.showTopographicHorizon,
            onCheckedChange = { model.setShowTopographicHorizon(it) },
        )

        // The fill option is composed only while showTopographicHorizon is true. Hiding it leaves
        // fillTopographicHorizon as it was, since nothing here resets it.
        if (uiState.showTopographicHorizon) {
            AugmentedSettingsOption(
                title = stringResource(R.string.FillTopographicHorizon),
                description = stringResource(R.string.FillTopographicHorizonDescription),
                checked = uiState.fillTopographicHorizon,
                onCheckedChange = { model.setFillTopographicHorizon(it) },
            )
        }
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowLocalMeridian),
            description = stringResource(R.string.ShowLocalMeridianDescription),
            checked = uiState.showLocalMeridian,
            onCheckedChange = { model.setShowLocalMeridian(it) },
        )
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowCelestialEquator),
            description = stringResource(R.string.ShowCelestialEquatorDescription),
            checked = uiState.showCelestialEquator,
            onCheckedChange = model::setShowCelestialEquator,
        )
        // The switch reads showGalacticPlane but writes through setShowLinesForGalacticPlane. A
        // rename of either side has to keep this pairing.
        AugmentedSettingsOption(
            title = stringResource(R.string.ShowGalacticPlane),
            description = stringResource(R.string.ShowGalacticPlaneDescription),
            checked = uiState.showGalacticPlane,
            onCheckedChange = { model.setShowLinesForGalacticPlane(it) },
        )
    }
}

@Composable
fun AugmentedMilkyWaySettingsContent(model: AugmentedMilkyWaySettingsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Show Milky Way toggle
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.ShowMilkyWay),
                style = MaterialTheme.typography.titleMedium,
                color = augmentedPrimaryTextColor(),
            )
            Switch(
                checked = uiState.showMilkyWay,
                onCheckedChange = model::setShowMilkyWay,
                colors = augmentedSwitchColors(),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Milky Way brightness
        Text(
            text = stringResource(R.string.MilkyWayBrightness),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )
        // The brightness is converted to a float for the slider, so a brightness of 60 is labelled
        // "60.0%". setMilkyWayBrightness receives that float value.
        MOSlider(
            value = uiState.brightness.toFloat(),
            onValueChange = model::setMilkyWayBrightness,
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "$it%" },
            label = stringResource(R.string.Darker),
            unit = stringResource(R.string.Brighter),
        )
    }
}

@Composable
fun AugmentedOverlaySettingsContent(model: AugmentedOverlaySettingsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Unlike the other panels, the explanatory text comes before the title here.
        Text(
            text = stringResource(R.string.OverlayBrightnessDescription),
            style = MaterialTheme.typography.bodyMedium,
            color = augmentedSecondaryTextColor(),
        )

        Text(
            text = stringResource(R.string.OverlayBrightness),
            style = MaterialTheme.typography.titleMedium,
            color = augmentedPrimaryTextColor(),
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The ticks sit at quarters of the range, and the caption below names what the two
            // ends mean.
            MOSlider(
                value = uiState.overlayBrightness,
                onValueChange = model::setOverlayBrightness,
                valueRange = 0f..100f,
                ticks = listOf(0.25f, 0.5f, 0.75f),
                showLabels = true,
                valueLabel = { "$it%" },
            )

            // Only the two end words come from resources. The "0% = " and "100% = " parts and the
            // comma stay fixed in every language.
            Text(
                text = "0% = ${stringResource(R.string.Invisible)}, " +
                    "100% = ${stringResource(R.string.FullBrightness)}",
                style = MaterialTheme.typography.bodySmall,
                color = augmentedSecondaryTextColor(),
            )
        }
    }
}

@Composable
fun AugmentedLabelsSettingsContent(model: AugmentedLabelsSettingsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Master label visibility toggle
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.LabelSettings),
                style = MaterialTheme.typography.titleMedium,
                color = augmentedPrimaryTextColor(),
            )
            // The master switch does not hide or disable the sliders below. All four stay editable
            // whichever way it is set.
            Switch(
                checked = uiState.showLabels,
                onCheckedChange = model::setShowLabels,
                colors = augmentedSwitchColors(),
            )
        }

        // Alpha slider (transparency)
        MOSlider(
            value = uiState.labelsAlpha,
            onValueChange = model::setLabelsAlpha,
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            showLabels = true,
            valueLabel = { "$it%" },
            label = stringResource(R.string.Darker),
            unit = stringResource(R.string.Brighter),
        )

        Spacer(Modifier.height(4.dp))

        // Object label size
        AugmentedLabelSizeSlider(
            label = stringResource(R.string.ObjectsLabelSize),
            value = uiState.labelSizeObjects,
            onValueChange = model::setLabelSizeObjects,
        )

        Spacer(Modifier.height(4.dp))

        // Constellation label size
        AugmentedLabelSizeSlider(
            label = stringResource(R.string.ConstellationsLabelSize),
            value = uiState.labelSizeConstellations,
            onValueChange = model::setLabelSizeConstellations,
        )

        Spacer(Modifier.height(4.dp))

        // Direction label size
        AugmentedLabelSizeSlider(
            label = stringResource(R.string.DirectionsLabelSize),
            value = uiState.labelSizeDirections,
            onValueChange = model::setLabelSizeDirections,
        )
    }
}

/**
 * Emits a title and a slider-with-markers column straight into the caller's layout, with no
 * wrapping container, so in the labels panel these two are spaced by that Column's 12dp. All three
 * label sizes share this range and marker set.
 */
@Composable
private fun AugmentedLabelSizeSlider(label: String, value: Float, onValueChange: (Float) -> Unit) {
    Text(
        text = label,
        style = MaterialTheme.typography.titleMedium,
        color = augmentedPrimaryTextColor(),
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The ticks are the markers 0.6, 1.0 and 1.5 as fractions of the 1.7-wide range, for
        // example (1.0 − 0.3) / 1.7 = 0.412. Labels use one decimal and an x, and Java formatting
        // rounds half up, so 1.25 reads "1.3x".
        MOSlider(
            value = value,
            onValueChange = onValueChange,
            valueRange = 0.3f..2f,
            ticks = listOf(0.176f, 0.412f, 0.706f),
            showLabels = true,
            valueLabel = { "%.1fx".format(Locale.getDefault(), it) },
        )
        // The 0.3 and 2.0 markers are the range ends. 1.0 and 2.0 print as "1" and "2" because
        // AugmentedSliderMarkers drops the decimal for whole numbers.
        AugmentedSliderMarkers(
            labels = listOf(0.3f, 0.6f, 1.0f, 1.5f, 2.0f),
            range = 0.3f..2f,
        )
    }
}

@Composable
fun AugmentedResetDefaultsSettingsContent(model: AugmentedResetDefaultsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.ResetSkyViewSettingsDescription),
            style = MaterialTheme.typography.bodyLarge,
            color = augmentedPrimaryTextColor(),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // isResetting is checked first, so the spinner wins if both flags are set. The button only
        // comes back while both isResetting and resetComplete are false, which is entirely up to
        // the model.
        if (uiState.isResetting) {
            CircularProgressIndicator(
                color = augmentedAccentColor(),
                modifier = Modifier.padding(16.dp),
            )
        } else if (uiState.resetComplete) {
            Text(
                text = stringResource(R.string.SettingsResetSuccessfully),
                style = MaterialTheme.typography.bodyLarge,
                color = augmentedAccentColor(),
                textAlign = TextAlign.Center,
            )
        } else {
            // The button starts resetAllToDefaults and shows nothing else. The two flags above
            // decide what replaces it while the reset runs and after it finishes.
            Button(
                onClick = model::resetAllToDefaults,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                ),
            ) {
                Text(stringResource(R.string.ResetSkyViewSettingsButton))
            }
        }
    }
}

@Composable
fun AugmentedSatelliteSettingsContent(model: AugmentedSatelliteSettingsViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AugmentedSettingsOption(
            title = stringResource(R.string.ArtificialSatellites),
            description = stringResource(R.string.ShowArtificialSatellitesDescription),
            checked = uiState.showSatellites,
            onCheckedChange = model::setShowSatellites,
        )

        AugmentedSettingsOption(
            title = stringResource(R.string.ShowLabels),
            description = stringResource(R.string.ShowSatelliteLabelsDescription),
            checked = uiState.showSatelliteLabels,
            onCheckedChange = model::setShowSatelliteLabels,
        )

        AugmentedSettingsOption(
            title = stringResource(R.string.ShowSatellitesAsSymbols),
            description = stringResource(R.string.ShowSatellitesAsSymbolsDescription),
            checked = uiState.showAsSymbols,
            onCheckedChange = model::setShowAsSymbols,
        )

        AugmentedSettingsOption(
            title = stringResource(R.string.ShowSatellitesUniformMagnitude),
            description = stringResource(R.string.ShowSatellitesUniformMagnitudeDescription),
            checked = uiState.showUniformMagnitude,
            onCheckedChange = model::setShowUniformMagnitude,
        )

        // The magnitude slider is composed only while uniform magnitude is on. Turning it off
        // keeps uniformMagnitudeValue unchanged.
        if (uiState.showUniformMagnitude) {
            Text(
                text = stringResource(R.string.SatelliteUniformMagnitudeValue),
                style = MaterialTheme.typography.titleMedium,
                color = augmentedPrimaryTextColor(),
            )
            // The ticks are sixths of the 6-wide range, marking −1, 0, 1, 2 and 3. Brighter goes
            // to label and Darker to unit, the reverse of the other sliders, because a lower
            // magnitude is a brighter object.
            MOSlider(
                value = uiState.uniformMagnitudeValue,
                onValueChange = model::setUniformMagnitudeValue,
                valueRange = -2f..4f,
                ticks = listOf(0.167f, 0.333f, 0.5f, 0.667f, 0.833f),
                showLabels = true,
                valueLabel = { "%.1f".format(Locale.getDefault(), it) },
                label = stringResource(R.string.Brighter),
                unit = stringResource(R.string.Darker),
            )
        }
    }
}

/**
 * Stateless option row: it displays checked and forwards every toggle to onCheckedChange. The
 * caller's modifier is applied before fillMaxWidth. The text column takes the remaining width via
 * weight(1f), so long descriptions wrap instead of squeezing the switch, and the 12dp end padding
 * separates them.
 */
@Composable
private fun AugmentedSettingsOption(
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
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = augmentedPrimaryTextColor(),
            )
            Text(
                text = description,
                style = MaterialTheme.typography.bodySmall,
                color = augmentedSecondaryTextColor(),
                modifier = Modifier.padding(top = 2.dp),
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = augmentedSwitchColors(),
        )
    }
}

/**
 * Places number labels under a slider by linear interpolation across the box width, assuming the
 * slider's track is inset by the same 10dp at each side. For example, with a 320dp width and a
 * range of 2 to 15, the label 4 has a fraction of 2 / 13 = 0.1538 over a 300dp track, giving an
 * offset of 10 + 46.2 = 56.2dp.
 */
@Composable
@Suppress("MagicNumber")
private fun AugmentedSliderMarkers(labels: List<Float>, range: ClosedFloatingPointRange<Float>, modifier: Modifier = Modifier) {
    val start = range.start
    val end = range.endInclusive
    // The range must span more than zero. Equal start and end make the fraction NaN or infinite in
    // float arithmetic.
    val totalRange = end - start

    // The negative vertical offset pulls the marker row 4dp up toward the slider above.
    // BoxWithConstraints supplies the maxWidth used for every position.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .offset(y = (-4).dp),
    ) {
        // Usable track width, leaving 10dp at each end
        val sliderWidth = maxWidth.value - 10f - 10f

        // Each label gets its own Box, stacked at the top-left of the parent, so every offset is
        // measured from the left edge and labels never push each other along.
        labels.forEach { position ->
            val fraction = (position - start) / totalRange
            // The math is done on plain dp numbers (maxWidth.value) and turned back into Dp only
            // for the offset.
            val xOffset = 10f + (fraction * sliderWidth)

            Box(
                modifier = Modifier.offset(x = xOffset.dp),
            ) {
                // Whole labels are printed via toInt(), others keep one decimal place, and the
                // character count of that text drives the shift below.
                val labelText = if (position % 1f == 0f) {
                    // Whole values such as 15f or 1.0f print without a decimal, as "15" or "1".
                    position.toInt().toString()
                } else {
                    "%.1f".format(Locale.getDefault(), position)
                }

                // Shift the label left so it sits centred over its position
                val textOffset = when (labelText.length) {
                    // The shift is a fixed estimate of half the text width, chosen from the
                    // character count rather than measured: "4" moves 4dp left, "12" 8dp, and
                    // "0.6" or any longer text 12dp.
                    1 -> -4f
                    2 -> -8f
                    else -> -12f
                }

                // The text offset is added on top of the Box offset, so "10" placed at 56.2dp
                // starts at 48.2dp.
                Text(
                    text = labelText,
                    style = MaterialTheme.typography.labelSmall,
                    color = augmentedSecondaryTextColor(),
                    modifier = Modifier.offset(x = textOffset.dp),
                )
            }
        }
    }
}

/**
 * The fixed accent is passed through nightAwareNeutral with true. The switches, the reset spinner
 * and the success message all use this result.
 */
@Composable
private fun augmentedAccentColor(): Color = Color(0xFF5FD8DD).nightAwareNeutral(true)

/**
 * Primary text takes the theme's onSurface role, so it follows whichever MOTheme scheme is active.
 */
@Composable
private fun augmentedPrimaryTextColor(): Color = MaterialTheme.colorScheme.onSurface

/**
 * Secondary text takes onSurfaceVariant, which is also the base of the unchecked switch colours
 * below.
 */
@Composable
private fun augmentedSecondaryTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
private fun augmentedSwitchColors(): SwitchColors {
    val accent = augmentedAccentColor()
    // The checked thumb is the full accent and the checked track is the accent at half alpha. The
    // unchecked parts use onSurfaceVariant at 0.8 and 0.3 alpha, so every switch in these panels
    // looks the same.
    return SwitchDefaults.colors(
        checkedThumbColor = accent,
        checkedTrackColor = augmentedAccentColor().copy(alpha = 0.5f),
        uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
        uncheckedTrackColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
    )
}
