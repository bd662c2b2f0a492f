/*
 * Builds the satellite section of the sky view settings. It can be shown on its own or wrapped in
 * a dialog. SatelliteSettingsContent reads one state object from SatelliteSettingsViewModel and
 * draws switches and sliders from it. Each user change goes back through a matching view model
 * update call, so the controls only move once the state emits again. Every block is wrapped in
 * SkyViewSettingsScrollAnchor, keyed by its title string resource, so a caller can pass
 * scrollTargetKey to scroll straight to that setting.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOFeatureLockedDialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.compose.satellites.SatelliteDisplayGroupControls

/**
 * Accent color for a checked switch; the checked track uses the same color at half alpha.
 */
private val dialogSwitchColor = Color(0xFF5FD8DD)

/**
 * Takes every value it shows from uiState, so the screen recomposes whenever the view model emits
 * a new state. onClose and onUpgradeToPremium are only called from the premium dialog.
 */
@Composable
fun SatelliteSettingsContent(
    viewModel: SatelliteSettingsViewModel = hiltViewModel(),
    onUpgradeToPremium: () -> Unit = {},
    onClose: () -> Unit = {},
    scrollTargetKey: Int? = null,
) {
    // Collecting the flow as Compose state redraws every control on each emission, which keeps the
    // switches and sliders in step with the view model.
    val uiState by viewModel.uiState.collectAsState()

    // While the uniform magnitude value is hidden, scrolling to it lands on its toggle instead
    val uniformMagnitudeAnchorKeys = if (uiState.showUniformMagnitude) {
        intArrayOf()
    } else {
        intArrayOf(R.string.SatelliteUniformMagnitudeValue)
    }

    // Premium dialog for satellite tracking
    if (uiState.showPremiumLockedDialog) {
        MOFeatureLockedDialog(
            title = stringResource(R.string.premium_feature_satellites),
            description = stringResource(R.string.premium_feature_satellites_desc),
            onDismiss = { viewModel.resetUiState() },
            onUpgradeClick = {
                viewModel.resetUiState()
                onClose()
                onUpgradeToPremium()
            },
            upgradeButtonText = stringResource(R.string.upgrade_to_premium),
            dismissButtonText = stringResource(R.string.maybe_later),
            customMessage = stringResource(R.string.premium_unlock_message),
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The master toggle and the per-group controls share one anchor, so scrolling to the
        // ShowArtificialSatellites key brings both into view.
        SkyViewSettingsScrollAnchor(R.string.ShowArtificialSatellites, scrollTargetKey) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                SatelliteSettingsOption(
                    title = stringResource(R.string.ShowArtificialSatellites),
                    description = stringResource(R.string.ShowArtificialSatellitesDescription),
                    checked = uiState.showSatellites,
                    onCheckedChange = { viewModel.updateShowSatellites(it) }
                )
                // The group controls get the current group set and the master showSatellites flag.
                // A group change goes straight to updateSatelliteGroup.
                SatelliteDisplayGroupControls(
                    uiState.enabledSatelliteGroups,
                    uiState.showSatellites,
                    viewModel::updateSatelliteGroup,
                )
            }
        }

        SkyViewSettingsScrollAnchor(R.string.ShowSatelliteLabels, scrollTargetKey) {
            SatelliteSettingsOption(
                title = stringResource(R.string.ShowSatelliteLabels),
                description = stringResource(R.string.ShowSatelliteLabelsDescription),
                checked = uiState.showSatelliteLabels,
                onCheckedChange = { viewModel.updateShowSatelliteLabels(it) }
            )
        }

        // Unlike the other anchors, this one also receives the key list built above, so its target
        // set changes with showUniformMagnitude.
        SkyViewSettingsScrollAnchor(
            R.string.ShowSatellitesUniformMagnitude,
            scrollTargetKey,
            visibleIndexes = uniformMagnitudeAnchorKeys,
        ) {
            SatelliteSettingsOption(
                title = stringResource(R.string.ShowSatellitesUniformMagnitude),
                description = stringResource(R.string.ShowSatellitesUniformMagnitudeDescription),
                checked = uiState.showUniformMagnitude,
                onCheckedChange = { viewModel.updateShowUniformMagnitude(it) }
            )
        }

        // This block and the one below use opposite conditions. Once the animation ends, only one
        // of the two sliders is on screen: the offset slider when uniform magnitude is off, the
        // fixed-value slider when it is on.
        AnimatedVisibility(visible = !uiState.showUniformMagnitude) {
            SkyViewSettingsScrollAnchor(R.string.SatelliteMagnitudeOffset, scrollTargetKey) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.SatelliteMagnitudeOffset),
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = Color.White.nightAwareNeutral(true),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = stringResource(R.string.SatelliteMagnitudeOffsetDescription),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The slider works on 0..8 with 15 steps. The label formats one decimal with a
                    // leading plus, so 2.5 shows as "+2.5", and defaultValue is 0.
                    MOSlider(
                        value = uiState.magnitudeOffset,
                        onValueChange = viewModel::updateMagnitudeOffset,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        valueRange = 0f..8f,
                        steps = 15,
                        showLabels = true,
                        valueLabel = { "+%.1f".format(it) },
                        tickLabels = mapOf(0f to "+0", 0.9f to "+8"),
                        defaultValue = 0f
                    )
                }
            }
        }

        AnimatedVisibility(visible = uiState.showUniformMagnitude) {
            SkyViewSettingsScrollAnchor(R.string.SatelliteUniformMagnitudeValue, scrollTargetKey) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.SatelliteUniformMagnitudeValue),
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = Color.White.nightAwareNeutral(true),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = stringResource(R.string.SatelliteUniformMagnitudeValueDescription),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The slider works on -2..4 with 11 steps. The label keeps the sign from the
                    // format, so -1.5 shows as "-1.5", and defaultValue is 3.
                    MOSlider(
                        value = uiState.uniformMagnitudeValue,
                        onValueChange = { viewModel.updateUniformMagnitudeValue(it) },
                        modifier = Modifier.padding(horizontal = 8.dp),
                        valueRange = -2f..4f,
                        steps = 11,
                        showLabels = true,
                        valueLabel = { "%.1f".format(it) },
                        tickLabels = mapOf(0f to "-2", 0.9f to "4"),
                        defaultValue = 3f
                    )
                }
            }
        }
    }
}

