/*
 * Draws a full-width column with a vertical gradient background. It holds an optional slider row
 * (TimeSliderWithButtons) above an always-present button row (TimeControlButtons), and renames the
 * bar's parameters to the children's own parameter names. Each slider-row callback also bumps a
 * local counter, which the button row receives as nowConfirmationResetKey. Either row can report
 * its bounds in root coordinates and attach a BringIntoViewRequester, so a caller can measure or
 * scroll to it. Two previews show the bar under MOTheme with only the required arguments.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep

/**
 * Composite time-control bar combining the slider and adjust buttons.
 *
 * @param step        Current time step.
 * @param onTimeChange Callback for time adjustment events.
 * @param onStepChange Callback for step changes.
 * @param modifier    Modifier for the root Column.
 * @param initialSliderValue Alpha of the background gradient, also passed to the slider.
 * @param onTimeChangeRect Optional: receives the slider row's bounds in root coords.
 * @param onStepChangeRect Optional: receives the button row's bounds in root coords.
 */
@Composable
fun TimeControlBar(
    step: TimeStep,
    isActive: Boolean,
    contentKind: String,
    onTimeChange: (TimeAdjustment) -> Unit,
    onStepChange: (TimeStep, TimeStep) -> Unit,
    onPlay: () -> Unit,
    onSeek: (dx: Float, dy: Float, dt: Float) -> Unit,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    expanded: Boolean = true,
    siderealStep: TimeStep? = null,
    showNow: Boolean = false,
    onNowConfirm: () -> Unit = {},
    onNowDismiss: () -> Unit = {},
    onPrompt: () -> Unit = {},
    onCancel: () -> Unit = {},
    visible: Boolean = true,
    showTicks: Boolean = false,
    onValueChange: (Float) -> Unit = {},
    changedFlags: Boolean = false,
    onTimeChangeRect: ((Rect) -> Unit)? = null,
    onStepChangeRect: ((Rect) -> Unit)? = null,
    timeRowRequester: BringIntoViewRequester? = null,
    buttonRowRequester: BringIntoViewRequester? = null,
    initialSliderValue: Float = 1f,
    onSelectionChange: (Int) -> Unit = {},
    selectedIndex: Int = 0,
    itemCount: Int = 1,
    alignLabel: String = "",
) {
    // Counts user actions on the slider row; handed to the buttons.
    var lastActionTimestamp by remember { mutableIntStateOf(0) }
    // Both gradient stops use initialSliderValue as their alpha. The default 1f gives an opaque
    // strip, while 0.5f lets half of what lies behind show through.
    val controlStripBrush = Brush.verticalGradient(
        listOf(
            MaterialTheme.colorScheme.surface.copy(alpha = initialSliderValue),
            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = initialSliderValue),
        ),
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(controlStripBrush),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When visible is false, the slider row is not composed at all. Its bounds callback and
        // requester are then never attached, and lastActionTimestamp stays unchanged because only
        // this row's callbacks increment it.
        if (visible) {
            // Every callback forwards to the caller and adds one to lastActionTimestamp, so three
            // drag events raise it from 0 to 3. Several parameters are renamed on the way in:
            // contentKind becomes currentTimeDescription, showTicks becomes isTimelapseActive,
            // changedFlags becomes isTimePresent, selectedIndex becomes timelapseSpeed, itemCount
            // becomes timelapseDirection and alignLabel becomes currentTimeFuture.
            TimeSliderWithButtons(
                step = step,
                currentTimeDescription = contentKind,
                onMoreClick = { onPrompt(); lastActionTimestamp++ },
                onChange = { dx, dy, dt -> onSeek(dx, dy, dt); lastActionTimestamp++ },
                onLessClick = { onCancel(); lastActionTimestamp++ },
                modifier = (if (onTimeChangeRect != null) {
                    // boundsInRoot is reported each time the row's global position is delivered,
                    // so the callback can fire repeatedly during layout or scrolling.
                    Modifier.onGloballyPositioned { onTimeChangeRect(it.boundsInRoot()) }
                } else {
                    // An empty Modifier stands in when no callback is given, so the requester
                    // modifier chained by then() still applies.
                    Modifier
                }).then(
                    if (timeRowRequester != null) Modifier.bringIntoViewRequester(timeRowRequester) else Modifier,
                ),
                isTimelapseActive = showTicks,
                onMultiplierChange = { lastActionTimestamp++; onValueChange(it) },
                isTimePresent = changedFlags,
                timelapseMultiplier = initialSliderValue,
                onTimelapseStep = { lastActionTimestamp++; onSelectionChange(it) },
                timelapseSpeed = selectedIndex,
                timelapseDirection = itemCount,
                currentTimeFuture = alignLabel,
            )
        }
        // The buttons also take renamed inputs: onPlay feeds onNowClick, onBack feeds
        // onPlayPauseClick, expanded feeds isPlaying, and changedFlags also drives isLocked. In
        // onTimeStepSelected a null source is replaced by the selected step, so choosing DAYS with
        // no source calls onStepChange(DAYS, DAYS).
        TimeControlButtons(
            isAtCurrentTime = isActive,
            activeTimeStep = step,
            onTimeAdjust = onTimeChange,
            onTimeStepSelected = { step, source -> onStepChange(step, source ?: step) },
            onNowClick = onPlay,
            onPlayPauseClick = onBack,
            isPlaying = expanded,
            siderealSource = siderealStep,
            showTooltip = showNow,
            onTooltipDismiss = onNowConfirm,
            onLockedInteraction = onNowDismiss,
            isLocked = changedFlags,
            nowConfirmationResetKey = lastActionTimestamp,
            modifier = (if (onStepChangeRect != null) {
                // This works the same way as the slider row's bounds reporting, but for the button
                // row, so the two rectangles can be told apart.
                Modifier.onGloballyPositioned { onStepChangeRect(it.boundsInRoot()) }
            } else {
                Modifier
            }).then(
                if (buttonRowRequester != null) {
                    // This is the button row's own requester, kept separate from timeRowRequester
                    // so each row can be brought into view on its own.
                    Modifier.bringIntoViewRequester(buttonRowRequester)
                } else {
                    Modifier
                },
            ),
        )
    }
}

// ─── Preview ──────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun TimeControlBarPreview() {
    // All optional arguments keep their defaults here, so the slider row is shown and the
    // background is opaque.
    MOTheme {
        TimeControlBar(
            step = TimeStep.HOURS,
            isActive = false,
            contentKind = "",
            onTimeChange = {},
            onStepChange = { _, _ -> },
            onPlay = {},
            onSeek = { _, _, _ -> },
        )
    }
}

/**
 * This preview differs from the one above only in using TimeStep.DAYS; isActive is still false.
 */
@Preview
@Composable
private fun TimeControlBarAtNowPreview() {
    MOTheme {
        TimeControlBar(
            step = TimeStep.DAYS,
            isActive = false,
            contentKind = "",
            onTimeChange = {},
            onStepChange = { _, _ -> },
            onPlay = {},
            onSeek = { _, _, _ -> },
        )
    }
}
