/*
 * Draws a Bortle class selector: a label, an optional auto sky quality line, a wrapping row of
 * numbered chips for each entry of BortleScale.all(), and then either the selected class's label
 * and description or a general info text. The picker keeps no state of its own. It only reads
 * selectedValue and reports taps through onValueChange, so the caller must store the reported
 * value and pass it back in for the highlight and panel to change. bortleColor picks a tint per
 * class, and every colour, tint or white, goes through nightAwareNeutral(true) before use.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.BortleScale

/**
 * selectedValue may be null or a number that matches no BortleScale entry. In the second case no
 * chip is highlighted and the info area below the chips stays empty, since neither the panel nor
 * the fallback text is drawn.
 */
@Composable
fun BortleScalePicker(
    selectedValue: Int?,
    onValueChange: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    showAutoSkyQuality: Boolean = false,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.observation_log_bortle_scale),
            style = MaterialTheme.typography.labelMedium,
            color = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true),
        )

        // Auto sky quality indicator
        if (showAutoSkyQuality) {
            Spacer(modifier = Modifier.height(4.dp))
            // Uses the fixed autoSkyQualityColor from the end of the file instead of a per-class
            // tint, and appears only when showAutoSkyQuality is true (false by default).
            Text(
                text = stringResource(R.string.observation_log_bortle_auto_sky_quality),
                style = MaterialTheme.typography.bodySmall,
                color = autoSkyQualityColor.nightAwareNeutral(true),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Each chip's click toggles the selection. With 5 selected, tapping chip 5 reports null
        // and tapping chip 3 reports 3. With nothing selected, tapping 5 reports 5.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One chip per Bortle class
            BortleScale.all().forEach { scale ->
                BortleChip(
                    value = scale.value,
                    isSelected = selectedValue == scale.value,
                    color = bortleColor(scale.value).nightAwareNeutral(true),
                    onClick = { onValueChange(if (selectedValue == scale.value) null else scale.value) },
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Selected value info
        if (selectedValue != null) {
            // Looks the entry up again to reach its string resources. find gives null for an
            // unmatched value, and the check below then draws nothing.
            val scale = BortleScale.all().find { it.value == selectedValue }
            if (scale != null) {
                // The background is the class tint at 0.2 alpha, applied after nightAwareNeutral
                // just as for an unselected chip, so the panel matches that chip's fill.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(bortleColor(selectedValue).nightAwareNeutral(true).copy(alpha = 0.2f))
                            .padding(12.dp),
                ) {
                    Text(
                        text = stringResource(scale.labelRes),
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.White.nightAwareNeutral(true),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(scale.descriptionRes),
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true),
                    )
                }
            }
        } else {
            // Shown only while nothing is selected, in place of the class panel.
            Text(
                text = stringResource(R.string.bortle_scale_info),
                style = MaterialTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true),
            )
        }
    }
}

/**
 * A fixed 40dp rounded square showing the class number. A selected chip gets a full-strength fill
 * and a 2dp white border. Otherwise it gets a 0.2 alpha fill and a 1dp border in its own colour at
 * 0.5 alpha.
 */
@Composable
private fun BortleChip(
    value: Int,
    isSelected: Boolean,
    color: Color,
    onClick: () -> Unit,
) {
    // clip comes before background so the fill keeps the rounded corners. The border takes the
    // same 8dp shape so its outline lines up with the fill.
    Box(
        modifier =
            Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (isSelected) color else color.copy(alpha = 0.2f))
                .then(
                    if (isSelected) {
                        Modifier.border(2.dp, Color.White.nightAwareNeutral(true), RoundedCornerShape(8.dp))
                    } else {
                        Modifier.border(1.dp, color.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
                    },
                ).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The number is full white when selected and dimmed to 0.6 alpha otherwise.
        Text(
            text = value.toString(),
            color =
                if (isSelected) {
                    Color.White.nightAwareNeutral(true)
                } else {
                    Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)
                },
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
    }
}

// Chip color per Bortle class, from dark blue for class 1 to red for class 9; other values are gray
private fun bortleColor(value: Int): Color =
    when (value) {
        1 -> Color(0xFF000033)
        2 -> Color(0xFF001144)
        3 -> Color(0xFF003366)
        4 -> Color(0xFF336699)
        5 -> Color(0xFF669933)
        6 -> Color(0xFF999933)
        7 -> Color(0xFFCC9933)
        8 -> Color(0xFFCC6633)
        9 -> Color(0xFFCC3333)
        else -> Color.Gray
    }

/**
 * Dark-theme preview with class 5 selected, so the chip highlight and description panel are
 * visible.
 */
@Preview(showBackground = true)
@Composable
private fun BortleScalePickerPreview() {
    MOTheme(darkTheme = true) {
        BortleScalePicker(
            selectedValue = 5,
            onValueChange = {},
        )
    }
}

/**
 * Dark-theme preview with nothing selected, which shows the general info text instead of a panel.
 */
@Preview(showBackground = true)
@Composable
private fun BortleScalePickerNoneSelectedPreview() {
    MOTheme(darkTheme = true) {
        BortleScalePicker(
            selectedValue = null,
            onValueChange = {},
        )
    }
}

/**
 * Private to this file and read only by the auto sky quality line in BortleScalePicker.
 */
private val autoSkyQualityColor = Color(0xFFFFB74D)
