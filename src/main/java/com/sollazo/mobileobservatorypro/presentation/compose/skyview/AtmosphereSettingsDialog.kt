/*
 * Builds the sky view's atmosphere settings panel and a dialog that wraps it.
 * AtmosphereSettingsContent collects the view model's state flow and recomposes on each change.
 * Every control reads its value from that one snapshot and reports edits back through the model's
 * update methods, so none of these composables keeps state of its own. A master switch shows or
 * hides the rest of the panel: a reset button, a sky quality row, two toggle rows and five
 * sliders. Each row sits in a SkyViewSettingsScrollAnchor keyed by its title's string resource id,
 * which is compared with an optional scrollState id.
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
import androidx.compose.material3.TextButton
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
import com.sollazo.mobileobservatorypro.presentation.compose.components.SkyQualityLocationSummaryRow
import kotlin.math.roundToInt

/**
 * Accent shared by the two switch styles below: the checked thumb uses it as is, and the checked
 * track uses it at half alpha.
 */
private val baseColor: Color = Color(0xFF5FD8DD)

/**
 * Title and description on the left with a switch on the right; the row holds no state and shows
 * whatever checked value the caller passes in.
 */
@Composable
private fun AtmosphereOption(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pins the switch to the far edge even when the text column is narrow.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A Row measures its weighted children after its unweighted ones, so this column gets only
        // the width the switch leaves over. Long descriptions therefore wrap instead of pushing
        // the switch out of the row, and the 12 dp end padding keeps the text clear of it.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = Color.LightGray.nightAwareNeutral(true),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = 2.dp),
                color = Color.LightGray.copy(alpha = 0.6f).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The callback is handed on unchanged; the callers below ignore the Boolean it receives
        // and negate their own state value instead.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = baseColor.nightAwareNeutral(true),
                checkedTrackColor = baseColor.copy(alpha = 0.5f).nightAwareNeutral(true),
                uncheckedThumbColor = Color.LightGray.copy(alpha = 0.6f).nightAwareNeutral(true),
                uncheckedTrackColor = Color.LightGray.copy(alpha = 0.3f).nightAwareNeutral(true),
            ),
        )
    }
}

/**
 * scrollState is an anchor id, not a pixel offset, and null means no target. The string resource
 * ids passed as each anchor's index double as those ids.
 */
