/*
 * Lays out a time slider between two timelapse step buttons, stacked in a column when vertical and
 * in a row otherwise, and passes most of its parameters straight through to TimeSlider. Each
 * TimelapseButton reports a step direction, 1 forward or -1 rewind, through onTimelapseStep once
 * on touch down and again on a timer while the finger stays down. The button's pressed flag is
 * state shared by two parts: its gesture handler sets and clears it, and a LaunchedEffect keyed on
 * it runs the repeat loop. Colors switch to theme colors when the red filter state is enabled.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardDoubleArrowDown
import androidx.compose.material.icons.filled.KeyboardDoubleArrowLeft
import androidx.compose.material.icons.filled.KeyboardDoubleArrowRight
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.domain.model.TimeStep
import kotlinx.coroutines.delay

/**
 * The caller owns the timelapse state, and this composable only works out each button's highlight
 * from it. A button lights up only when timelapse is active, timelapseDirection matches that
 * button's direction and timelapseSpeed is above zero. For example, active with direction 1 and
 * speed 2 highlights only the forward button, and speed 0 highlights neither. Button presses go to
 * onTimelapseStep, while onMultiplierChange goes only to the slider.
 */
@Composable
fun TimeSliderWithButtons(
    step: TimeStep,
    currentTimeDescription: String,
    onMoreClick: () -> Unit,
    onChange: (Float, Float, Float) -> Unit,
    onLessClick: () -> Unit,
    modifier: Modifier = Modifier,
    futureTimeButtons: Map<TimeStep, Boolean> = mapOf(
        TimeStep.HOURS to true,
        TimeStep.DAYS to true,
        TimeStep.WEEKS to true,
        TimeStep.MONTHS to true,
        TimeStep.MINUTES to true,
        TimeStep.SIDEREAL_DAYS to true,
    ),
    isVertical: Boolean = false,
    isTimelapseActive: Boolean = false,
    onMultiplierChange: (Float) -> Unit = {},
    isTimePresent: Boolean = false,
    timelapseMultiplier: Float = 1f,
    onTimelapseStep: (Int) -> Unit = {},
    timelapseSpeed: Int = 0,
    timelapseDirection: Int = 1,
    currentTimeFuture: String = ""
) {
    // The vertical layout puts forward on top and rewind at the bottom. The horizontal layout puts
    // rewind on the left and forward on the right.
    if (isVertical) {
        // The two buttons keep a fixed 42 dp height, and the slider's weight(1f) takes the height
        // that remains. TimeSlider takes its arguments by position, so reordering them here or in
        // its signature could silently mismatch values of the same type, such as the Boolean
        // flags.
        Column(
            modifier = modifier.fillMaxHeight()
        ) {
            // Top timelapse button (forward)
            TimelapseButton(
                direction = 1,
                isVertical = true,
                isTimelapseActive = isTimelapseActive && timelapseDirection == 1 && timelapseSpeed > 0,
                isTimePresent = isTimePresent,
                timelapseMultiplier = timelapseMultiplier,
                onMultiplierChange = onTimelapseStep,
                enabled = true,
                modifier = Modifier.fillMaxWidth().height(42.dp)
            )

            // Middle slider (vertical)
            TimeSlider(
                step,
                currentTimeDescription,
                onMoreClick,
                onChange,
                onLessClick,
                Modifier.weight(1f),
                futureTimeButtons,
                true,
                isTimelapseActive,
                onMultiplierChange,
                isTimePresent,
                timelapseMultiplier,
                timelapseSpeed,
                timelapseDirection,
                currentTimeFuture
            )

            // Bottom timelapse button (rewind)
            TimelapseButton(
                direction = -1,
                isVertical = true,
                isTimelapseActive = isTimelapseActive && timelapseDirection == -1 && timelapseSpeed > 0,
                isTimePresent = isTimePresent,
                timelapseMultiplier = timelapseMultiplier,
                onMultiplierChange = onTimelapseStep,
                enabled = true,
                modifier = Modifier.fillMaxWidth().height(42.dp)
            )
        }
    } else {
        // The row has a fixed height of 40 dp, each button is 42 dp wide, and the slider's
        // weight(1f, true) fills the width between them.
        Row(
            modifier = modifier.fillMaxWidth().height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left timelapse button (rewind)
            TimelapseButton(
                direction = -1,
                isVertical = false,
                isTimelapseActive = isTimelapseActive && timelapseDirection == -1 && timelapseSpeed > 0,
                isTimePresent = isTimePresent,
                timelapseMultiplier = timelapseMultiplier,
                onMultiplierChange = onTimelapseStep,
                enabled = true,
                modifier = Modifier.width(42.dp).fillMaxHeight()
            )

            // Main slider
            TimeSlider(
                step,
                currentTimeDescription,
                onMoreClick,
                onChange,
                onLessClick,
                Modifier.weight(1f, true).fillMaxHeight(),
                futureTimeButtons,
                false,
                isTimelapseActive,
                onMultiplierChange,
                isTimePresent,
                timelapseMultiplier,
                timelapseSpeed,
                timelapseDirection,
                currentTimeFuture
            )

            // Right timelapse button (forward)
            TimelapseButton(
                direction = 1,
                isVertical = false,
                isTimelapseActive = isTimelapseActive && timelapseDirection == 1 && timelapseSpeed > 0,
                isTimePresent = isTimePresent,
                timelapseMultiplier = timelapseMultiplier,
                onMultiplierChange = onTimelapseStep,
                enabled = true,
                modifier = Modifier.width(42.dp).fillMaxHeight()
            )
        }
    }
}

