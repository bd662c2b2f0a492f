/*
 * Shows a settings dialog with one switch row for each of six marker lines, with each row bound to
 * a field of the view model's UI state. The dialog collects the view model's state flow, so every
 * switch shows the current value of its field. Each toggle is passed straight to the matching
 * update method on the view model; nothing is buffered while the dialog is open. MarkerLineOption
 * draws a single row, and the preview renders one such row inside the theme.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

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
import com.sollazo.mobileobservatory.R

@Composable
fun PlanisphereMarkerLinesSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PlanisphereMarkerLinesSettingsViewModel = hiltViewModel(),
) {
    // The state is observed with collectAsState, so the dialog recomposes whenever the flow emits.
    // A switch visibly changes only after the view model emits new state containing the toggled
    // value.
    val uiState by viewModel.uiStateFlow.collectAsState()

    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.MarkerLines),
        showCancel = true,
        confirmLabel = stringResource(R.string.Ok),
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each call pairs a title and description with one state field and its own update
                // method, and the order of these calls sets the order of the rows on screen. A new
                // marker line needs a field, an update method and one more call here.
                MarkerLineOption(
                    title = stringResource(R.string.ShowEcliptic),
                    description = stringResource(R.string.ShowEclipticDescription),
                    checked = uiState.showEcliptic,
                    onValueChange = viewModel::updateShowEcliptic,
                )
                MarkerLineOption(
                    title = stringResource(R.string.Horizon),
                    description = stringResource(R.string.HorizonDescription),
                    checked = uiState.showHorizon,
                    onValueChange = viewModel::updateShowHorizon,
                )
                MarkerLineOption(
                    title = stringResource(R.string.TopographicHorizon),
                    description = stringResource(R.string.TopographicHorizonDescription),
                    checked = uiState.showTopographicHorizon,
                    onValueChange = viewModel::updateShowTopographicHorizon,
                )
                MarkerLineOption(
                    title = stringResource(R.string.LocalMeridian),
                    description = stringResource(R.string.LocalMeridianDescription),
                    checked = uiState.showLocalMeridian,
                    onValueChange = viewModel::updateShowLocalMeridian,
                )
                MarkerLineOption(
                    title = stringResource(R.string.CelestialEquator),
                    description = stringResource(R.string.CelestialEquatorDescription),
                    checked = uiState.showCelestialEquator,
                    onValueChange = viewModel::updateShowCelestialEquator,
                )
                MarkerLineOption(
                    title = stringResource(R.string.ShowGalacticPlane),
                    description = stringResource(R.string.ShowGalacticPlaneDescription),
                    checked = uiState.showGalacticPlane,
                    onValueChange = viewModel::updateShowGalacticPlane,
                )
            }
        },
    )
}

@Composable
private fun MarkerLineOption(
    title: String,
    description: String,
    checked: Boolean,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left over after the switch, so long
        // descriptions wrap instead of pushing the switch off the row. The end padding keeps a
        // 12dp gap between the text and the switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = Color.LightGray,
            )
            // The description is drawn at 60% alpha under the full-alpha title, which sets it
            // apart as secondary text.
            Text(
                text = description,
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.bodySmall,
                color = Color.LightGray.copy(alpha = 0.6f),
            )
        }
        // The switch is fully controlled: it keeps no state of its own and only reports the new
        // value through onValueChange. If the caller never updates checked, the switch stays where
        // it was.
        Switch(
            checked = checked,
            onCheckedChange = onValueChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = switchThumbColor,
                checkedTrackColor = switchThumbColor.copy(alpha = 0.5f),
                uncheckedThumbColor = Color.LightGray.copy(alpha = 0.6f),
                uncheckedTrackColor = Color.LightGray.copy(alpha = 0.3f)
            )
        )
    }
}

/**
 * The preview renders a single checked row with a no-op callback. It shows neither the dialog nor
 * the view model.
 */
@Preview(showBackground = true)
@Composable
private fun MarkerLinesSettingsDialogPreview() {
    MOTheme {
        MarkerLineOption(
            title = stringResource(R.string.ShowEcliptic),
            description = stringResource(R.string.ShowEclipticDescription),
            checked = true,
            onValueChange = {},
        )
    }
}

/**
 * This private top-level color is shared by the checked thumb and, at half alpha, by the checked
 * track.
 */
private val switchThumbColor = Color(0xFF5FD8DD)
