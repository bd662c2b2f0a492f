/*
 * Shows one step of the mount's star alignment at a time: the step comes from the state inside
 * uiState, and the star list, slew rate and synced stars come from the same object. Every button
 * only calls back to the caller, which moves the state on; for example, a successful sync result
 * sends onConfirmSync again to continue. The direction pad reports a press as a start and a
 * release as a stop. A STOP button under every step calls onHaltAll whatever step is showing.
 */
package com.sollazo.feature.telescope.presentation.alignment

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.core.telescope.model.AlignmentMode
import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.mobileobservatory.R
import java.util.Locale

/**
 * The star-alignment flow of a connected mount: choose a mode (when the mount has several), pick a
 * bright star, centre it with the direction buttons (held = moving at the chosen rate) and sync;
 * after the first star the user may add a second one or skip it. Every action is the caller's:
 * this screen only shows [uiState].
 */
@Composable
fun AlignmentScreen(
    uiState: AlignmentUiState,
    onSelectMode: (AlignmentMode) -> Unit,
    onSelectStar: (GotoTarget) -> Unit,
    onConfirmSync: () -> Unit,
    onSkipSecondStar: () -> Unit,
    onReset: () -> Unit,
    onBack: () -> Unit,
    onStartMove: (Direction, SlewRate) -> Unit,
    onStopMove: (Direction) -> Unit,
    onHaltAll: () -> Unit,
    onSlewRateChange: (SlewRate) -> Unit,
) {
    // The top bar stays fixed, and the padded inner column below it holds the step's content
    // followed by the STOP button.
    Column(modifier = Modifier.fillMaxSize()) {
        MOTopAppBar(
            title = stringResource(R.string.telescope_alignment_title),
            onNavigationClick = onBack,
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when (val state = uiState.state) {
                // Lists every AlignmentMode entry; the label is the enum name with underscores
                // shown as spaces, so a name "A_B" reads "A B".
                AlignmentState.SelectMode -> AlignmentMode.entries.forEach { mode ->
                    OutlinedButton(onClick = { onSelectMode(mode) }, modifier = Modifier.fillMaxWidth()) {
                        Text(mode.name.replace('_', ' '))
                    }
                }

                is AlignmentState.PickStar -> {
                    Text("Star ${state.starNumber}", style = MaterialTheme.typography.titleMedium)
                    // The skip button appears from the second star onward; star 1 cannot be
                    // skipped.
                    if (state.starNumber > 1) {
                        TextButton(onClick = onSkipSecondStar) { Text(stringResource(R.string.telescope_skip_second_star)) }
                    }
                    // The weight gives the list the height left over in the column, which keeps
                    // the STOP button below it on screen however many stars there are.
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        items(uiState.alignmentStars) { star ->
                            TextButton(onClick = { onSelectStar(star) }, modifier = Modifier.fillMaxWidth()) {
                                // Locale.US keeps a dot as the decimal point on every device; %.0f
                                // rounds the altitude to whole degrees, so 42.6 shows as "alt
                                // 43°".
                                Text(
                                    String.format(Locale.US, "%s  (alt %.0f°)", star.name, star.altDegrees),
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }
                }

                is AlignmentState.CenterStar -> {
                    Text(state.starName, style = MaterialTheme.typography.titleMedium)
                    // Four decimals in both values: an RA of 5.91953 h shows as "RA 5.9195 h".
                    Text(String.format(Locale.US, "RA %.4f h  Dec %.4f°", state.raHours, state.decDegrees))
                    // The chips and the pad read the same currentSlewRate, so a press moves at the
                    // rate the chips show as selected.
                    SlewRateRow(uiState.currentSlewRate, onSlewRateChange)
                    DirectionPad(uiState.currentSlewRate, onStartMove, onStopMove)
                    Button(onClick = onConfirmSync, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.telescope_star_centered_sync)) }
                    TextButton(onClick = onReset) { Text("Back") }
                }

                is AlignmentState.Syncing -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // No action is offered while syncing; only the STOP button below stays
                    // available.
                    CircularProgressIndicator()
                }

                is AlignmentState.SyncResult -> {
                    state.message?.let { Text(it) }
                    // Success continues through onConfirmSync, the same callback as the sync
                    // button, and the caller decides the next step; failure goes back through
                    // onReset.
                    if (state.success) {
                        Button(onClick = onConfirmSync) { Text(stringResource(R.string.telescope_alignment_continue)) }
                    } else {
                        Button(onClick = onReset) { Text("Retry") }
                    }
                }

                AlignmentState.Complete -> {
                    // The synced star names are joined with ", ".
                    Text(uiState.syncedStars.joinToString())
                    Button(onClick = onBack) { Text(stringResource(R.string.telescope_alignment_continue)) }
                }

                is AlignmentState.Error -> {
                    Text(state.message, color = MaterialTheme.colorScheme.error)
                    Button(onClick = onReset) { Text("Retry") }
                }
            }
            // Sits outside the when, so it shows in every state and calls onHaltAll rather than
            // stopping a single direction.
            OutlinedButton(onClick = onHaltAll, modifier = Modifier.fillMaxWidth()) {
                Text("STOP")
            }
        }
    }
}

/**
 * One chip per SlewRate entry; a tap only reports the rate, and the selection moves once the
 * caller's state changes.
 */
@Composable
private fun SlewRateRow(current: SlewRate, onSlewRateChange: (SlewRate) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        SlewRate.entries.forEach { rate ->
            FilterChip(selected = rate == current, onClick = { onSlewRateChange(rate) }, label = { Text(rate.name) })
        }
    }
}

/** N/S/E/W buttons: pressing starts a move at [rate], releasing (or cancelling) stops it. */
@Composable
private fun DirectionPad(
    rate: SlewRate,
    onStartMove: (Direction, SlewRate) -> Unit,
    onStopMove: (Direction) -> Unit,
) {
    // Builds one square pad button for a direction; the Column at the end calls it four times.
    @Composable
    fun key(direction: Direction) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.secondaryContainer,
            modifier = Modifier.size(64.dp).pointerInput(direction, rate) {
                detectTapGestures(onPress = {
                    onStartMove(direction, rate)
                    try {
                        // Suspends until the finger lifts or the gesture is cancelled; the finally
                        // block sends the stop either way, including when the coroutine itself is
                        // cancelled.
                        tryAwaitRelease()
                    } finally {
                        onStopMove(direction)
                    }
                })
            },
        ) {
            // The label is the direction name's first letter.
            Box(contentAlignment = Alignment.Center) { Text(direction.name.take(1)) }
        }
    }
    // North on top, west and east in one row, south below; the 64 dp gap matches a button's width,
    // leaving the centre of the cross empty.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        key(Direction.NORTH)
        Row(horizontalArrangement = Arrangement.spacedBy(64.dp)) {
            key(Direction.WEST)
            key(Direction.EAST)
        }
        key(Direction.SOUTH)
    }
}
