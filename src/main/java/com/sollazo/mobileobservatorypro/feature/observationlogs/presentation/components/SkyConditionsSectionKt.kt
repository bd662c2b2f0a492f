/*
 * Draws the sky-conditions card of an observation log: a header with an expand/collapse arrow, and
 * a body that switches between a full editor and a one-line summary. SkyConditionsSection holds no
 * state of its own. The caller passes every value and the expanded flag, and gets changes back
 * through the callbacks, so nothing on screen changes until the caller feeds new values back in.
 * When expanded, the body shows the moon phase (if known), the seeing, transparency and Bortle
 * pickers, and CloudCoverSlider. When collapsed, it shows a summary or a prompt. Every text and
 * icon color starts from white and passes through nightAwareNeutral(true).
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

import java.util.Locale

/**
 * Slider for cloud cover percentage (0-100%)
 */
@Composable
private fun CloudCoverSlider(
    cloudCover: Int?,
    onCloudCoverChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // All colors in this slider derive from this white base plus an alpha: 0.7 for the label, full
    // for the value and 0.2 for the inactive track.
    val neutralBase = Color.White
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.observation_log_cloud_cover),
                modifier = Modifier.weight(1f),
                color = neutralBase.copy(alpha = 0.7f).nightAwareNeutral(true),
                style = MaterialTheme.typography.labelMedium
            )
            // A null cover shows "--" rather than a number, so an unset value is not confused with
            // 0%. For example, 40 shows as "40%".
            Text(
                text = if (cloudCover != null) "$cloudCover%" else "--",
                color = neutralBase.nightAwareNeutral(true),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        
        // A null cover puts the thumb at defaultValue (0), while the label above still reads "--".
        // With steps = 9 the range 0..100 has 11 stops, 10 apart. onValueChange fires while
        // dragging and passes toInt() of the value, which drops any fraction. The thumb only moves
        // if the caller feeds the new value back as cloudCover.
        Slider(
            value = cloudCover?.toFloat() ?: defaultValue.toFloat(),
            onValueChange = { onCloudCoverChange(it.toInt()) },
            valueRange = 0f..100f,
            steps = 9, // 0, 10, 20, 30, ..., 100
            colors = SliderDefaults.colors(
                thumbColor = warningColor.nightAwareNeutral(true),
                activeTrackColor = warningColor.nightAwareNeutral(true),
                inactiveTrackColor = neutralBase.copy(alpha = 0.2f).nightAwareNeutral(true)
            )
        )
    }
}

/**
 * Moon phase display based on the lunar phase fraction (0 = new, 0.5 = full)
 */
