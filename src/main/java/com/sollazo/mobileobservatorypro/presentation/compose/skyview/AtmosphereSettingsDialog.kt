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
 * Accent for the checked thumb and track, shared by both switch styles in this file so they match.
 */
private val baseColor: Color = Color(0xFF5FD8DD)

/**
 * A title and description on the left with a switch on the right. The switch callback is forwarded
 * unchanged, so the caller decides how the value changes.
 */
@Composable
private fun AtmosphereOption(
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
        // The weighted text column takes whatever width the switch leaves. A long description
        // wraps instead of pushing the switch off the row, and the end padding keeps a 12dp gap.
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
 * The settings list for the atmosphere group. Everything below the header is composed only while
 * showAtmosphere is true.
 */
@Composable
fun AtmosphereSettingsContent(
    model: AtmosphereSettingsViewModel = hiltViewModel<AtmosphereSettingsViewModel>(),
    scrollState: Int? = null,
    onLocationClick: () -> Unit = { },
) {
    // Collecting the state here recomposes the whole group on every emission. Each child reads
    // from this same snapshot.
    val uiState by model.uiState.collectAsState()

    // When the atmosphere is hidden, the per-setting anchors below are not composed, so their
    // labels go to the header anchor instead. When it is shown, this is empty because each label
    // has its own anchor. The order matches the anchors below.
    val settings =
        if (uiState.showAtmosphere) intArrayOf() else intArrayOf(
            R.string.PreferenceHazeBrightness,
            R.string.PreferenceOzoneConcentration,
            R.string.PreferenceGroundAlbedo,
            R.string.PreferenceMultiScatteringIntensity,
            R.string.PreferenceObserverAltitude,
            R.string.SetElevationFromLocation,
        )

    // spacedBy also applies around each Spacer, so the gap between anchors is 12 + 8 + 12 = 32dp.
    // The restore row and the location summary are only 12dp apart.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SkyViewSettingsScrollAnchor(
            labelResId = R.string.Atmosphere,
            scrollState = scrollState,
            toggleLabelResIds = settings,
            content = { AtmosphereHeaderRow(model, uiState) },
        )
        // The reset button and every tunable row are inside this branch, so turning the atmosphere
        // off also hides the reset.
        if (uiState.showAtmosphere) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(onClick = { model.resetToDefaults() }) {
                    Text(stringResource(R.string.restore_default_settings))
                }
            }
            SkyQualityLocationSummaryRow(
                bortleClass = uiState.bortleClass,
                isAutomatic = uiState.isSkyQualityAutomatic,
                onClick = onLocationClick,
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                labelResId = R.string.light_pollution_simulation,
                scrollState = scrollState,
                content = { LightPollutionOption(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                labelResId = R.string.PreferenceHazeBrightness,
                scrollState = scrollState,
                content = { HazeBrightnessSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                labelResId = R.string.PreferenceOzoneConcentration,
                scrollState = scrollState,
                content = { OzoneConcentrationSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                labelResId = R.string.PreferenceGroundAlbedo,
                scrollState = scrollState,
                content = { GroundAlbedoSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                labelResId = R.string.PreferenceMultiScatteringIntensity,
                scrollState = scrollState,
                content = { MultiScatteringSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                labelResId = R.string.PreferenceObserverAltitude,
                scrollState = scrollState,
                content = { ObserverAltitudeSlider(model, uiState) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            SkyViewSettingsScrollAnchor(
                labelResId = R.string.SetElevationFromLocation,
                scrollState = scrollState,
                content = { ElevationOption(model, uiState) },
            )
        }
    }
}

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
        Switch(
            checked = uiState.showAtmosphere,
            onCheckedChange = { model.updateSettingsDebounced { it.copy(showAtmosphere = !it.showAtmosphere) } },
            colors = SwitchDefaults.colors(
                checkedThumbColor = baseColor.nightAwareNeutral(true),
                checkedTrackColor = baseColor.copy(alpha = 0.5f).nightAwareNeutral(true),
                uncheckedThumbColor = Color.LightGray.copy(alpha = 0.6f).nightAwareNeutral(true),
                uncheckedTrackColor = Color.LightGray.copy(alpha = 0.3f).nightAwareNeutral(true),
            ),
        )
    }
}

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
            model.updateSettingsDebounced { settings ->
                settings.copy(isLightPollutionSimulationEnabled = !settings.isLightPollutionSimulationEnabled)
            }
        },
    )
}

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
        MOSlider(
            value = uiState.hazeBrightness,
            onValueChange = { model.updateSettingsDebounced { s -> s.copy(hazeBrightness = it) } },
            valueRange = 0f..100f,
            showTicks = true,
            tickPositions = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            formatValue = { "${it.roundToInt()}" },
            leftLabel = stringResource(R.string.Darker),
            rightLabel = stringResource(R.string.Brighter),
            centerValue = 25f,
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
        MOSlider(
            value = uiState.ozoneConcentration,
            onValueChange = {
                model.updateSettingsDebounced { s ->
                    s.copy(ozoneConcentration = it)
                }
            },
            valueRange = 0.5f..1.5f,
            showTicks = true,
            tickPositions = listOf(0.25f, 0.5f, 0.75f),
            formatValue = { String.format("%.1f", it) },
            leftLabel = stringResource(R.string.Fewer),
            rightLabel = stringResource(R.string.More),
            centerValue = 1f,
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
        MOSlider(
            value = uiState.groundAlbedo,
            onValueChange = { model.updateSettingsDebounced { s -> s.copy(groundAlbedo = it) } },
            valueRange = 0f..0.6f,
            showTicks = true,
            tickPositions = listOf(0.25f, 0.5f, 0.75f),
            formatValue = { String.format("%.2f", it) },
            leftLabel = stringResource(R.string.Darker),
            rightLabel = stringResource(R.string.Brighter),
            centerValue = 0f,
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
        MOSlider(
            value = uiState.multiScattering,
            onValueChange = { model.updateSettingsDebounced { s -> s.copy(multiScattering = it) } },
            valueRange = 0f..1f,
            showTicks = true,
            tickPositions = listOf(0.25f, 0.5f, 0.75f),
            formatValue = { String.format("%.1f", it) },
            leftLabel = stringResource(R.string.Fewer),
            rightLabel = stringResource(R.string.More),
            centerValue = 0f,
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
        MOSlider(
            value = uiState.observerElevation,
            onValueChange = { model.updateSettingsDebounced { s -> s.copy(observerElevation = it) } },
            valueRange = 0f..5000f,
            showTicks = true,
            tickPositions = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            formatValue = { "${it.roundToInt()}" },
            leftLabel = stringResource(R.string.Smaller),
            rightLabel = stringResource(R.string.Larger),
            centerValue = 0f,
        )
    }
}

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
            model.updateSettingsDebounced { s ->
                s.copy(setElevationFromLocation = !s.setElevationFromLocation)
            }
        },
    )
}

/**
 * A dialog wrapper around the settings content. It supplies no scrollState, so every anchor inside
 * receives null.
 */
@Composable
fun AtmosphereSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    model: AtmosphereSettingsViewModel = hiltViewModel(),
    onLocationClick: () -> Unit = { },
) {
    MODialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.Atmosphere),
        defaultText = stringResource(R.string.Ok),
        modifier = modifier,
        defaultDescription = stringResource(R.string.AtmosphereDescription),
        showTitle = true,
    ) {
        // The dialog's own model is passed down so the content does not fall back to its own
        // hiltViewModel default.
        AtmosphereSettingsContent(model = model, onLocationClick = onLocationClick)
    }
}

@Composable
@Preview
private fun AtmosphereSettingsDialogPreview() {
    MOTheme {
        AtmosphereSettingsDialog(onDismiss = { })
    }
}