/**
 * Puts the content inside MODialog under the ArtificialSatellites title. It passes its own
 * viewModel down, so the dialog and the content share one instance. onDismiss is used as both the
 * dismiss request and onClose, which means choosing upgrade closes this dialog first.
 * scrollTargetKey is not passed, so it stays null here.
 */
@Composable
fun SatelliteSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onUpgradeToPremium: () -> Unit = {},
    viewModel: SatelliteSettingsViewModel = hiltViewModel(),
) {
    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.ArtificialSatellites),
        modifier = modifier,
        confirmLabel = stringResource(R.string.Ok),
    ) {
        SatelliteSettingsContent(
            viewModel = viewModel,
            onUpgradeToPremium = onUpgradeToPremium,
            onClose = onDismiss
        )
    }
}

/**
 * Preview of the dialog inside MOTheme, with a no-op dismiss and the default view model.
 */
@Preview(showBackground = true)
@Composable
private fun SatelliteSettingsDialogPreview() {
    MOTheme {
        SatelliteSettingsDialog(
            onDismiss = {},
        )
    }
}

/**
 * One labeled switch row used for each boolean setting. It holds no state: checked comes from the
 * caller, and each toggle is reported through onCheckedChange.
 */
@Composable
private fun SatelliteSettingsOption(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title and description all width the switch does not use, so long
        // text wraps instead of pushing the switch off the row. The end padding keeps a 12dp gap
        // before the switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
        ) {
            Text(
                text = title,
                color = Color.White.nightAwareNeutral(true),
                style = MaterialTheme.typography.titleMedium
            )
            // The description uses the same white at 60% alpha as the other secondary texts in
            // this section, which sets it below the title.
            Text(
                text = description,
                modifier = Modifier.padding(top = 2.dp),
                color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Both the thumb and the track colors pass through nightAwareNeutral(true), as every other
        // color in this section does. The unchecked state uses white at 60% alpha for the thumb
        // and 30% for the track.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = dialogSwitchColor.nightAwareNeutral(true),
                checkedTrackColor = (dialogSwitchColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
                uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true)
            )
        )
    }
}
