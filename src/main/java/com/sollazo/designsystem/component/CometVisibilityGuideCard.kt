/*
 * Renders a card of comet viewing hints, adding a row only for each input that is non-null.
 * CometVisibilityGuideCard wraps everything in MOCard and builds each row through VisibilityRow.
 * Before deciding whether the equipment row appears, it turns the magnitude string into an
 * equipment label via magnitudeToEquipment. Altitude never appears alone; it only becomes the
 * detail line under the direction row. A note, if present, closes the card in smaller secondary
 * text.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * The title lambda fills MOCard's header actions slot, while the header title itself is always the
 * fixed resource string. With every argument null the body column is empty and only the header
 * shows, as the preview demonstrates.
 */
@Composable
fun CometVisibilityGuideCard(
    bestTime: String?,
    direction: String?,
    altitude: String?,
    magnitude: String?,
    extra4: String?,
    extra5: String?,
    note: String?,
    modifier: Modifier = Modifier,
    title: @Composable (() -> Unit)? = null
) {
    val titleText = stringResource(R.string.comet_visibility_guide_title)
    MOCard(
        modifier = modifier,
        title = titleText,
        headerActions = if (title != null) {
            { title() }
        } else null,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Best time
                if (bestTime != null) {
                    VisibilityRow(
                        icon = Icons.Filled.Schedule,
                        title = stringResource(R.string.comet_visibility_best_time),
                        value = bestTime,
                        secondaryText = null
                    )
                }
                
                // Direction & Altitude
                if (direction != null) {
                    // Altitude is formatted into the detail string only when direction is also
                    // present, so a non-null altitude with a null direction is dropped.
                    val secondaryText = if (altitude != null) {
                        stringResource(R.string.comet_visibility_altitude_detail, altitude)
                    } else null
                    VisibilityRow(
                        icon = Icons.Filled.Explore,
                        title = stringResource(R.string.comet_visibility_direction),
                        value = direction,
                        secondaryText = secondaryText
                    )
                }
                
                // Equipment - zobrazit pokud je měřená magnituda
                val equipment = magnitudeToEquipment(magnitude)
                // The row depends on the magnitude parsing, not merely on it being non-null, so
                // text such as "bright" yields no row.
                if (equipment != null) {
                    VisibilityRow(
                        icon = Icons.Filled.Visibility,
                        title = stringResource(R.string.comet_visibility_equipment),
                        value = equipment,
                        secondaryText = null
                    )
                }

                // Note - menší, méně výrazná
                if (note != null) {
                    // The Spacer is itself a child of the spacedBy(12.dp) column, so the note ends
                    // up 12 + 2 + 12 = 26 dp below the preceding row.
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = note,
                        style = MaterialTheme.typography.bodySmall,
                        color = MOColors.textSecondary,
                        fontSize = MOTextSizes.textSize11
                    )
                }
            }
        }
    )
}

@Composable
private fun magnitudeToEquipment(magnitude: String?): String? {
    if (magnitude == null) return null
    
    // Parse magnitude value from string (handles formats like "5.2", "mag 5.2", "5,2")
    val magValue = magnitude.replace(",", ".")
        .replace("mag", "")
        .trim()
        .toDoubleOrNull()
    
    // Example: "mag 5,2" becomes "mag 5.2", then " 5.2", trims to "5.2" and parses as 5.2. The
    // removal is case-sensitive, so "MAG 5" fails to parse and returns null here.
    if (magValue == null) return null
    
    // Branches are checked top to bottom against inclusive upper bounds, and a lower magnitude
    // means a brighter object: 4.0 lands in the naked-eye band, 10.0 in binoculars, 10.1 in
    // telescope, and any negative value in the brightest band.
    return when {
        magValue <= 0.0 -> stringResource(R.string.comet_visibility_naked_eye_bright)      // Super jasný
        magValue <= 4.0 -> stringResource(R.string.comet_visibility_naked_eye)             // Standardně viditelný
        magValue <= 6.5 -> stringResource(R.string.comet_visibility_naked_eye_dark_sky)    // Za tmy ze země
        magValue <= 10.0 -> stringResource(R.string.comet_visibility_binoculars)           // Dalekohled
        else -> stringResource(R.string.comet_visibility_telescope)                        // Hvězdářský dalekohled
    }
}



/**
 * Lays out one hint as an icon, a label that takes the spare width, and an end-aligned value with
 * an optional smaller detail beneath it.
 */
@Composable
private fun VisibilityRow(
    icon: ImageVector,
    title: String,
    value: String,
    secondaryText: String? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A null content description leaves the icon out of accessibility announcements; the title
        // text carries the meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MOColors.interactivePrimary
        )

        // weight(1f) lets the label absorb all leftover width, which pushes the value column to
        // the row's end at its natural width.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodySmall,
                color = MOColors.textSecondary,
                fontSize = MOTextSizes.textSize12
            )
        }

        // Value and optional detail, aligned to the end of the row
        Column(
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = value,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                color = MOColors.textPrimary
            )
            if (secondaryText != null) {
                Text(
                    text = secondaryText,
                    style = MaterialTheme.typography.bodySmall,
                    color = MOColors.textSecondary,
                    fontSize = MOTextSizes.textSize11
                )
            }
        }
    }
}

/**
 * Passes null for every argument, so it previews the header-only empty state.
 */
@Preview
@Composable
private fun CometVisibilityGuideCardPreview() = MOTheme {
    CometVisibilityGuideCard(
        bestTime = null,
        direction = null,
        altitude = null,
        magnitude = null,
        extra4 = null,
        extra5 = null,
        note = null
    )
}