@Composable
fun AtmosphereSettingsContent(
    model: AtmosphereSettingsViewModel = hiltViewModel<AtmosphereSettingsViewModel>(),
    scrollState: Int? = null,
    onLocationClick: () -> Unit = { },
) {
    // Each emission of model.state recomposes the whole panel, so every child sees the same
    // snapshot of values.
    val uiState by model.state.collectAsState()

    // The visibleIndexes list for the header anchor: an empty array while the child rows are
    // shown, and the seven child ids while they are hidden. For example, with showAtmosphere false
    // the header receives all seven ids, from light_pollution_simulation to
    // SetElevationFromLocation. The list must match the child anchors below, so update both when
    // adding or removing a row.
    val settings =
        if (uiState.showAtmosphere) intArrayOf() else intArrayOf(
            R.string.light_pollution_simulation,
            R.string.PreferenceHazeBrightness,
            R.string.PreferenceOzoneConcentration,
            R.string.PreferenceGroundAlbedo,
            R.string.PreferenceMultiScatteringIntensity,
            R.string.PreferenceObserverAltitude,
            R.string.SetElevationFromLocation,
        )

    // spacedBy also counts each Spacer as a child, so two neighbouring anchors end up 12 + 8 + 12
    // = 32 dp apart.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header anchor is the only one composed in both states, which is why it is the one
        // that receives the settings list.
        SkyViewSettingsScrollAnchor(
            index = R.string.Atmosphere,
            anchor = scrollState,
            visibleIndexes = settings,
            content = { AtmosphereHeaderRow(model, uiState) },
        )
        // When this is false, none of the rows below enter composition and their anchors do not
        // exist.
        if (uiState.showAtmosphere) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Resetting goes through the view model, which is a separate path from the
                // defaultValue arguments given to each MOSlider below. Check both when changing a
                // default.
                TextButton(onClick = { model.resetSlidersToDefaults() }) {
                    Text(stringResource(R.string.restore_default_settings))
                }
            }
            // Opening the location screen is left to the caller through onLocationClick; this
            // panel only displays the Bortle class and whether it is set automatically.
            SkyQualityLocationSummaryRow(
                value = uiState.bortleClass,
                automatic = uiState.isSkyQualityAutomatic,
                onClick = onLocationClick,
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                index = R.string.light_pollution_simulation,
                anchor = scrollState,
                content = { LightPollutionOption(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                index = R.string.PreferenceHazeBrightness,
                anchor = scrollState,
                content = { HazeBrightnessSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                index = R.string.PreferenceOzoneConcentration,
                anchor = scrollState,
                content = { OzoneConcentrationSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                index = R.string.PreferenceGroundAlbedo,
                anchor = scrollState,
                content = { GroundAlbedoSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                index = R.string.PreferenceMultiScatteringIntensity,
                anchor = scrollState,
                content = { MultiScatteringSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                index = R.string.PreferenceObserverAltitude,
                anchor = scrollState,
                content = { ObserverAltitudeSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                index = R.string.SetElevationFromLocation,
                anchor = scrollState,
                content = { ElevationOption(model, uiState) },
            )
        }
    }
}

/**
 * Always-visible header holding the master switch that gates every other row in the panel.
 */
@Composable
private fun AtmosphereHeaderRow(
    model: AtmosphereSettingsViewModel,
    uiState: AtmosphereSettingsUiState,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.Atmosphere),
            color = Color.LightGray.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium,
        )
        // The new value is computed as the negation of the current snapshot, not taken from the
        // Switch argument. Both agree as long as uiState is current.
        Switch(
            checked = uiState.showAtmosphere,
            onCheckedChange = { model.updateShowAtmosphere(!uiState.showAtmosphere) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = baseColor.nightAwareNeutral(true),
                checkedTrackColor = baseColor.copy(alpha = 0.5f).nightAwareNeutral(true),
                uncheckedThumbColor = Color.LightGray.copy(alpha = 0.6f).nightAwareNeutral(true),
                uncheckedTrackColor = Color.LightGray.copy(alpha = 0.3f).nightAwareNeutral(true),
            ),
        )
    }
}

/**
 * Toggle row that writes the opposite of isLightPollutionSimulationEnabled back to the model on
 * each tap.
 */
@Composable
private fun LightPollutionOption(
    model: AtmosphereSettingsViewModel,
    uiState: AtmosphereSettingsUiState,
) {
    AtmosphereOption(
        title = stringResource(R.string.light_pollution_simulation),
        description = stringResource(R.string.light_pollution_simulation_description),
        checked = uiState.isLightPollutionSimulationEnabled,
        onCheckedChange = {
            model.updateLightPollutionSimulationEnabled(!uiState.isLightPollutionSimulationEnabled)
        },
    )
}

/**
 * Labelled slider for haze brightness on a 0 to 100 scale.
 */
@Composable
private fun HazeBrightnessSlider(
    model: AtmosphereSettingsViewModel,
    uiState: AtmosphereSettingsUiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.PreferenceHazeBrightness),
            color = Color.LightGray.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium,
        )
        // The tick positions and tick label keys are on a 0 to 1 scale, not the value scale: 0.2
        // to 0.8 here marks every fifth of the 0 to 100 range. The value label rounds to a whole
        // number, so 25.6 shows as "26".
        MOSlider(
            value = uiState.hazeBrightness,
            onValueChange = model::updateHazeBrightness,
            valueRange = 0f..100f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            valueLabel = { "${it.roundToInt()}" },
            tickLabels = mapOf(0f to stringResource(R.string.Darker), 1f to stringResource(R.string.Brighter)),
            defaultValue = 25f,
        )
    }
}

@Composable
private fun OzoneConcentrationSlider(
    model: AtmosphereSettingsViewModel,
    uiState: AtmosphereSettingsUiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.PreferenceOzoneConcentration),
            color = Color.LightGray.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium,
        )
        // The lambda only forwards the value, which has the same effect as the method references
        // used by the other sliders. The range starts at 0.5, yet the labels are keyed at 0 and 1,
        // so the keys are positions along the track. String.format uses the default locale, so
        // 1.04 shows as "1.0", or "1,0" in locales with a decimal comma.
        MOSlider(
            value = uiState.ozoneConcentration,
            onValueChange = {
                model.updateOzoneConcentration(it)
            },
            valueRange = 0.5f..1.5f,
            ticks = listOf(0.25f, 0.5f, 0.75f),
            valueLabel = { String.format("%.1f", it) },
            tickLabels = mapOf(0f to stringResource(R.string.Fewer), 1f to stringResource(R.string.More)),
            defaultValue = 1f,
        )
    }
}