@Preview
@Composable
private fun TimeSliderWithButtonsPreview() {
    MOTheme {
        TimeSliderWithButtons(
            step = TimeStep.HOURS,
            currentTimeDescription = "12:00",
            onMoreClick = { },
            onChange = { _, _, _ -> },
            onLessClick = { },
            currentTimeFuture = "+2 Stunden"
        )
    }
}

/**
 * Timelapse is active with direction 1 and speed 2, so only the forward button, on the right in
 * this horizontal layout, shows the highlight color.
 */
@Preview
@Composable
private fun TimeSliderWithButtonsTimelapsingPreview() {
    MOTheme {
        TimeSliderWithButtons(
            step = TimeStep.DAYS,
            currentTimeDescription = "Today 15:30",
            onMoreClick = { },
            onChange = { _, _, _ -> },
            onLessClick = { },
            isTimelapseActive = true, // Timelapse active
            timelapseSpeed = 2,
            timelapseDirection = 1,
            currentTimeFuture = "+2 Tage"
        )
    }
}

/**
 * A press sends one step right away. If the press is held, a long-press haptic fires after 500 ms
 * and further steps follow every 400 ms, so a 1.8 s hold sends steps at 0, 900, 1300 and 1700 ms.
 * When isTimePresent is true, the button is drawn at 40% opacity and ignores touches.
 */
