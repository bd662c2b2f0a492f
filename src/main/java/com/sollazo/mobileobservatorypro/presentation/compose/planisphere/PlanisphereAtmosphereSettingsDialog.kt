/*
 * Shows the atmosphere settings as a dialog: it reads a snapshot from the view model's UI state
 * flow and sends every toggle or slider change back through that model's apply methods. The "show
 * atmosphere" switch gates all other controls, so when it is off only that switch is shown. Each
 * slider's range, tick marks, reset value and label format are fixed here, while the current
 * values come from the model's state. Taps on the sky-quality row go to the caller's callback
 * rather than to the model.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.compose.components.CompactSettingsSlider
import com.sollazo.mobileobservatorypro.presentation.compose.components.SkyQualityLocationSummaryRow
import com.sollazo.mobileobservatorypro.presentation.util.currentPlatformLocale

import kotlin.math.roundToInt

/**
 * Accent colour for a checked switch: the thumb uses it at full strength and the track uses it at
 * half alpha.
 */
private val accentColor = Color(0xFF5FD8DD)

/**
 * The model defaults to a Hilt-provided instance, so callers usually pass only onDismiss. The
 * dialog's dismiss request is wired to onDismiss.
 */
@Composable
fun PlanisphereAtmosphereSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    model: PlanisphereAtmosphereSettingsViewModel = hiltViewModel(),
    onLocationClick: () -> Unit = {},
) {
    // collectAsState recomposes the dialog on each new state the model emits. Controls show only
    // this snapshot, so a slider moves only after the model emits the value it was given.
    val state by model.uiState.collectAsState()
    // Locale used for the value labels, so their decimal separator follows the platform locale.
    val locale = currentPlatformLocale()

    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.Atmosphere),
        message = stringResource(R.string.AtmosphereDescription),
        showCancel = true,
        confirmLabel = stringResource(R.string.Ok),
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // ── Show atmosphere toggle ────────────────────────────────────────
            AtmosphereOption(
                title = stringResource(R.string.ShowAtmosphere),
                caption = stringResource(R.string.ShowAtmosphereDescription),
                checked = state.showAtmosphere,
                onCheckedChange = model::applyShowAtmosphere
            )

            // When the atmosphere is switched off, the controls below are removed from the screen.
            // Their values stay in the model's state and reappear when the switch is turned back
            // on.
            if (state.showAtmosphere) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Delegates to the model, which decides which values count as defaults. The
                    // per-slider reset values below are set separately in each onDefaultClick.
                    TextButton(onClick = model::applyResetSlidersToDefaults) {
                        Text("Restore Defaults")
                    }
                }

                AtmosphereOption(
                    title = stringResource(R.string.ShowClouds),
                    caption = stringResource(R.string.ShowCloudsDescription),
                    checked = state.showClouds,
                    onCheckedChange = model::applyShowClouds
                )

                // ── Set elevation from location toggle ────────────────────────
                AtmosphereOption(
                    title = stringResource(R.string.SetElevationFromLocation),
                    caption = stringResource(R.string.SetElevationFromLocationDescription),
                    checked = state.setElevationFromLocation,
                    onCheckedChange = model::applySetElevationFromLocation
                )

                // ── Bortle scale + location summary ──────────────────────────
                Spacer(Modifier.height(4.dp))
                // Shows the current Bortle class and whether sky quality is set automatically. A
                // tap calls onLocationClick and does not change the model.
                SkyQualityLocationSummaryRow(
                    value = state.bortleClass,
                    automatic = state.isSkyQualityAutomatic,
                    onClick = onLocationClick,
                )

                Spacer(Modifier.height(2.dp))
                // Haze brightness runs from 0 to 100 with a reset value of 25, and its label is
                // rounded to a whole number, so 24.6 shows as "25".
                CompactSettingsSlider(
                    label = stringResource(R.string.PreferenceHazeBrightness),
                    value = state.hazeBrightness,
                    onValueChange = model::applyHazeBrightness,
                    onDefaultClick = { model.applyHazeBrightness(25f) },
                    valueRange = 0f..100f,
                    marks = listOf(0f, 25f, 50f, 75f, 100f),
                    valueLabel = state.hazeBrightness.roundToInt().toString(),
                )

                Spacer(Modifier.height(2.dp))
                // Dust density runs from 0 to 2 and resets to 0. The value label uses two decimals
                // in the platform locale, so 1.234 shows as "1.23" (or "1,23" where a comma is the
                // separator). Tick labels use one decimal.
                CompactSettingsSlider(
                    label = stringResource(R.string.PreferenceDustDensity),
                    value = state.dustDensity,
                    onValueChange = model::applyDustDensity,
                    onDefaultClick = { model.applyDustDensity(0f) },
                    valueRange = 0f..2f,
                    marks = listOf(0f, 0.5f, 1.0f, 1.5f, 2.0f),
                    valueLabel = String.format(locale, "%.2f", state.dustDensity),
                    labelFormatter = { "%.1f".format(it) },
                )

                Spacer(Modifier.height(2.dp))
                // Ozone concentration runs from 0.5 to 1.5 and resets to 1, the middle of its
                // range. Both the value label and the tick labels use two decimals.
                CompactSettingsSlider(
                    label = stringResource(R.string.PreferenceOzoneConcentration),
                    value = state.ozoneConcentration,
                    onValueChange = model::applyOzoneConcentration,
                    onDefaultClick = { model.applyOzoneConcentration(1f) },
                    valueRange = 0.5f..1.5f,
                    marks = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f),
                    valueLabel = String.format(locale, "%.2f", state.ozoneConcentration),
                    labelFormatter = { "%.2f".format(it) },
                )

                Spacer(Modifier.height(2.dp))
                // Ground albedo is kept as a fraction from 0 to 0.6 but shown as a percentage:
                // 0.45 becomes "45%" in both the value label and the tick labels. It resets to 0.
                CompactSettingsSlider(
                    label = stringResource(R.string.PreferenceGroundAlbedo),
                    value = state.groundAlbedo,
                    onValueChange = model::applyGroundAlbedo,
                    onDefaultClick = { model.applyGroundAlbedo(0f) },
                    valueRange = 0f..0.6f,
                    marks = listOf(0f, 0.15f, 0.3f, 0.45f, 0.6f),
                    valueLabel = String.format(locale, "%.0f%%", state.groundAlbedo * 100),
                    labelFormatter = { "${(it * 100).roundToInt()}%" },
                )

                Spacer(Modifier.height(2.dp))
                // Multi-scattering intensity is a fraction from 0 to 1 shown as a percentage, so
                // 0.25 displays as "25%". It resets to 0.
                CompactSettingsSlider(
                    label = stringResource(R.string.PreferenceMultiScatteringIntensity),
                    value = state.multiScattering,
                    onValueChange = model::applyMultiScattering,
                    onDefaultClick = { model.applyMultiScattering(0f) },
                    valueRange = 0f..1f,
                    marks = listOf(0f, 0.25f, 0.5f, 0.75f, 1f),
                    valueLabel = String.format(locale, "%.0f%%", state.multiScattering * 100),
                    labelFormatter = { "${(it * 100).roundToInt()}%" },
                )

                Spacer(Modifier.height(2.dp))
                // Observer altitude runs from 0 to 5000 metres, with six ticks 1000 apart. The
                // label rounds to whole metres, so 1234.6 shows as "1235 m". No labelFormatter is
                // passed, so tick labels use the slider's own formatting.
                CompactSettingsSlider(
                    label = stringResource(R.string.PreferenceObserverAltitude),
                    value = state.observerElevation,
                    onValueChange = model::applyObserverElevation,
                    onDefaultClick = { model.applyObserverElevation(0f) },
                    valueRange = 0f..5000f,
                    marks = listOf(0f, 1000f, 2000f, 3000f, 4000f, 5000f),
                    valueLabel = String.format(locale, "%d m", state.observerElevation.roundToInt()),
                )
            }
        }
    }
}

