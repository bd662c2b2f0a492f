/*
 * Renders the overlay brightness settings panel: a description, a title and a percentage slider
 * bound to the view model's state flow. Each slider move goes to the view model, which emits a new
 * state, and collecting that flow recomposes the slider at the new value. All text colours start
 * from white at different alphas and pass through nightAwareNeutral.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

@Composable
fun OverlaySettingsContent(
    model: OverlaySettingsViewModel = hiltViewModel()
) {
    // Composition starts from whatever the state holds at that moment, which is the data class
    // default of 100 until the view model loads the stored brightness.
    val state by model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.OverlayBrightnessDescription),
            color = (Color.White.copy(alpha = 0.7f)).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.OverlayBrightness),
            color = Color.White.nightAwareNeutral(true),
            style = MaterialTheme.typography.titleMedium
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label truncates with toInt, so a value of 42.9 shows as 42%; defaultValue 100
            // matches the state's own default.
            MOSlider(
                value = state.overlayBrightness,
                onValueChange = model::onBrightnessChanged,
                valueRange = 0f..100f,
                tickFractions = listOf(0.25f, 0.5f, 0.75f),
                showValueLabel = true,
                valueLabel = { "${it.toInt()}%" },
                defaultValue = 100f
            )
            // Only the end labels come from string resources; the percentages and separators are
            // fixed text.
            Text(
                text = "0% = ${stringResource(id = R.string.Invisible)}, 100% = ${stringResource(id = R.string.FullBrightness)}",
                color = (Color.White.copy(alpha = 0.5f)).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun OverlaySettingsContentPreview() {
    // darkTheme is fixed to true, so both light and dark preview variants render with the dark
    // theme flag.
    MOTheme(darkTheme = true) {
        OverlaySettingsContent()
    }
}
