/*
 * Draws the satellite legend as a translucent dark panel laid out in rows of three entries, each
 * showing a colored dot and a one-line label. Each entry is dimmed or not depending on whether its
 * group is in settings.enabledGroups(). Tapping an entry only passes that group to onGroupClick,
 * so the caller must update settings before the dimming changes. Short rows are padded with
 * weighted spacers so every column keeps the same width.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings

/**
 * The caller's modifier is applied before fillMaxWidth, so callers can place or pad the panel, but
 * it still spans the full available width.
 */
@Composable
internal fun SolarSystem3DSatelliteLegendOverlay(
    settings: SolarSystem3DSatelliteSettings,
    onGroupClick: (SolarSystem3DSatelliteGroup) -> Unit,
    modifier: Modifier = Modifier
) {
    // Black at 0.68 alpha lets the 3D scene show through behind the legend, and the faint white
    // border marks the panel's edge.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = Color.Black.copy(alpha = 0.68f),
        contentColor = Color.White,
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.12f))
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // chunked(3) splits the six entries into two full rows; a final partial row only
            // appears if the entry count is not a multiple of three.
            SolarSystem3DSatelliteLegend.entries.chunked(3).forEach { rowEntries ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // enabled is recomputed for each entry by calling settings.enabledGroups()
                    // again, and it drives both the dot alpha and the label alpha.
                    rowEntries.forEach { entry ->
                        val enabled = entry.satelliteGroup in settings.enabledGroups()
                        // weight(1f) gives each entry an equal share of the row. clip comes before
                        // clickable so the touch ripple follows the rounded shape. padding comes
                        // after clickable, so the padded area is also tappable.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(8.dp))
                                .clickable(
                                    role = Role.Button,
                                    onClick = { onGroupClick(entry.satelliteGroup) }
                                )
                                .padding(horizontal = 4.dp, vertical = 3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A disabled group keeps its own hue at 25% alpha rather than turning
                            // gray, so the dot still identifies the group.
                            Box(
                                modifier = Modifier
                                    .size(9.dp)
                                    .clip(CircleShape)
                                    .background(entry.color.copy(alpha = if (enabled) 1f else 0.25f))
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            // The label uses 0.86 alpha when its group is enabled and 0.34 when
                            // disabled. It is limited to one unwrapped line with an ellipsis, so a
                            // long label cannot make the row taller.
                            Text(
                                text = stringResource(entry.labelResId),
                                style = MaterialTheme.typography.bodySmall,
                                fontWeight = FontWeight.Medium,
                                color = Color.White.copy(
                                    alpha = if (enabled) SatelliteLegendTextAlpha else 0.34f
                                ),
                                maxLines = 1,
                                softWrap = false,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                    // Fills the empty slots with weighted spacers. For example, a row of two
                    // entries gets 3 - 2 = 1 spacer, so both entries stay one third wide instead
                    // of stretching to halves.
                    repeat(3 - rowEntries.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