/**
 * Renders the dialog inside the app theme with a dismiss callback that does nothing. The model
 * comes from the default hiltViewModel parameter.
 */
@Composable
private fun AtmosphereSettingsDialogPreview() {
    MOTheme {
        PlanisphereAtmosphereSettingsDialog(onDismiss = {})
    }
}

/**
 * A row with a title and caption on the left and a switch on the right. The text column takes
 * weight 1f, so long captions wrap and the switch keeps its natural width. Its 12dp end padding
 * keeps the text clear of the switch.
 */
@Composable
private fun AtmosphereOption(title: String, caption: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // A fixed white, not a theme colour, used for the title, for the caption at 60% alpha and for
    // the unchecked switch at reduced alpha.
    val onBg = Color.White
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium, color = onBg)
            Text(caption, style = MaterialTheme.typography.bodySmall, color = onBg.copy(alpha = 0.6f), modifier = Modifier.padding(top = 2.dp))
        }
        // The switch is fully controlled: it shows the checked value it is given and only reports
        // toggles through onCheckedChange, so its state changes only when the caller passes a new
        // value.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = accentColor,
                checkedTrackColor = accentColor.copy(alpha = 0.5f),
                uncheckedThumbColor = onBg.copy(alpha = 0.6f),
                uncheckedTrackColor = onBg.copy(alpha = 0.3f),
            )
        )
    }
}
