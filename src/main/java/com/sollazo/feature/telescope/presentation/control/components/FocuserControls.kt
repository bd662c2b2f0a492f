/*
 * Draws a card of focuser controls: two press-and-hold buttons move the focuser inward or outward,
 * and two filter chips choose slow or fast speed. The speed is not stored here. The caller passes
 * `isFast`, and a chip click is only reported through `onSlowSelected` or `onFastSelected`, so the
 * caller must change `isFast` before the check mark moves. Each `FocusButton` calls its press
 * action on touch down and `onStop` when the touch ends, and keeps a pressed flag of its own only
 * to tint its background.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.core.telescope.model.FocusDirection
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * `isFast` alone decides which chip looks selected: slow is selected when it is false, fast when
 * it is true, so one chip and never both is shown as selected.
 */
@Composable
fun FocuserControls(
    onMove: (FocusDirection) -> Unit,
    onStop: () -> Unit,
    isFast: Boolean,
    onSlowSelected: () -> Unit,
    onFastSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.telescope_focuser),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons get the same `onStop` as their release action, so the stop call carries
            // no direction. The direction is only sent when the move starts.
            FocusButton(
                icon = Icons.Filled.Remove,
                label = stringResource(R.string.telescope_focus_in),
                onPress = { onMove(FocusDirection.IN) },
                onRelease = onStop,
            )

            FocusButton(
                icon = Icons.Filled.Add,
                label = stringResource(R.string.telescope_focus_out),
                onPress = { onMove(FocusDirection.OUT) },
                onRelease = onStop,
            )

            // `weight(1f)` gives this inner row the width left over after the two 56dp buttons and
            // the spacing. `Alignment.End` then pushes the chips to the right edge of the card.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
            ) {
                // `leadingIcon` is null for the chip that is not selected, so only the selected
                // chip shows the 16dp check icon. The selected colours come from the theme's
                // primary container pair.
                FilterChip(
                    selected = !isFast,
                    onClick = onSlowSelected,
                    label = { Text(stringResource(R.string.telescope_focus_slow)) },
                    leadingIcon = if (!isFast) {
                        { Icon(Icons.Filled.Check, null, Modifier.size(16.dp)) }
                    } else null,
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                        selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                )
                FilterChip(
                    selected = isFast,
                    onClick = onFastSelected,
                    label = { Text(stringResource(R.string.telescope_focus_fast)) },
                    leadingIcon = if (isFast) {
                        { Icon(Icons.Filled.Check, null, Modifier.size(16.dp)) }
                    } else null,
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                        selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                )
            }
        }
    }
}

/**
 * A 56dp press-and-hold tile that shows an icon above a small label. It reports touch down and
 * touch end separately instead of reporting a click.
 */
@Composable
private fun FocusButton(
    icon: ImageVector,
    label: String,
    onPress: () -> Unit,
    onRelease: () -> Unit,
) {
    // `remember` keeps this flag for each button instance. It only switches the surface colour
    // between `surfaceVariant` (pressed) and `surfaceContainer`.
    var isPressed by remember { mutableStateOf(false) }

    Surface(
        modifier = Modifier
            .size(56.dp)
            .pointerInput(Unit) {
                // Press starts the motion, release stops it
                detectTapGestures(
                    onPress = {
                        isPressed = true
                        onPress()
                        try {
                            // `tryAwaitRelease` suspends until the finger lifts (true) or the
                            // gesture is cancelled (false). The result is ignored because both
                            // cases must end the motion.
                            tryAwaitRelease()
                        } finally {
                            // Being inside `finally` means `onRelease` also runs when the gesture
                            // is cancelled or the pointer coroutine is cancelled, so a started
                            // move is followed by a stop call in each of these cases.
                            onRelease()
                            isPressed = false
                        }
                    },
                )
            },
        shape = RoundedCornerShape(12.dp),
        color = if (isPressed) MOColors.surfaceVariant else MOColors.surfaceContainer,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                tint = MOColors.textPrimary,
            )
            Text(
                text = label,
                color = MOColors.textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Preview
@Composable
private fun FocuserControlsPreview() {
    // Preview with every callback a no-op and `isFast` set to true, so the fast chip shows the
    // check.
    MOTheme {
        FocuserControls(
            onMove = {},
            onStop = {},
            isFast = true,
            onSlowSelected = {},
            onFastSelected = {},
        )
    }
}
