/*
 * Shows a bottom sheet with a compact telescope readout and a movement pad. When a position is
 * given, it is formatted into right ascension and declination text; when it is null, dash
 * placeholders are shown instead. The pad's move, stop and rate callbacks and the callback for the
 * full controls button are passed through unchanged. The composable keeps no state of its own, so
 * the caller must supply the position, the slew rate and every reaction to user input.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.telescope.R
import com.sollazo.feature.telescope.presentation.control.components.MovementPad
import java.util.Locale

@Composable
internal fun TelescopeControlMiniSheet(
    position: TelescopePosition?,
    slewRate: SlewRate,
    onMoveStart: (Direction, SlewRate) -> Unit,
    onMoveEnd: (Direction) -> Unit,
    onStop: () -> Unit,
    onRateChange: (SlewRate) -> Unit,
    onDismiss: () -> Unit,
    onOpenFullSheet: () -> Unit,
) {
    // The readout row, the movement pad and the full controls button are stacked in that order as
    // the sheet's content.
    MOBottomSheet(
        onDismiss = onDismiss,
        fraction = 0.65f,
        skipPartiallyExpanded = true,
        showActions = false,
        scrollable = true,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The readout text is built in one pass, and its monospace style keeps every character
            // the same width, so the line does not shift sideways as digits change.
            Text(
                text = buildString {
                    append("RA ")
                    append(
                        if (position != null) {
                            // Right ascension in hours, shown as hh:mm:ss
                            val ra = position.raHours
                            // Each part is truncated, not rounded. For example, ra = 5.5916 gives
                            // hours 5 and minutesTotal 35.496. That gives minutes 35 and seconds
                            // 0.496 × 60 = 29.76, which becomes 29, so the text is "05:35:29".
                            val hours = ra.toInt()
                            val minutesTotal = (ra - hours) * 60.0
                            val minutes = minutesTotal.toInt()
                            // Locale.US keeps the digits as ASCII whatever the device locale is.
                            String.format(
                                Locale.US,
                                "%02d:%02d:%02d",
                                hours,
                                minutes,
                                ((minutesTotal - minutes) * 60.0).toInt(),
                            )
                        } else {
                            "--:--:--"
                        }
                    )
                    append("   Dec ")
                    append(
                        if (position != null) {
                            // Declination in degrees, shown as signed degrees and arcminutes
                            val dec = position.decDegrees
                            // The sign is taken before the absolute value because the truncated
                            // degrees lose it near zero. For example, dec = -0.5 gives degrees 0
                            // and arcminutes 30, so the text is "-00°30′".
                            val sign = if (dec < 0.0) "-" else "+"
                            val absDec = Math.abs(dec)
                            val degrees = absDec.toInt()
                            String.format(
                                Locale.US,
                                "%s%02d\u00b0%02d\u2032",
                                sign,
                                degrees,
                                ((absDec - degrees) * 60.0).toInt(),
                            )
                        } else {
                            "+--\u00b0--\u2032"
                        }
                    )
                },
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace),
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The pad's height is capped at 220 dp so it fits inside the sheet's fractional height
            // alongside the readout and the button.
            MovementPad(
                slewRate = slewRate,
                onMoveStart = onMoveStart,
                onMoveEnd = onMoveEnd,
                onStop = onStop,
                onRateChange = onRateChange,
                modifier = Modifier
                    .heightIn(max = 220.dp)
                    .fillMaxWidth(),
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // This button calls only onOpenFullSheet and does not call onDismiss, so closing this
            // sheet when switching to the full one is left to the caller.
            TextButton(onClick = onOpenFullSheet) {
                Text(stringResource(R.string.telescope_control_full_controls))
            }
        }
    }
}

@Preview
@Composable
private fun TelescopeControlMiniSheetPreview() {
    MOTheme {
        // The preview passes a null position so the placeholder readout is shown, and it uses the
        // first declared SlewRate entry.
        TelescopeControlMiniSheet(
            position = null,
            slewRate = SlewRate.values().first(),
            onMoveStart = { _, _ -> },
            onMoveEnd = {},
            onStop = {},
            onRateChange = {},
            onDismiss = {},
            onOpenFullSheet = {},
        )
    }
}