@Composable
private fun TimelapseButton(
    direction: Int, // 1 for forward, -1 for rewind
    isVertical: Boolean, // true for top/bottom, false for left/right
    isTimelapseActive: Boolean,
    isTimePresent: Boolean,
    timelapseMultiplier: Float,
    onMultiplierChange: (Int) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    val hapticFeedback = LocalHapticFeedback.current
    // The gesture handler and the repeat loop outlive recompositions, so they read the callback
    // through this updated state instead of the lambda captured when they started.
    val updatedOnMultiplierChange by rememberUpdatedState(onMultiplierChange)
    // Only the pointer handler writes this flag. It is read by the icon color and used as the
    // LaunchedEffect key, so each press and each release restarts the repeat effect.
    var pressed by remember { mutableStateOf(false) }
    val isRedFilterActive = LocalRedFilterState.current.enabled

    // The priority runs pressed, then active timelapse, then time present, then idle. Pressed and
    // active share one color, so holding a button looks the same as that button being the running
    // direction.
    val iconColor = if (pressed) {
        if (isRedFilterActive) MaterialTheme.colorScheme.onSurface else Color(0xFF00BFFF)
    } else if (isTimelapseActive) {
        if (isRedFilterActive) MaterialTheme.colorScheme.onSurface else Color(0xFF00BFFF)
    } else if (isTimePresent) {
        if (isRedFilterActive) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f) else Color(0xFF444444)
    } else {
        if (isRedFilterActive) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFF666666)
    }
    val backgroundColor = if (isRedFilterActive) MaterialTheme.colorScheme.surface else Color(0xFF1E1E2E)
    val panelColor = if (isRedFilterActive) MaterialTheme.colorScheme.surfaceVariant else Color(0xFF252535)
    val borderColor = if (isRedFilterActive) {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.72f)
    } else {
        Color(0x80FFFFFF)
    }

    // Arrow content with a11y support
    val arrowIcon = if (isVertical) {
        if (direction == 1) Icons.Default.KeyboardDoubleArrowUp else Icons.Default.KeyboardDoubleArrowDown
    } else {
        // Only -1 selects the left arrow, so any other direction value gets the right arrow in the
        // horizontal layout. In the vertical layout only 1 selects the up arrow.
        if (direction == -1) Icons.Default.KeyboardDoubleArrowLeft else Icons.Default.KeyboardDoubleArrowRight
    }

    // While held: after an initial delay, repeat the step every 400 ms
    LaunchedEffect(pressed) {
        // On release the key changes to false, which cancels the running loop during its delay and
        // restarts this block, which then exits here.
        if (!pressed || isTimePresent) return@LaunchedEffect
        // The gesture handler already sent the first step on touch down, so this wait keeps a
        // short tap from producing a second step.
        delay(500)
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        while (pressed) {
            delay(400)
            // This is checked again after the delay because pressed may have been cleared during
            // it, which keeps a step from being sent after release before the restart cancels this
            // loop.
            if (pressed) {
                updatedOnMultiplierChange(direction)
                hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentTick)
            }
        }
    }

    Box(
        modifier = modifier
            .alpha(if (isTimePresent) 0.4f else 1f)
            .pointerInput(isTimePresent) {
                // A restart cancels any gesture in progress, so no press is still held here.
                pressed = false
                // When time is present, no gesture loop is installed, so touches on the button do
                // nothing.
                if (!isTimePresent) {
                    awaitEachGesture {
                        // requireUnconsumed = false lets a press register even if another handler
                        // already consumed the down event. Nothing in this handler consumes events
                        // either.
                        awaitFirstDown(requireUnconsumed = false)
                        pressed = true
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentTick)

                        // Apply first step immediately so short taps also count
                        updatedOnMultiplierChange(direction)

                        // Wait until every pointer is released
                        while (true) {
                            // This reads events on the Main pass and keeps waiting while any
                            // pointer is still down, so lifting a second finger does not end the
                            // hold.
                            val event = awaitPointerEvent(PointerEventPass.Main)
                            if (event.changes.none { it.pressed }) {
                                pressed = false
                                break
                            }
                        }
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            val cornerRadius = CornerRadius(8.dp.toPx())
            val inset = 2.dp.toPx()
            // The multiplier is clamped to 0..1 and used as the alpha of all three layers. The
            // default 1f draws them fully, 0.5f draws them at half, and values above 1 draw as 1.
            // The icon sits outside the Canvas, so only the Box alpha fades it.
            val drawAlpha = timelapseMultiplier.coerceIn(0f, 1f)

            // The layers are drawn back to front: the filled background, then the inset gradient
            // panel, then the outline.
            drawRoundRect(
                color = backgroundColor,
                cornerRadius = cornerRadius,
                alpha = drawAlpha
            )

            // Inner panel shaded towards the slider side
            val panelBrush = if (isVertical) {
                // For example, the top forward button runs from the background color at its top to
                // the panel color at its bottom edge, next to the slider.
                Brush.verticalGradient(
                    if (direction == 1) listOf(backgroundColor, panelColor) else listOf(panelColor, backgroundColor)
                )
            } else {
                Brush.horizontalGradient(
                    if (direction == -1) listOf(backgroundColor, panelColor) else listOf(panelColor, backgroundColor)
                )
            }
            // The panel is inset 2 dp on every side, so a 42 by 40 dp button gets a 38 by 36 dp
            // panel. Its corner radius shrinks by the same 2 dp, from 8 to 6, so the inner curve
            // stays parallel to the outer one.
            drawRoundRect(
                brush = panelBrush,
                topLeft = Offset(inset, inset),
                size = Size(size.width - 2 * inset, size.height - 2 * inset),
                cornerRadius = CornerRadius(cornerRadius.x - inset),
                alpha = drawAlpha
            )

            drawRoundRect(
                color = borderColor,
                cornerRadius = cornerRadius,
                style = Stroke(width = 1.dp.toPx()),
                alpha = drawAlpha
            )
        }

        // Any direction other than 1 is announced as rewind, which matches how the vertical arrow
        // treats it.
        val contentDescription = if (direction == 1) "Timelapse forward" else "Timelapse rewind"

        Icon(
            imageVector = arrowIcon,
            contentDescription = contentDescription,
            modifier = Modifier.size(16.dp),
            tint = iconColor
        )
    }
}
