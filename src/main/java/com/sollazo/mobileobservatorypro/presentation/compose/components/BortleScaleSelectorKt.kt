/*
 * Renders stateless sky-quality settings UI: a Bortle-level slider, a read-only summary row and a
 * manual/automatic mode picker. Each composable takes its current values as parameters and reports
 * changes only through its callbacks, so the caller owns all state and must pass updated values
 * back in to see them shown. BortleScaleSelector looks up a BortleScale entry from the level and
 * shows that entry's name, limiting-magnitude midpoint and description. Every color is built from
 * white or MutedColor and passed through nightAwareNeutral(true).
 */
package com.sollazo.mobileobservatorypro.presentation.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.skyviewopengl.BortleScale

/**
 * The slider's float position is turned into a level with toInt and handed to onValueChange; the
 * shown level changes only when the caller recomposes with a new bortleValue.
 */
@Composable
fun BortleScaleSelector(
    bortleValue: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The name, NELM text and description below all come from this one entry, which is looked up
    // again on each recomposition.
    val bc = BortleScale.getByLevel(bortleValue)
    val mutedColor = MutedColor.nightAwareNeutral(true)
    val baseColor = Color.White.nightAwareNeutral(true)
    val secondaryColor = (Color.White.copy(alpha = 0.7f)).nightAwareNeutral(true)
    val tertiaryColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true)

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.bortle_scale_title),
            color = baseColor,
            style = MaterialTheme.typography.titleMedium,
        )

        Text(
            text = stringResource(bc.nameResId),
            color = mutedColor,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp),
        )

        Text(
            text = stringResource(R.string.bortle_nelm_label, (bc.nelmMin + bc.nelmMax) / 2f),
            color = secondaryColor,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 2.dp),
        )

        // These are the seven interior eighths of the track. With range 1..9 and steps = 7 there
        // are nine positions, one per integer level, and fraction k/8 sits at level 1 + k, so 0.5
        // marks level 5.
        val tickFractions = listOf(0.125f, 0.25f, 0.375f, 0.5f, 0.625f, 0.75f, 0.875f)
        MOSlider(
            value = bortleValue.toFloat(),
            onValueChange = { onValueChange(it.toInt()) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            valueRange = 1f..9f,
            steps = 7,
            enabled = enabled,
            ticks = tickFractions,
        )

        // Darker/Brighter labels at both ends of the slider
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.Darker),
                color = tertiaryColor,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = stringResource(R.string.Brighter),
                color = tertiaryColor,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        Text(
            text = stringResource(bc.descriptionResId),
            color = tertiaryColor,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

/**
 * Only shows the current value and mode; the button's onClick is its single interaction, and
 * editing is left to whatever the caller opens.
 */
@Composable
fun SkyQualityLocationSummaryRow(
    value: Int,
    automatic: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val baseColor = Color.White.nightAwareNeutral(true)
    val mutedColor = MutedColor.nightAwareNeutral(true)
    val secondaryColor = (Color.White.copy(alpha = 0.7f)).nightAwareNeutral(true)
    // Both strings take value as a format argument; only the wording differs between the automatic
    // and manual cases.
    val modeLabel = if (automatic) {
        stringResource(R.string.sky_quality_current_location_automatic, value)
    } else {
        stringResource(R.string.sky_quality_current_location_manual, value)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.sky_quality_title),
            color = baseColor,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = modeLabel,
            color = mutedColor,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp),
        )
        Text(
            text = stringResource(R.string.sky_quality_location_settings_row_description),
            color = secondaryColor,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 2.dp),
        )
        TextButton(
            onClick = onClick,
            modifier = Modifier.padding(top = 2.dp),
        ) {
            Text(
                text = stringResource(R.string.sky_quality_edit_location_settings),
                color = mutedColor,
            )
        }
    }
}

/**
 * locked decides which chip is selected, and exactly one of the two always is; automatic decides
 * whether the second chip is enabled and which label it shows.
 */
@Composable
fun SkyQualityModeControls(
    automatic: Boolean,
    locked: Boolean,
    value: Int,
    onModeSelected: (SkyQualityMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    val baseColor = Color.White.nightAwareNeutral(true)
    val mutedColor = (Color.White.copy(alpha = 0.7f)).nightAwareNeutral(true)
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.sky_quality_title),
            color = baseColor,
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FilterChip(
                selected = !locked,
                onClick = { onModeSelected(SkyQualityMode.MANUAL) },
                label = { Text(stringResource(R.string.sky_quality_manual)) },
            )
            // When automatic is false, this chip is disabled and relabelled with the locked text,
            // yet it still shows as selected whenever locked is true.
            FilterChip(
                selected = locked,
                onClick = { if (automatic) onModeSelected(SkyQualityMode.AUTOMATIC_LOCATION) },
                label = {
                    Text(
                        text = if (automatic) {
                            stringResource(R.string.sky_quality_automatic)
                        } else {
                            stringResource(R.string.sky_quality_overlay_locked)
                        },
                    )
                },
                enabled = automatic,
            )
        }
        Text(
            text = when {
                locked -> stringResource(R.string.sky_quality_current_location_automatic, value)
                automatic -> stringResource(R.string.sky_quality_adjust_in_location_settings)
                else -> stringResource(R.string.sky_quality_locked_description)
            },
            color = mutedColor,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 6.dp),
        )
    }
}

/**
 * Accent for the secondary text and the button label in the first two composables; it is passed
 * through nightAwareNeutral like the white-based colors.
 */
private val MutedColor = Color(0xFF5FD8DD)
/**
 * Public level constant; in this file it is used only by the preview.
 */
const val DefaultIndex = 0

/**
 * Renders the selector on a black background inside MOTheme(true), with a no-op change callback.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun BortleScaleSelectorPreview() {
    MOTheme(true) {
        BortleScaleSelector(
            bortleValue = DefaultIndex,
            onValueChange = {},
        )
    }
}
