/*
 * Renders a telescope's current position inside a titled card. RA and Dec appear in a prominent
 * row, and Az and Alt appear in a smaller row below it. An optional loading or unavailable message
 * sits between the two rows. TelescopeStatusPanel turns the nullable TelescopePosition into
 * sexagesimal strings and passes each label and value pair to one of two private column
 * composables, which differ only in typography and transparency. When no position is present,
 * every value falls back to a dashed placeholder of the same shape. Two previews render the
 * disconnected and populated states.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOProgressIndicator
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

import java.util.Locale

import kotlin.math.abs

/**
 * Shows a primary coordinate (RA or Dec) with an orange, night-aware label.
 */
@Composable
private fun PrimaryCoordinateDisplay(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // Stacks the label above the value, left-aligned, so both primary columns in the row line up
    // at the same start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label uses the same orange tint the panel computes as orangeNeutral, passed through
        // nightAwareNeutral so it matches the spinner and status text.
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = Color(0xFFFF6B35).nightAwareNeutral(true),
        )
        // A monospaced font keeps every digit the same width, so the value does not shift sideways
        // as numbers change between updates.
        Text(
            text = value,
            style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Monospace),
            color = MOColors.textPrimary,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Shows a secondary coordinate (Az or Alt) in a smaller, dimmed style.
 */
@Composable
private fun SecondaryCoordinateDisplay(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The secondary label uses the primary label's tint at 0.8 alpha, so Az and Alt read as
        // less important than RA and Dec.
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = Color(0xFFFF6B35).nightAwareNeutral(true).copy(alpha = 0.8f),
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace),
            color = MOColors.textPrimary.copy(alpha = 0.85f),
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Telescope position display with RA/Dec and Az/Alt.
 * Labels use an orange tint (night mode compatible), values use the primary text color.
 * Without a position, shows a loading or unavailable state while [isConnecting] is true.
 *
 * @param isLoading when true, shows a loading spinner instead of unavailable text.
 */
@Composable
fun TelescopeStatusPanel(
    position: TelescopePosition?,
    modifier: Modifier = Modifier,
    isConnecting: Boolean = true,
    isLoading: Boolean = false,
) {
    // Computed once here and reused for the spinner and both status texts, each of which applies
    // its own alpha.
    val orangeNeutral = Color(0xFFFF6B35).nightAwareNeutral(true)

    MOCard(
        modifier = modifier,
        title = stringResource(R.string.telescope_position),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Row: RA + Dec
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) on both children splits the row width equally, so Dec always starts
                // at the midpoint whatever the RA text length.
                PrimaryCoordinateDisplay(
                    label = stringResource(R.string.telescope_ra),
                    value = position?.let {
                        // Each unit is truncated with toInt rather than rounded, so a seconds
                        // value just below a whole number shows the lower second. For example,
                        // 6.7525 h gives h=6, then 45.15 min gives m=45, leaving about 9 s.
                        val h = it.raHours.toInt()
                        val m = ((it.raHours - h) * 60).toInt()
                        val s = (((it.raHours - h) * 60 - m) * 60).toInt()
                        "%02dh %02dm %02ds".format(Locale.US, h, m, s)
                    } ?: "--h --m --s",
                    modifier = Modifier.weight(1f),
                )
                PrimaryCoordinateDisplay(
                    label = stringResource(R.string.telescope_dec),
                    value = position?.let {
                        // The sign is taken before splitting because toInt truncates toward zero,
                        // so -0.5 would otherwise become 0 and lose its minus. Zero, and also
                        // -0.0, shows as "+". Worked example: -16.712 gives d=16, 42.72 min gives
                        // m=42, and 43.2 s gives s=43, displayed as "-16° 42′ 43″".
                        val sign = if (it.decDegrees < 0) "-" else "+"
                        val abs = abs(it.decDegrees)
                        val d = abs.toInt()
                        val m = ((abs - d) * 60).toInt()
                        val s = (((abs - d) * 60 - m) * 60).toInt()
                        "%s%02d° %02d′ %02d″".format(Locale.US, sign, d, m, s)
                    } ?: "+--° --′ --″",
                    modifier = Modifier.weight(1f),
                )
            }

            // Loading / unavailable state
            if (position == null && isConnecting) {
                // isLoading only matters inside this branch. With a position present, or with
                // isConnecting false, neither the spinner nor the unavailable text is shown.
                if (isLoading) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        MOProgressIndicator(
                            size = 14.dp,
                            strokeWidth = 2.dp,
                            color = orangeNeutral,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.telescope_position_loading),
                            style = MaterialTheme.typography.bodyMedium,
                            color = orangeNeutral.copy(alpha = 0.8f),
                        )
                    }
                } else {
                    // Drawn at 0.7 alpha, slightly dimmer than the 0.8 loading text.
                    Text(
                        text = stringResource(R.string.telescope_position_unavailable),
                        style = MaterialTheme.typography.bodyMedium,
                        color = orangeNeutral.copy(alpha = 0.7f),
                    )
                }
            }

            // Row: Az + Alt
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                SecondaryCoordinateDisplay(
                    label = stringResource(R.string.telescope_az),
                    value = position?.azDegrees?.let {
                        val d = it
                        val deg = d.toInt()
                        val min = ((d - deg) * 60).toInt()
                        "%03d° %02d′".format(Locale.US, deg, min)
                    } ?: "---° --′",
                    modifier = Modifier.weight(1f),
                )
                SecondaryCoordinateDisplay(
                    label = stringResource(R.string.telescope_alt),
                    value = position?.altDegrees?.let {
                        val d = it
                        // Altitude keeps an explicit sign like Dec because it can be negative
                        // below the horizon. For example, 45.2 gives deg=45 and min=12, shown as
                        // "+45° 12′".
                        val sign = if (d < 0) "-" else "+"
                        val abs = abs(d)
                        val deg = abs.toInt()
                        val min = ((abs - deg) * 60).toInt()
                        "%s%02d° %02d′".format(Locale.US, sign, deg, min)
                    } ?: "+--° --′",
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Renders position=null with isConnecting=false, so only the dashed placeholders appear and no
 * status message is shown.
 */
@PreviewLightDark
@Composable
private fun TelescopeStatusPanelDisconnectedPreview() {
    MOTheme {
        TelescopeStatusPanel(
            position = null,
            isConnecting = false,
            isLoading = false,
        )
    }
}

/**
 * Uses sample values that exercise a negative Dec, a three-digit azimuth and a positive altitude.
 * With a position present, the status message row is skipped even though isConnecting is true.
 */
@PreviewLightDark
@Composable
private fun TelescopeStatusPanelPreview() {
    MOTheme {
        TelescopeStatusPanel(
            position = TelescopePosition(
                raHours = 6.7525,
                decDegrees = -16.712,
                azDegrees = 234.5,
                altDegrees = 45.2,
                timestamp = 0L,
            ),
            isConnecting = true,
            isLoading = false,
        )
    }
}
