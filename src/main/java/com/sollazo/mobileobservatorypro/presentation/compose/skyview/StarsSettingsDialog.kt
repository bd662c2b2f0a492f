/*
 * Builds the star settings panel of the sky view as a column of switches and sliders. Each control
 * reads its value from StarsSettingsViewModel or DisplaySettingsViewModel state and writes changes
 * back through an update method or onAction. StarsSettingsContent collects both view models'
 * flows, so every emission recomposes the rows with fresh values. Each section goes through
 * SkyViewSettingsScrollAnchor with its title's string id and the caller's initialVisibleSection.
 * StarsSettingsDialog hosts the same content in MODialog, and private helpers give every row the
 * same typography and night-aware colours.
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
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.Dp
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

@Composable
fun StarsSettingsContent(
    starsViewModel: StarsSettingsViewModel = hiltViewModel(),
    displayViewModel: DisplaySettingsViewModel = hiltViewModel(),
    initialVisibleSection: Int? = null
) {
    // collectAsState subscribes for as long as this composable is in composition, so state changes
    // from either view model recompose the whole column.
    val starsUiState by starsViewModel.uiState.collectAsState()
    val displayUiState by displayViewModel.uiStateFlow.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each index is the string resource id also used as that section's title, and the same
        // nullable initialVisibleSection goes to every anchor.
        SkyViewSettingsScrollAnchor(
            index = R.string.ShowStars,
            anchor = initialVisibleSection
        ) { magnitudeSliderContent(starsViewModel, starsUiState) }
        // This toggle is the only one backed by DisplaySettingsViewModel, so it reads
        // displayUiState rather than starsUiState.
        SkyViewSettingsScrollAnchor(
            index = R.string.RealisticStarBrightness,
            anchor = initialVisibleSection
        ) { realisticBrightnessOption(displayViewModel, displayUiState) }
        SkyViewSettingsScrollAnchor(
            index = R.string.ShowLabels,
            anchor = initialVisibleSection
        ) { showLabelsOption(starsViewModel, starsUiState) }

        // Spacers add to the column's 12dp spacing, so slider sections sit 16dp or 20dp below the
        // previous one rather than 12dp.
        Spacer(Modifier.height(4.dp))
        SkyViewSettingsScrollAnchor(
            index = R.string.SetMagnitudeLimit,
            anchor = initialVisibleSection
        ) { relativeStarSizeContent(starsViewModel, starsUiState) }

        Spacer(Modifier.height(8.dp))
        SkyViewSettingsScrollAnchor(
            index = R.string.PreferenceAbsoluteStarSize,
            anchor = initialVisibleSection
        ) { absoluteStarSizeContent(starsViewModel, starsUiState) }

        Spacer(Modifier.height(8.dp))
        SkyViewSettingsScrollAnchor(
            index = R.string.PreferenceStarSize,
            anchor = initialVisibleSection
        ) { relativeStarSizeOptionContent(starsViewModel, starsUiState) }
    }
}

@Composable
private fun magnitudeSliderContent(
    starsViewModel: StarsSettingsViewModel,
    starsUiState: StarsSettingsUiState
) {
    // The method reference receives the switch's new Boolean directly, so the view model decides
    // whether and when showStars changes in uiState.
    StarsSettingsOption(
        title = stringResource(R.string.ShowStars),
        subtitle = stringResource(R.string.ShowStarsDescription),
        checked = starsUiState.showStars,
        onCheckedChange = starsViewModel::updateShowStars
    )
}

@Composable
private fun realisticBrightnessOption(
    displayViewModel: DisplaySettingsViewModel,
    displayUiState: DisplaySettingsUiState
) {
    StarsSettingsOption(
        title = stringResource(R.string.RealisticStarBrightness),
        subtitle = stringResource(R.string.RealisticStarBrightnessDescription),
        checked = displayUiState.showStarsDuringDay,
        onCheckedChange = { displayViewModel.onAction(DisplaySettingsAction.ShowStarsDuringDayChanged(it)) }
    )
}

@Composable
private fun showLabelsOption(
    starsViewModel: StarsSettingsViewModel,
    starsUiState: StarsSettingsUiState
) {
    StarsSettingsOption(
        title = stringResource(R.string.ShowLabels),
        subtitle = stringResource(R.string.ShowStarLabelsDescription),
        checked = starsUiState.showStarLabels,
        onCheckedChange = starsViewModel::updateShowStarLabels
    )
}

@Composable
private fun relativeStarSizeContent(
    starsViewModel: StarsSettingsViewModel,
    starsUiState: StarsSettingsUiState
) {
    Column {
        StarsSliderHeader(
            title = stringResource(R.string.SetMagnitudeLimit),
            subtitle = stringResource(R.string.SkyViewStarMagnitudeLimitSubtitle)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Ticks are fractions of the 2..15 track, whose span is 13: 0.1538 is 2/13 (magnitude
            // 4), and so on up to 0.7692, which is 10/13 (magnitude 12). This matches the labels
            // MagnitudeTickLabels draws. defaultValue 15 is the upper end of the range.
            MOSlider(
                value = starsUiState.magnitudeLimit,
                onValueChange = starsViewModel::updateMagnitudeLimit,
                modifier = Modifier.padding(top = sectionPadding),
                valueRange = 2f..15f,
                ticks = listOf(0.1538461538f, 0.3076923077f, 0.4615384615f, 0.6153846154f, 0.7692307692f),
                valueLabel = { "%.1f".format(it) },
                defaultValue = 15f
            )
            // BoxWithConstraints exposes the measured maxWidth so the labels can be placed at the
            // same fractions as the ticks; the -4dp offset pulls them up under the slider.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-4).dp)
            ) {
                MagnitudeTickLabels(maxWidth)
            }
        }
    }
}

@Composable
private fun absoluteStarSizeContent(
    starsViewModel: StarsSettingsViewModel,
    starsUiState: StarsSettingsUiState
) {
    Column {
        StarsSliderHeader(
            title = stringResource(R.string.PreferenceAbsoluteStarSize),
            subtitle = stringResource(R.string.SkyViewAbsoluteStarSizeSubtitle)
        )
        // Over 0.1..4, a span of 3.9, the tick fractions land on whole sizes: 0.2308 gives 0.1 +
        // 0.9 = 1.0, then 2.0 and 3.0. The default of 1 sits on the first tick.
        MOSlider(
            value = starsUiState.absoluteStarSize,
            onValueChange = starsViewModel::updateAbsoluteStarSize,
            modifier = Modifier.padding(top = sectionPadding),
            valueRange = 0.1f..4f,
            ticks = listOf(0.2307692308f, 0.4871794872f, 0.7435897436f),
            valueLabel = { "%.1f".format(it) },
            tickLabels = mapOf(0f to stringResource(R.string.Smaller), 0.9f to stringResource(R.string.Larger)),
            defaultValue = 1f
        )
    }
}

@Composable
private fun relativeStarSizeOptionContent(
    starsViewModel: StarsSettingsViewModel,
    starsUiState: StarsSettingsUiState
) {
    Column {
        StarsSliderHeader(
            title = stringResource(R.string.PreferenceStarSize),
            subtitle = stringResource(R.string.SkyViewRelativeStarSizeSubtitle)
        )
        // Over 0.7..2, a span of 1.3, ticks at 0.2 steps fall at sizes 0.96, 1.22, 1.48 and 1.74,
        // and the default of 1 lies between the first two.
        MOSlider(
            value = starsUiState.relativeStarSize,
            onValueChange = starsViewModel::updateRelativeStarSize,
            modifier = Modifier.padding(top = sectionPadding),
            valueRange = 0.7f..2f,
            ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
            valueLabel = { "%.1f".format(it) },
            tickLabels = mapOf(0f to stringResource(R.string.Smaller), 0.9f to stringResource(R.string.Larger)),
            defaultValue = 1f
        )
    }
}

@Composable
fun StarsSettingsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    starsViewModel: StarsSettingsViewModel = hiltViewModel()
) {
    // The content is shown without initialVisibleSection, so every anchor receives null.
    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.Stars),
        modifier = modifier,
        confirmLabel = stringResource(R.string.Ok)
    ) {
        // Only the stars view model is passed through; the display view model falls back to its
        // hiltViewModel default.
        StarsSettingsContent(starsViewModel = starsViewModel)
    }
}

@Composable
private fun StarsSettingsOption(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // weight(1f) lets the text column take all width the switch leaves, keeping the switch at the
    // end; the 12dp end padding keeps long subtitles from touching it.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = Color.White.nightAwareNeutral(true)
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.bodySmall,
                color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true)
            )
        }
        // Every switch colour goes through nightAwareNeutral(true), like the row's text, so the
        // control follows the same night-aware colouring.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = switchColor.nightAwareNeutral(true),
                checkedTrackColor = (switchColor.copy(alpha = 0.5f)).nightAwareNeutral(true),
                uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true),
                uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true),
            )
        )
    }
}

@Composable
private fun StarsSliderHeader(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // Uses the same title and subtitle styles as StarsSettingsOption so slider sections line up
    // visually with switch rows.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            color = Color.White.nightAwareNeutral(true)
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 2.dp),
            style = MaterialTheme.typography.bodySmall,
            color = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true)
        )
    }
}

/**
 * Renders the dialog with its default view models from hiltViewModel.
 */
