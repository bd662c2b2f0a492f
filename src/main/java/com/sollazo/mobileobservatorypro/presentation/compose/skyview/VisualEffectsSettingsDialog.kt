/*
 * Builds the visual-effects settings panel and the dialog that hosts it, using Jetpack Compose.
 * VisualEffectsSettingsDialog wraps VisualEffectsSettingsContent, which reads one state object
 * from the view model and draws four on/off rows plus two sliders. Each control sends its new
 * value straight to a view model setter, and the UI changes only when that setter publishes new
 * state. The four toggle rows share the private VisualEffectOption row layout and the SwitchColor
 * constant.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import kotlin.math.round

@Composable
fun VisualEffectsSettingsContent(viewModel: VisualEffectsSettingsViewModel) {
    // Observes the view model's state flow, so every emitted state recomposes this panel; the
    // controls display only what arrives through this flow.
    val state by viewModel.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The four toggle rows differ only in their string resources, state field and setter; a
        // new toggle needs a matching field in the state and a setter that accepts a Boolean.
        VisualEffectOption(
            title = stringResource(R.string.ShowSunFlare),
            description = stringResource(R.string.ShowSunFlareDescription),
            checked = state.showSunFlare,
            onCheckedChange = viewModel::setShowSunFlare
        )
        VisualEffectOption(
            title = stringResource(R.string.ShowMoonFlare),
            description = stringResource(R.string.ShowMoonFlareDescription),
            checked = state.showMoonFlare,
            onCheckedChange = viewModel::setShowMoonFlare
        )
        VisualEffectOption(
            title = stringResource(R.string.ShowClouds),
            description = stringResource(R.string.ShowCloudsDescription),
            checked = state.showClouds,
            onCheckedChange = viewModel::setShowClouds
        )
        VisualEffectOption(
            title = stringResource(R.string.ShowOversizedSunMoon),
            description = stringResource(R.string.ShowOversizedSunMoonDescription),
            checked = state.showOversizedSunMoon,
            onCheckedChange = viewModel::setShowOversizedSunMoon
        )
        
        Spacer(modifier = Modifier.height(4.dp))
        
        // Exposure Compensation
        Text(
            text = stringResource(R.string.PreferenceExposureCompensation),
            style = MaterialTheme.typography.headlineSmall,
            color = Color.White.nightAwareNeutral(true)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The value is rounded to one decimal by scaling by ten, rounding and dividing, so
            // 1.27 shows as 1.3. kotlin.math.round sends ties to the even integer, so 0.25 shows
            // as 0.2, not 0.3.
            Text(
                text = stringResource(R.string.PreferenceExposureCompensationValue, 
                    round(state.exposureCompensation * 10f) / 10f),
                style = MaterialTheme.typography.bodySmall, color = (Color.White.copy(alpha = 0.9f)).nightAwareNeutral(true)
            )

            // The seven label values are 0.125 apart with 0.5 in the middle. Read as fractions of
            // the -2..2 range, they fall at -1.5 through 1.5 in steps of 0.5, with the centre at
            // 0.
            MOSlider(
                value = state.exposureCompensation,
                onValueChange = { viewModel.setExposureCompensation(it) },
                labels = listOf(0.125f, 0.25f, 0.375f, 0.5f, 0.625f, 0.75f, 0.875f),
                valueRange = -2f..2f,
                centerValue = 0f
            )
            // The upward offset of 4 dp roughly matches the column's 4 dp spacing, which draws the
            // labels closer under the slider. Offset moves only the drawing, so the space taken in
            // the layout stays the same.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-4).dp)
            ) {
                TwoStepLabels(modifier = Modifier.fillMaxWidth())
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Star Field Depth
        Text(
            text = stringResource(R.string.PreferenceStarFieldDepth),
            style = MaterialTheme.typography.headlineSmall,
            color = Color.White.nightAwareNeutral(true)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(R.string.PreferenceStarFieldDepthValue, 
                    round(state.starFieldDepth * 10f) / 10f),
                style = MaterialTheme.typography.bodySmall, color = (Color.White.copy(alpha = 0.9f)).nightAwareNeutral(true)
            )

            // The five label values are spaced in sixths. Read as fractions of the -3..3 range,
            // they fall at -2, -1, 0, 1 and 2, with 0.5 at centerValue 0.
            MOSlider(
                value = state.starFieldDepth,
                onValueChange = { viewModel.setStarFieldDepth(it) },
                labels = listOf(0.16666667f, 0.33333334f, 0.5f, 0.6666667f, 0.8333333f),
                valueRange = -3f..3f,
                centerValue = 0f
            )
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-4).dp)
            ) {
                ThreeStepLabels(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
fun VisualEffectsSettingsDialog(
    viewModel: VisualEffectsSettingsViewModel,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The content pushes every change to the view model as it happens, so the Ok button confirms
    // nothing extra. Closing the dialog leaves whatever the controls have already set.
    MODialog(
        title = stringResource(R.string.VisualEffects),
        modifier = modifier,
        message = stringResource(R.string.VisualEffectsDescription),
        onDismissRequest = onDismissRequest,
        confirmButton = stringResource(R.string.Ok),
        dismissOnButtons = true
    ) {
        VisualEffectsSettingsContent(viewModel)
    }
}

/**
 * Used at full strength for the checked thumb and at half alpha for the checked track.
 */
private val SwitchColor = Color(0xFF5FD8DD)

@Composable
private fun VisualEffectOption(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the title and description take whatever width the switch leaves, so long
        // descriptions wrap instead of pushing the switch off the row. The end padding keeps the
        // text 12 dp away from the switch.
        Column(
            modifier = Modifier.weight(1f).padding(end = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
                color = Color.White.nightAwareNeutral(true)
            )
            Text(
                text = description,
                style = MaterialTheme.typography.bodyMedium,
                color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                modifier = Modifier.padding(top = 2.dp)
            )
        }
        // Every colour here, like the text colours above, goes through nightAwareNeutral(true), so
        // the switch takes the same treatment as the rest of the panel. The checked and unchecked
        // colours differ only by base colour and alpha.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = SwitchColor.nightAwareNeutral(true),
                checkedTrackColor = (SwitchColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
                uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true)
            )
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF282828)
@Composable
private fun VisualEffectsSettingsDialogPreview() {
    MOTheme {
    }
}
