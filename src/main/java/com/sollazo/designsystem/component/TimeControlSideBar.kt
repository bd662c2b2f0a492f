/*
 * Builds a full-height vertical side bar: an optional 35 dp slider column followed by a 64 dp
 * button column, each fed by the caller's parameters, often under different names. Every slider
 * callback first increments the local currentIndex and then calls the caller's handler. That
 * counter is passed to the buttons as nowConfirmationResetKey, so any slider interaction changes a
 * key the buttons receive. Each column can report its root bounds through an optional callback and
 * register an optional BringIntoViewRequester. The minValue flag drives both the slider's
 * isTimePresent and the buttons' isLocked.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep

@Composable
fun TimeControlSideBar(
    timeStep: TimeStep,
    isActive: Boolean,
    label: String,
    onTimeChange: (TimeAdjustment) -> Unit,
    onStepChange: (TimeStep, TimeStep) -> Unit,
    onPlay: () -> Unit,
    onSeek: (newValue: Float, min: Float, max: Float) -> Unit,
    modifier: Modifier = Modifier,
    onReset: () -> Unit = {},
    expanded: Boolean = true,
    pendingStep: TimeStep? = null,
    enabled: Boolean = false,
    onBackClick: () -> Unit = {},
    onForwardClick: () -> Unit = {},
    onNowClick: () -> Unit = {},
    onSeekEnd: () -> Unit = {},
    showTicks: Boolean = true,
    visible: Boolean = false,
    onValueChange: (Float) -> Unit = {},
    minValue: Boolean = false,
    onRectChange: ((Rect) -> Unit)? = null,
    onRectChangeSecond: ((Rect) -> Unit)? = null,
    firstRequester: BringIntoViewRequester? = null,
    secondRequester: BringIntoViewRequester? = null,
    scale: Float = 1f,
    onIndexChange: (Int) -> Unit = {},
    index: Int = 0,
    count: Int = 1,
    secondaryLabel: String = ""
) {
    // Bumped on every slider interaction and handed to the buttons.
    var currentIndex by remember { mutableIntStateOf(0) }
    // 99 dp is the 35 dp slider column plus the 64 dp button column; without ticks only the button
    // column is drawn.
    val width = if (showTicks) 99.dp else 64.dp
    // Both gradient stops use scale as their alpha, so scale = 1 draws opaque colours and 0.5
    // draws them half transparent; the same scale is also passed to the slider as
    // timelapseMultiplier.
    val gradient = Brush.verticalGradient(
        colors = listOf(
            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = scale),
            MaterialTheme.colorScheme.surface.copy(
                alpha = scale
            )
        )
    )
    // Only the end and bottom safe-drawing insets are applied, and because the padding comes
    // before width, the insets are added outside the 99 or 64 dp rather than taken from it.
    Row(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.End + WindowInsetsSides.Bottom))
            .fillMaxHeight()
            .width(width)
            .background(gradient),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showTicks is false this column is not composed, so onRectChange, firstRequester and
        // every slider callback go unused.
        if (showTicks) {
            Column(
                modifier = (if (onRectChange != null) {
                    Modifier.onGloballyPositioned {
                        // Runs after each layout pass that places this column, reporting its
                        // bounds relative to the composition root.
                        onRectChange(it.boundsInRoot())
                    }
                } else {
                    Modifier
                })
                    .then(if (firstRequester != null) Modifier.bringIntoViewRequester(firstRequester) else Modifier)
                    .fillMaxHeight()
                    .width(35.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Parameters are renamed on the way in: onNowClick serves as onMoreClick,
                // onSeekEnd as onLessClick, onValueChange as onMultiplierChange, onIndexChange as
                // onTimelapseStep, while index and count become timelapseSpeed and
                // timelapseDirection.
                TimeSliderWithButtons(
                    step = timeStep,
                    currentTimeDescription = label,
                    onMoreClick = {
                        currentIndex++
                        onNowClick()
                    },
                    onChange = { newValue, min, max ->
                        currentIndex++
                        onSeek(newValue, min, max)
                    },
                    onLessClick = {
                        currentIndex++
                        onSeekEnd()
                    },
                    isVertical = true,
                    isTimelapseActive = visible,
                    onMultiplierChange = {
                        currentIndex++
                        onValueChange(it)
                    },
                    isTimePresent = minValue,
                    timelapseMultiplier = scale,
                    onTimelapseStep = {
                        currentIndex++
                        onIndexChange(it)
                    },
                    timelapseSpeed = index,
                    timelapseDirection = count,
                    currentTimeFuture = secondaryLabel
                )
            }
        }

        // This column is always composed, whatever showTicks is.
        Column(
            modifier = (if (onRectChangeSecond != null) {
                Modifier.onGloballyPositioned {
                    onRectChangeSecond(it.boundsInRoot())
                }
            } else {
                Modifier
            })
                .then(if (secondRequester != null) Modifier.bringIntoViewRequester(secondRequester) else Modifier)
                .fillMaxHeight()
                .width(64.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null source is replaced by the chosen step, so onStepChange always gets two
            // non-null values; for example (step, null) arrives as (step, step). The button names
            // also differ from this function's: onPlay is the now action, onReset the play/pause
            // action, expanded is isPlaying, pendingStep is siderealSource, enabled is
            // showTooltip, and onBackClick and onForwardClick handle tooltip dismissal and locked
            // interaction.
            TimeControlButtons(
                isAtCurrentTime = isActive,
                activeTimeStep = timeStep,
                onTimeAdjust = onTimeChange,
                onTimeStepSelected = { step, source -> onStepChange(step, source ?: step) },
                onNowClick = onPlay,
                onPlayPauseClick = onReset,
                isPlaying = expanded,
                isVertical = true,
                siderealSource = pendingStep,
                showTooltip = enabled,
                onTooltipDismiss = onBackClick,
                onLockedInteraction = onForwardClick,
                isLocked = minValue,
                nowConfirmationResetKey = currentIndex
            )
        }

    }
}