@Composable
private fun GroundAlbedoSlider(
    model: AtmosphereSettingsViewModel,
    uiState: AtmosphereSettingsUiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.PreferenceGroundAlbedo),
            color = Color.LightGray.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium,
        )
        // Albedo is capped at 0.6, and the two-decimal label shows 0.3 as "0.30". Its default of 0
        // is the low end of the range.
        MOSlider(
            value = uiState.groundAlbedo,
            onValueChange = model::updateGroundAlbedo,
            valueRange = 0f..0.6f,
            ticks = listOf(0.25f, 0.5f, 0.75f),
            valueLabel = { String.format("%.2f", it) },
            tickLabels = mapOf(0f to stringResource(R.string.Darker), 1f to stringResource(R.string.Brighter)),
            defaultValue = 0f,
        )
    }
}

@Composable
private fun MultiScatteringSlider(
    model: AtmosphereSettingsViewModel,
    uiState: AtmosphereSettingsUiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.PreferenceMultiScatteringIntensity),
            color = Color.LightGray.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium,
        )
        // Full 0 to 1 range with a one-decimal label, so 0.25 is shown rounded to a single decimal
        // place. Its default of 0 is the low end of the range.
        MOSlider(
            value = uiState.multiScattering,
            onValueChange = model::updateMultiScattering,
            valueRange = 0f..1f,
            ticks = listOf(0.25f, 0.5f, 0.75f),
            valueLabel = { String.format("%.1f", it) },
            tickLabels = mapOf(0f to stringResource(R.string.Fewer), 1f to stringResource(R.string.More)),
            defaultValue = 0f,
        )
    }
}

@Composable
private fun ObserverAltitudeSlider(
    model: AtmosphereSettingsViewModel,
    uiState: AtmosphereSettingsUiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.PreferenceObserverAltitude),
            color = Color.LightGray.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium,
        )
        // Altitude runs from 0 to 5000 with integer labels, so 1234.6 shows as "1235". The ticks
        // at fifths fall at 1000, 2000, 3000 and 4000.
        MOSlider(
            value = uiState.observerElevation,
            onValueChange = model::updateObserverElevation,
            valueRange = 0f..5000f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            valueLabel = { "${it.roundToInt()}" },
            tickLabels = mapOf(0f to stringResource(R.string.Smaller), 1f to stringResource(R.string.Larger)),
            defaultValue = 0f,
        )
    }
}

/**
 * Toggle row that writes the opposite of setElevationFromLocation back to the model.
 */
@Composable
private fun ElevationOption(
    model: AtmosphereSettingsViewModel,
    uiState: AtmosphereSettingsUiState,
) {
    AtmosphereOption(
        title = stringResource(R.string.SetElevationFromLocation),
        description = stringResource(R.string.SetElevationFromLocationDescription),
        checked = uiState.setElevationFromLocation,
        onCheckedChange = {
            model.updateSetElevationFromLocation(!uiState.setElevationFromLocation)
        },
    )
}

/**
 * The same model instance is handed to the content, so the dialog and its body share one state
 * flow.
 */
@Composable
fun AtmosphereSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    model: AtmosphereSettingsViewModel = hiltViewModel(),
    onLocationClick: () -> Unit = { },
) {
    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.Atmosphere),
        modifier = modifier,
        message = stringResource(R.string.AtmosphereDescription),
        confirmLabel = stringResource(R.string.Ok),
    ) {
        // No scrollState is passed, so it stays null and the dialog opens without a scroll target.
        AtmosphereSettingsContent(model = model, onLocationClick = onLocationClick)
    }
}

/**
 * Preview of the dialog inside the app theme with an empty dismiss handler.
 */
@Composable
@Preview
private fun AtmosphereSettingsDialogPreview() {
    MOTheme {
        AtmosphereSettingsDialog(onDismiss = { })
    }
}