@Composable
private fun MoonPhaseDisplay(
    moonFraction: Double,
    modifier: Modifier = Modifier
) {
    val neutralBase = Color.White
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.observation_log_moon_phase),
            color = neutralBase.copy(alpha = 0.7f).nightAwareNeutral(true),
            style = MaterialTheme.typography.labelMedium
        )
        
        Spacer(modifier = Modifier.width(8.dp))
        
        // Shows the fraction times 100 with no decimals. For example, 0.45 gives "45%", and 0.5
        // (full per the KDoc) gives "50%". Locale.US keeps the digits fixed whatever the device
        // locale is.
        Text(
            text = String.format(Locale.US, "%.0f%%", 100.0 * moonFraction),
            color = neutralBase.nightAwareNeutral(true),
            style = MaterialTheme.typography.bodyMedium
        )
        
        Spacer(modifier = Modifier.width(8.dp))
        
        // Determine moon phase name based on the phase fraction
        val phaseName = getMoonPhaseName(moonFraction)
        
        Text(
            text = phaseName,
            color = neutralBase.copy(alpha = 0.6f).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
private fun getMoonPhaseName(moonFraction: Double): String {
    return when {
        moonFraction < 0.03 -> stringResource(R.string.moon_phase_new)
        moonFraction < 0.25 -> stringResource(R.string.moon_phase_waxing_crescent)
        moonFraction < 0.28 -> stringResource(R.string.moon_phase_first_quarter)
        moonFraction < 0.47 -> stringResource(R.string.moon_phase_waxing_gibbous)
        moonFraction < 0.53 -> stringResource(R.string.moon_phase_full)
        moonFraction < 0.75 -> stringResource(R.string.moon_phase_waning_gibbous)
        moonFraction < 0.78 -> stringResource(R.string.moon_phase_last_quarter)
        moonFraction < 0.97 -> stringResource(R.string.moon_phase_waning_crescent)
        else -> stringResource(R.string.moon_phase_new)
    }
}

/**
 * Consolidated sky conditions section combining seeing, transparency, Bortle, and cloud cover.
 * Collapsed, it shows a one-line summary; expanded, it shows the moon phase and all sky condition fields.
 */
@Composable
fun SkyConditionsSection(
    seeing: Int?,
    transparency: Int?,
    bortle: Int?,
    isBortleAutoDetected: Boolean,
    cloudCover: Int?,
    moonPhase: Double?,
    expanded: Boolean,
    onToggle: () -> Unit,
    onSeeingChange: (Int?) -> Unit,
    onTransparencyChange: (Int?) -> Unit,
    onBortleChange: (Int?) -> Unit,
    onCloudCoverChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The arrow in the header is the only control that always calls onToggle. The prompt below
    // calls it too, but only when the collapsed summary is empty.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.observation_log_sky_conditions),
        subtitle = stringResource(R.string.observation_log_sky_conditions_description),
        headerActions = {
            val neutralBase = Color.White

            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (expanded) stringResource(R.string.collapse) else stringResource(R.string.expand),
                modifier = Modifier.clickable(onClick = onToggle),
                tint = neutralBase.nightAwareNeutral(true)
            )
        },
        content = {
            val neutralBase = Color.White

            AnimatedVisibility(visible = expanded) {
                // Only this expanded column is wrapped in AnimatedVisibility. The collapsed
                // summary is a plain if block, so it appears at once on collapse while this column
                // is still animating out.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Moon phase display
                    if (moonPhase != null) {
                        // The moon row and its spacer are skipped together when moonPhase is null,
                        // so no empty gap is left above the seeing picker.
                        MoonPhaseDisplay(moonFraction = moonPhase)
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // Seeing conditions
                    SeeingPicker(
                        selected = seeing,
                        onSelected = onSeeingChange
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Transparency conditions
                    TransparencyPicker(
                        selected = transparency,
                        onSelected = onTransparencyChange
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Bortle scale for light pollution
                    BortleScalePicker(
                        selectedValue = bortle,
                        onValueChange = onBortleChange,
                        showAutoSkyQuality = isBortleAutoDetected
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Cloud cover slider
                    CloudCoverSlider(
                        cloudCover = cloudCover,
                        onCloudCoverChange = onCloudCoverChange
                    )
                }
            }

            if (!expanded) {
                // Show compact summary when collapsed
                val summaryParts = mutableListOf<String>()
                // The summary keeps a fixed order: seeing, transparency, Bortle, cloud cover. A
                // null field is left out, not shown as a placeholder. Seeing and transparency are
                // shown out of 5. The moon phase never appears in the summary.
                seeing?.let { summaryParts.add("${stringResource(R.string.observation_log_seeing)}: $it/5") }
                transparency?.let { summaryParts.add("${stringResource(R.string.observation_log_transparency)}: $it/5") }
                bortle?.let { summaryParts.add("Bortle: $it") }
                cloudCover?.let { summaryParts.add("$it% ${stringResource(R.string.observation_log_cloud_cover)}") }

                // With the collapsed preview values the text reads "<seeing label>: 3/5 •
                // <transparency label>: 4/5 • Bortle: 5 • 20% <cloud cover label>". The summary
                // text itself cannot be clicked.
                if (summaryParts.isNotEmpty()) {
                    Text(
                        text = summaryParts.joinToString(" • "),
                        color = neutralBase.copy(alpha = 0.7f).nightAwareNeutral(true),
                        style = MaterialTheme.typography.bodySmall
                    )
                } else {
                    // Shown only when all four fields are null. The prompt is clickable and calls
                    // onToggle, so tapping it opens the editor.
                    Text(
                        text = stringResource(R.string.observation_log_tap_to_add_sky_conditions),
                        modifier = Modifier.clickable(onClick = onToggle),
                        color = neutralBase.copy(alpha = 0.5f).nightAwareNeutral(true),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    )
}

/**
 * Used for the slider thumb and its active track. defaultValue below is the slider position used
 * when cloudCover is null.
 */
private val warningColor = Color(0xFFFFB74D)
private const val defaultValue = 0
@Preview(name = "Sky Conditions Section - Collapsed", showBackground = true)
@Composable
private fun SkyConditionsSectionCollapsedPreview() {
    // The previews pass no-op callbacks, so tapping or dragging in them changes nothing. The
    // collapsed preview shows only the summary line.
    MOTheme(darkTheme = true) {
        SkyConditionsSection(
            seeing = 3,
            transparency = 4,
            bortle = 5,
            isBortleAutoDetected = false,
            cloudCover = 20,
            moonPhase = 0.45,
            expanded = false,
            onToggle = {},
            onSeeingChange = {},
            onTransparencyChange = {},
            onBortleChange = {},
            onCloudCoverChange = {}
        )
    }
}

@Preview(name = "Sky Conditions Section - Expanded", showBackground = true)
@Composable
private fun SkyConditionsSectionExpandedPreview() {
    MOTheme(darkTheme = true) {
        // With moonPhase 0.75 the expanded preview shows "75%" and the last quarter name, which is
        // the lower edge of that band.
        SkyConditionsSection(
            seeing = 4,
            transparency = 3,
            bortle = 6,
            isBortleAutoDetected = false,
            cloudCover = 60,
            moonPhase = 0.75,
            expanded = true,
            onToggle = {},
            onSeeingChange = {},
            onTransparencyChange = {},
            onBortleChange = {},
            onCloudCoverChange = {}
        )
    }
}
