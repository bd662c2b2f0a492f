/*
 * Shows the sky-view settings for marker lines: seven on/off switches and a grid-transparency
 * slider, either inside a dialog or as bare content. State moves one way. The content collects the
 * view model's uiState flow and reads each control's value from it, and every control sends its
 * change straight to a matching update method on the view model. A control therefore shows a new
 * value only once the model emits it. Each control sits inside SkyViewSettingsScrollAnchor, keyed
 * by its title string resource, and the optional anchorIndex is passed to every anchor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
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

/**
 * Wraps the content in MODialog with a title, a cancel option and an OK label, and forwards
 * onDismissRequest unchanged. The model defaults to a Hilt-provided instance and is handed to the
 * content, so the dialog and its content use the same view model.
 */
@Composable
fun MarkerLinesSettingsDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    model: MarkerLinesSettingsViewModel = hiltViewModel(),
) {
    MODialog(
        title = stringResource(R.string.MarkerLines),
        modifier = modifier,
        showCancel = true,
        onDismissRequest = onDismissRequest,
        confirmLabel = stringResource(R.string.Ok)
    ) {
        MarkerLinesSettingsContent(model = model)
    }
}

/**
 * Can be used without the dialog. When anchorIndex is left null, that null is what every
 * SkyViewSettingsScrollAnchor below receives.
 */
@Composable
fun MarkerLinesSettingsContent(
    model: MarkerLinesSettingsViewModel = hiltViewModel(),
    anchorIndex: Int? = null,
) {
    // The by delegate reads the latest collected value, so any emission of uiState recomposes the
    // column and updates every switch and the slider together.
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each anchor uses the same string resource as the option's visible title, so the anchor
        // key and the label always match; the ecliptic row, for example, uses
        // R.string.ShowEcliptic for both.
        SkyViewSettingsScrollAnchor(R.string.ShowEcliptic, anchorIndex) {
            MarkerLineOption(
                title = stringResource(R.string.ShowEcliptic),
                description = stringResource(R.string.ShowEclipticDescription),
                checked = uiState.showEcliptic,
                onCheckedChange = model::updateShowEcliptic,
            )
        }

        SkyViewSettingsScrollAnchor(R.string.Horizon, anchorIndex) {
            MarkerLineOption(
                title = stringResource(R.string.Horizon),
                description = stringResource(R.string.HorizonDescription),
                checked = uiState.showHorizon,
                onCheckedChange = model::updateShowHorizon,
            )
        }

        SkyViewSettingsScrollAnchor(R.string.LocalMeridian, anchorIndex) {
            MarkerLineOption(
                title = stringResource(R.string.LocalMeridian),
                description = stringResource(R.string.LocalMeridianDescription),
                checked = uiState.showLocalMeridian,
                onCheckedChange = model::updateShowLocalMeridian,
            )
        }

        SkyViewSettingsScrollAnchor(R.string.CelestialEquator, anchorIndex) {
            MarkerLineOption(
                title = stringResource(R.string.CelestialEquator),
                description = stringResource(R.string.CelestialEquatorDescription),
                checked = uiState.showCelestialEquator,
                onCheckedChange = model::updateShowCelestialEquator,
            )
        }

        SkyViewSettingsScrollAnchor(R.string.ShowGalacticPlane, anchorIndex) {
            MarkerLineOption(
                title = stringResource(R.string.ShowGalacticPlane),
                description = stringResource(R.string.ShowGalacticPlaneDescription),
                checked = uiState.showGalacticPlane,
                onCheckedChange = model::updateShowGalacticPlane,
            )
        }

        SkyViewSettingsScrollAnchor(R.string.ShowEquatorialGrid, anchorIndex) {
            MarkerLineOption(
                title = stringResource(R.string.ShowEquatorialGrid),
                description = stringResource(R.string.ShowEquatorialGridDescription),
                checked = uiState.showEquatorialGrid,
                onCheckedChange = model::updateShowEquatorialGrid,
            )
        }

        SkyViewSettingsScrollAnchor(R.string.ShowHorizontalGrid, anchorIndex) {
            MarkerLineOption(
                title = stringResource(R.string.ShowHorizontalGrid),
                description = stringResource(R.string.ShowHorizontalGridDescription),
                checked = uiState.showHorizontalGrid,
                onCheckedChange = model::updateShowHorizontalGrid,
            )
        }

        // The slider is anchored by R.string.GridTransparency, the same resource
        // GridTransparencySlider shows as its heading.
        SkyViewSettingsScrollAnchor(R.string.GridTransparency, anchorIndex) {
            GridTransparencySlider(
                value = uiState.gridTransparency,
                onValueChange = model::updateGridTransparency,
            )
        }
    }
}

/**
 * A controlled switch row: it keeps no state of its own, so toggling only calls onCheckedChange,
 * and the switch flips when the caller passes a new checked value.
 */
@Composable
private fun MarkerLineOption(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) lets the text column take all the width the switch leaves, so long
        // descriptions wrap instead of pushing the switch off the row. The 12dp end padding keeps
        // the text apart from the switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                color = Color.White.nightAwareNeutral(true),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = description,
                color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MarkerLinesColor.nightAwareNeutral(true),
                checkedTrackColor = MarkerLinesColor.copy(alpha = 0.5f).nightAwareNeutral(true),
                uncheckedThumbColor = Color.White.copy(alpha = 0.6f)
                    .nightAwareNeutral(true),
                uncheckedTrackColor = Color.White.copy(alpha = 0.3f)
                    .nightAwareNeutral(true)
            )
        )
    }
}

@Composable
private fun GridTransparencySlider(
    value: Float,
    onValueChange: ((Float) -> Unit),
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.GridTransparency),
            color = Color.White.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.GridTransparencyDescription),
            color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 2.dp)
        )
        // The range starts at 0.1 rather than 0, so dragging fully left sends 0.1f and the lowest
        // value the user can choose is 0.1.
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = 0.1f..1f,
            colors = SliderDefaults.colors(
                thumbColor = MarkerLinesColor.nightAwareNeutral(true),
                activeTrackColor = MarkerLinesColor.nightAwareNeutral(true),
                inactiveTrackColor = Color.White.copy(alpha = 0.3f)
                    .nightAwareNeutral(true),
            ),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

/**
 * A shared accent for the checked switch parts and for the slider's thumb and active track. Each
 * use passes it through nightAwareNeutral(true), as the white text colours are.
 */
private val MarkerLinesColor = Color(0xFF5FD8DD)

@Preview(showBackground = true)
@Composable
private fun MarkerLinesSettingsDialogPreview() {
    MOTheme {
    }
}