@Preview(showBackground = true)
@Composable
private fun StarsSettingsDialogPreview() {
    MOTheme {
        StarsSettingsDialog(onDismiss = {})
    }
}

/**
 * Used at full alpha for the checked thumb and at 50% alpha for the checked track.
 */
private val switchColor = Color(0xFF5FD8DD)

/**
 * Gap between a slider header and its slider.
 */
private val sectionPadding = 16.dp

/**
 * Magnitude labels under the limit slider (2..15): 4, 6, 8, 10 and 12 at the slider's tick
 * fractions, centred on their ticks.
 */
@Composable
private fun MagnitudeTickLabels(maxWidth: Dp) {
    // Each label sits in its own Box offset from the left edge of the enclosing
    // BoxWithConstraints. For magnitude 8, the fraction is 6/13 ≈ 0.4615; on a 260dp width that
    // gives 120dp − 6dp = 114dp, shifting the label left by 6dp from its tick.
    listOf(4, 6, 8, 10, 12).forEach { magnitude ->
        val fraction = (magnitude - 2f) / 13f
        Box(modifier = Modifier.offset(x = maxWidth * fraction - 6.dp)) {
            Text(
                text = magnitude.toString(),
                style = MaterialTheme.typography.bodySmall,
                color = (Color.White.copy(alpha = 0.5f)).nightAwareNeutral(true)
            )
        }
    }
}
