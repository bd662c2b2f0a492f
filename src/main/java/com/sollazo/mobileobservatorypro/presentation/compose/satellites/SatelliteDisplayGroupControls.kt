/*
 * Renders a titled list of switches, one row per satellite display group, for turning groups on or
 * off. The caller owns the selection: each row reads its checked state from selectedGroups and
 * reports taps through onToggle as the group plus the new checked value. Nothing is stored here,
 * so a switch changes only after the caller passes an updated set. When enabled is false, every
 * row is dimmed and its switch ignores input.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.satellites

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup

/**
 * The whole list shares one enabled flag, so groups cannot be enabled or disabled one at a time.
 */
@Composable
fun SatelliteDisplayGroupControls(
    selectedGroups: Set<SatelliteDisplayGroup>,
    enabled: Boolean,
    onToggle: (SatelliteDisplayGroup, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The 10dp spacing also separates the title from the first row.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = stringResource(R.string.satellite_group_controls_title),
            color = Color.White.copy(alpha = 0.82f).nightAwareNeutral(true),
            style = MaterialTheme.typography.titleSmall
        )
        // Rows follow displayOrder, not the iteration order of selectedGroups. A selected group
        // that is not in displayOrder gets no row.
        SatelliteDisplayGroup.displayOrder.forEach { group ->
            SatelliteDisplayGroupRow(
                group = group,
                selected = selectedGroups.contains(group),
                enabled = enabled,
                onCheckedChange = { isChecked -> onToggle(group, isChecked) }
            )
        }
    }
}

@Preview
@Composable
private fun SatelliteDisplayGroupControlsPreview() {
    // Wrapping in MOTheme supplies the MaterialTheme typography that the text styles read.
    MOTheme {
        // Passing allGroups as the selection shows every group it contains in the checked state.
        SatelliteDisplayGroupControls(
            selectedGroups = SatelliteDisplayGroup.allGroups,
            enabled = true,
            onToggle = { _, _ -> }
        )
    }
}

/**
 * Lays out a color dot, the group's title and description, and a switch. Each color is passed
 * through nightAwareNeutral(true).
 */
@Composable
private fun SatelliteDisplayGroupRow(
    group: SatelliteDisplayGroup,
    selected: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // This one group color fills the dot and sets the switch's checked and disabled-checked
    // colors, so each switch matches its dot.
    val color = Color(group.red, group.green, group.blue)
    val baseColor = Color.White
    // This alpha applies to the whole row. It multiplies with the switch's own disabled alphas: a
    // disabled checked thumb at 0.55 shows at about 0.55 × 0.45 ≈ 0.25.
    val switchAlpha = if (enabled) 1f else 0.45f

    Row(
        modifier = modifier
            .fillMaxWidth()
            .alpha(switchAlpha),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 14dp dot is clipped to a circle before the background is drawn, so only the circle
        // is painted.
        Box(
            modifier = Modifier
                .size(size = 14.dp)
                .clip(shape = CircleShape)
                .background(color = color)
        )

        // Weight 1f gives the text all the width left over, which pushes the switch to the row's
        // end. Long text wraps instead of squeezing the switch.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(end = 4.dp)
        ) {
            Text(
                text = stringResource(group.titleRes),
                color = baseColor.nightAwareNeutral(true),
                style = MaterialTheme.typography.bodyLarge
            )

            Text(
                text = stringResource(group.descriptionRes),
                modifier = Modifier.padding(top = 1.dp),
                color = baseColor.copy(alpha = 0.6f).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodySmall
            )
        }

        // checked comes straight from selected, so a tap only calls onCheckedChange. When enabled
        // is false, the Switch takes no taps and uses the disabled colors below.
        Switch(
            checked = selected,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = color.nightAwareNeutral(true),
                checkedTrackColor = color.copy(alpha = 0.5f).nightAwareNeutral(true),
                uncheckedThumbColor = baseColor.copy(alpha = 0.6f).nightAwareNeutral(true),
                uncheckedTrackColor = baseColor.copy(alpha = 0.3f).nightAwareNeutral(true),
                disabledCheckedThumbColor = color.copy(alpha = 0.55f).nightAwareNeutral(true),
                disabledCheckedTrackColor = color.copy(alpha = 0.22f).nightAwareNeutral(true),
                disabledUncheckedThumbColor = baseColor.copy(alpha = 0.35f).nightAwareNeutral(true),
                disabledUncheckedTrackColor = baseColor.copy(alpha = 0.12f).nightAwareNeutral(true)
            )
        )
    }
}
