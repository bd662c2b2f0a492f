/*
 * Shows the artificial-satellite settings as a dialog whose content follows the view model's UI
 * state. The state is collected as Compose state, so each emission recomposes the master switch
 * row and the per-group controls. User toggles go straight back to the view model instead of being
 * held locally, and the new state returns through the same flow. SatelliteOption lays out one
 * labelled switch row, and the preview renders that row alone inside the app theme.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.compose.satellites.SatelliteDisplayGroupControls

// Accent colour of the switch thumb and track when checked.
private val SatelliteSwitchColor = Color(0xFF5FD8DD)

/**
 * The view model comes from Hilt by default; a caller may pass a different instance instead.
 */
@Composable
fun ArtificialSatellitesSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ArtificialSatellitesSettingsViewModel = hiltViewModel()
) {
    // The delegate reads the current StateFlow value and subscribes to it, so changes made through
    // the update calls below recompose this dialog.
    val uiState by viewModel.uiState.collectAsState()

    // Only the dismiss callback is wired here; the right button gets its text but no separate
    // handler.
    MODialog(
        onDismiss = onDismiss,
        title = stringResource(id = R.string.ArtificialSatellites),
        modifier = modifier,
        description = stringResource(id = R.string.EmptyString),
        scrollable = true,
        rightButtonText = stringResource(id = R.string.Ok),
        customContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The switch shows the flag from uiState rather than local state, so it changes
                // position only once the view model publishes the updated value.
                SatelliteOption(
                    title = stringResource(R.string.ShowArtificialSatellites),
                    description = stringResource(R.string.ShowArtificialSatellitesDescription),
                    checked = uiState.showArtificialSatellites,
                    onCheckedChange = { viewModel.updateShowArtificialSatellites(it) },
                )

                // The group controls receive the master flag alongside the enabled set, and report
                // each toggled group through a method reference to the view model.
                SatelliteDisplayGroupControls(
                    enabledSatelliteGroups = uiState.enabledSatelliteGroups,
                    showArtificialSatellites = uiState.showArtificialSatellites,
                    onGroupToggled = viewModel::updateSatelliteGroup,
                )
            }
        },
    )
}

/**
 * Draws a title and description beside a switch; the caller owns the checked state entirely.
 */
@Composable
private fun SatelliteOption(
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
        // Weight 1 gives the text column all the width the switch leaves free, so long
        // descriptions wrap instead of pushing the switch off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
        ) {
            Text(
                text = title,
                color = Color.White.nightAwareNeutral(true),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = 2.dp),
                color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Checked colours use the accent, with the track at half alpha. Unchecked colours use
        // white at 0.6 alpha for the thumb and 0.3 for the track, each passed through
        // nightAwareNeutral like the text.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = SatelliteSwitchColor.nightAwareNeutral(true),
                checkedTrackColor = (SatelliteSwitchColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
                uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true),
            ),
        )
    }
}

/**
 * Shows a single checked row with a no-op callback, not the full dialog.
 */
@Preview
@Composable
private fun ArtificialSatellitesSettingsDialogPreview() {
    MOTheme {
        SatelliteOption(
            title = stringResource(R.string.ShowArtificialSatellites),
            description = stringResource(R.string.ShowArtificialSatellitesDescription),
            checked = true,
            onCheckedChange = {},
        )
    }
}
