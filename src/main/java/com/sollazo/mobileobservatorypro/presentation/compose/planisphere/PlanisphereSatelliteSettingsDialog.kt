/*
 * Shows the planisphere's artificial-satellite settings in a SettingsDialog: a master visibility
 * switch and the per-group toggles. State flows one way, from
 * PlanisphereSatelliteSettingsViewModel.uiState into the composables. User actions go back through
 * the view model's setSatelliteVisibility and setGroupEnabled references, and the dialog keeps no
 * state of its own. The preview draws the dialog with fixed values and needs no view model.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.SettingsDialog
import com.sollazo.designsystem.component.SettingsVisibilitySection
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.compose.satellites.SatelliteDisplayGroupControls

@Composable
fun PlanisphereSatelliteSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PlanisphereSatelliteSettingsViewModel = hiltViewModel(),
) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // the stored settings, and each later emission triggers a recomposition.
    val uiState by viewModel.uiState.collectAsState()

    // The caller's modifier and onDismiss go to the dialog unchanged; the column inside builds its
    // own Modifier.
    SettingsDialog(
        title = stringResource(R.string.ArtificialSatellites),
        onDismiss = onDismiss,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            SettingsVisibilitySection(
                title = stringResource(R.string.ShowArtificialSatellites),
                isVisible = uiState.showSatellites,
                onVisibilityChange = viewModel::setSatelliteVisibility,
            )

            // The group toggles stay on screen while satellites are hidden but get enabled =
            // false, so they follow the master switch from the same uiState snapshot.
            SatelliteDisplayGroupControls(
                selectedGroups = uiState.enabledSatelliteGroups,
                enabled = uiState.showSatellites,
                onToggle = viewModel::setGroupEnabled,
            )
        }
    }
}

/**
 * Renders only the visibility section with isVisible = true and no-op callbacks, so it runs
 * without Hilt.
 */
@PreviewLightDark
@Composable
private fun PlanisphereSatelliteSettingsDialogPreview() {
    MOTheme {
        SettingsDialog(
            title = stringResource(R.string.ArtificialSatellites),
            onDismiss = {},
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                SettingsVisibilitySection(
                    title = stringResource(R.string.ShowArtificialSatellites),
                    isVisible = true,
                    onVisibilityChange = {},
                )
            }
        }
    }
}
