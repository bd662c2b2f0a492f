/*
 * Renders a panel of twelve time controls in a row or a column: back and forward steps by month,
 * week, day, hour and minute, a Now button and a play/pause toggle. The day, week and month
 * controls also have sidereal variants. TimeControlButtons derives highlights, labels and
 * long-press targets from activeTimeStep and siderealSource, and wraps every callback so that a
 * locked panel reports onLockedInteraction instead. It provides a palette through
 * LocalTimeControlButtonPalette, which the private buttons read. One remembered flag drives a
 * two-tap confirmation for Now when paused away from the current time. Overlays sized to the panel
 * show the confirmation bubble and a brief play/pause animation.
 */
package com.sollazo.designsystem.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatory.R

import kotlinx.coroutines.delay

import timber.log.Timber

/**
 * Fixed colours used whenever the red filter is off, and the value LocalTimeControlButtonPalette
 * yields when no provider sits above the reader.
 */
val defaultPalette =
    TimeControlButtonPalette(
        panelStartColor = Color(0xFF1A1A2E),
        panelEndColor = Color(0xFF16213E),
        lockTint = Color(0xFFFFA500),
        pausedNowColor = Color(0xFFFFA500),
        atNowColor = Color(0xFFCC3333),
        advancingNowColor = Color(0xFFCCCCCC),
        animationTint = Color.White,
        defaultTextColor = Color.White,
        pressedBackgroundColor = Color(0xFF5A6578),
        highlightedBackgroundColor = Color(0xFF4A5568),
        confirmationBubbleContainerColor = Color(0xEE101421),
        confirmationBubbleTextColor = Color.White,
    )

/**
 * The private buttons and the confirmation bubble read their colours here, and TimeControlButtons
 * provides its chosen palette around them. Being a static local, a change of value recomposes the
 * whole provided subtree rather than tracking individual readers.
 */
val LocalTimeControlButtonPalette = staticCompositionLocalOf { defaultPalette }

/**
 * Bubble label shown while the Now confirmation is pending. Visibility comes entirely from the
 * caller. It scales in from 92% and out to 96% while fading, over 120 ms each way.
 */
@Composable
private fun NowConfirmationPrompt(
    visible: Boolean,
    label: String,
    isVertical: Boolean,
    modifier: Modifier = Modifier,
) {
    val palette = LocalTimeControlButtonPalette.current
    // The caller places the bubble with fixed dp offsets, so these bounds decide how far it
    // extends from that point: 152 to 168 dp wide beside the vertical panel, 184 to 220 dp above
    // the horizontal one.
    val bubbleMinWidth = (if (isVertical) 152 else 184).dp
    val bubbleMaxWidth = (if (isVertical) 168 else 220).dp

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = scaleIn(animationSpec = tween(durationMillis = 120), initialScale = 0.92f) +
            fadeIn(animationSpec = tween(durationMillis = 120)),
        exit = scaleOut(animationSpec = tween(durationMillis = 120), targetScale = 0.96f) +
            fadeOut(animationSpec = tween(durationMillis = 120)),
    ) {
        Surface(
            shape = MaterialTheme.shapes.small,
            color = palette.confirmationBubbleContainerColor,
            contentColor = palette.confirmationBubbleTextColor,
            shadowElevation = 6.dp,
        ) {
            Text(
                text = label,
                modifier =
                    Modifier
                        .widthIn(min = bubbleMinWidth, max = bubbleMaxWidth)
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                color = palette.confirmationBubbleTextColor,
                fontSize = MOTextSizes.textSize12,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Text button used for every step control and for Now. A tap calls onClick, a long press gives
 * haptic feedback and calls onLongClick, and the background reflects press and selection.
 */
@Composable
private fun TimeControlButton(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) {
    // True only between the pointer going down and being released or cancelled; it is written by
    // the onPress handler below.
    var pressed by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    val palette = LocalTimeControlButtonPalette.current
    // Pressed wins over selected, so a highlighted button still switches to the pressed colour
    // while held. With neither, the button is transparent and the panel gradient shows through.
    val background =
        when {
            pressed -> palette.pressedBackgroundColor
            selected -> palette.highlightedBackgroundColor
            else -> Color.Transparent
        }
    // A caller-supplied tint, which Now uses to signal its state, replaces the palette text
    // colour.
    val textColor = tint ?: palette.defaultTextColor

    // pointerInput is keyed on both callbacks, so the gesture detector restarts with the current
    // lambdas when the caller passes new ones. Without the keys, it would keep calling the ones
    // captured first.
    Surface(
        modifier =
            modifier
                .padding(1.dp)
                .pointerInput(onClick, onLongClick) {
                    // onPress runs for every press, and tryAwaitRelease suspends until the pointer
                    // lifts or the gesture is cancelled, so pressed clears either way. onTap fires
                    // only on a short release and onLongPress only after the long-press timeout,
                    // so one gesture invokes at most one of the two callbacks.
                    detectTapGestures(
                        onLongPress = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onLongClick()
                        },
                        onPress = {
                            pressed = true
                            tryAwaitRelease()
                            pressed = false
                        },
                        onTap = {
                            onClick()
                        },
                    )
                }.semantics(mergeDescendants = false) {
                    // The description is attached to the button node itself; mergeDescendants =
                    // false leaves the child Text's semantics unmerged.
                    this.contentDescription = contentDescription
                },
        shape = MaterialTheme.shapes.small,
        color = background,
    ) {
        // The fixed 28 dp height is copied by the lock box and Spacer in TimeControlButtons, so a
        // locked panel keeps the same layout.
        Box(
            modifier = Modifier.fillMaxWidth().height(28.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = label,
                color = textColor,
                fontSize = MOTextSizes.textSize12,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * State and step come from the caller, and every interaction is reported back through the
 * callbacks. The only state kept here is the Now confirmation flag and the playback animation
 * state.
 */
@Composable
fun TimeControlButtons(
    isAtCurrentTime: Boolean,
    activeTimeStep: TimeStep,
    onTimeAdjust: (TimeAdjustment) -> Unit,
    onTimeStepSelected: (TimeStep, TimeStep?) -> Unit,
    onNowClick: () -> Unit,
    modifier: Modifier = Modifier,
    onPlayPauseClick: () -> Unit = {},
    isPlaying: Boolean = true,
    isVertical: Boolean = false,
    siderealSource: TimeStep? = null,
    applyWindowInsetsPadding: Boolean = true,
    showTooltip: Boolean = false,
    onTooltipDismiss: () -> Unit = {},
    onLockedInteraction: () -> Unit = {},
    isLocked: Boolean = false,
    nowConfirmationResetKey: Int = 0,
) {
    // Timber.tag applies to the next log call only, which is why it is repeated before each
    // Timber.d.
    Timber.tag("TimeControlButtons")
    Timber.d("Composed with activeTimeStep=$activeTimeStep, siderealSource=$siderealSource")
    val palette = rememberTimeControlButtonPalette()
    val hapticFeedback = LocalHapticFeedback.current
    // Flag for the two-tap Now flow. It is read through readFlag and cleared through resetFlag by
    // every wrapper below and by three LaunchedEffects.
    val showNowConfirmation = remember { mutableStateOf(false) }
    // Confirmation is needed only when paused away from the current time. For example, isPlaying =
    // false and isAtCurrentTime = false give true, while either playing or being at now gives
    // false.
    val nowNeedsConfirmation = !isPlaying && !isAtCurrentTime
    TimeControlTooltipDialog(showTooltip, onTooltipDismiss)
    // A locked panel stays visible but is dimmed to 40% opacity. Its step controls still take
    // touches and route them to onLockedInteraction.
    val contentAlpha = if (isLocked) 0.4f else 1.0f

    // The wrappers below share one shape. When locked, they call onLockedInteraction instead.
    // Otherwise they first clear any pending Now confirmation, so touching any other control
    // cancels the prompt, and then forward to the caller.
    val adjustTime: (TimeAdjustment) -> Unit = { adjustment ->
        if (isLocked) {
            onLockedInteraction()
        } else {
            resetFlag(showNowConfirmation)
            onTimeAdjust(adjustment)
        }
    }
    val selectTimeStep: (TimeStep, TimeStep?) -> Unit = { step, source ->
        if (isLocked) {
            onLockedInteraction()
        } else {
            resetFlag(showNowConfirmation)
            onTimeStepSelected(step, source)
        }
    }
    // When paused away from the current time, the first tap only arms the flag with a haptic
    // pulse. A second tap while the flag is still set falls into the last branch, which clears it
    // and calls onNowClick. When playing or already at now, a single tap calls onNowClick
    // directly.
    val onNowTap: () -> Unit = {
        if (isLocked) {
            onLockedInteraction()
        } else if (!isPlaying && !isAtCurrentTime && !readFlag(showNowConfirmation)) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            showNowConfirmation.value = true
        } else {
            resetFlag(showNowConfirmation)
            onNowClick()
        }
    }
    val togglePlayback: () -> Unit = {
        if (isLocked) {
            onLockedInteraction()
        } else {
            resetFlag(showNowConfirmation)
            onPlayPauseClick()
        }
    }

    // Sidereal mode is a single step value; siderealSource records which of day, week or month it
    // came from, so the highlight stays on that pair of buttons. Example: SIDEREAL_DAYS with
    // source WEEKS highlights only the week buttons.
    val isSidereal = activeTimeStep == TimeStep.SIDEREAL_DAYS
    val dayHighlighted =
        activeTimeStep == TimeStep.DAYS || (isSidereal && siderealSource == TimeStep.DAYS)
    val weekHighlighted =
        activeTimeStep == TimeStep.WEEKS || (isSidereal && siderealSource == TimeStep.WEEKS)
    val monthHighlighted =
        activeTimeStep == TimeStep.MONTHS || (isSidereal && siderealSource == TimeStep.MONTHS)
    Timber.tag("TimeControlButtons")
    Timber.d(
        "Highlights: day=$dayHighlighted, week=$weekHighlighted, month=$monthHighlighted, siderealSource=$siderealSource",
    )

    // In sidereal mode, all six day, week and month labels switch to their sidereal strings,
    // whatever the source.
    val minusDayLabel = stringResource(if (isSidereal) R.string.m1sd else R.string.m1d)
    val plusDayLabel = stringResource(if (isSidereal) R.string.p1sd else R.string.p1d)
    val minusWeekLabel = stringResource(if (isSidereal) R.string.m1sw else R.string.m1w)
    val plusWeekLabel = stringResource(if (isSidereal) R.string.p1sw else R.string.p1w)
    val minusMonthLabel = stringResource(if (isSidereal) R.string.m1sm else R.string.m1m)
    val plusMonthLabel = stringResource(if (isSidereal) R.string.p1sm else R.string.p1m)

    // Step chosen on long press: switches between the plain step and sidereal days.
    val dayStep =
        if ((isSidereal && siderealSource == TimeStep.DAYS) || (!isSidereal && activeTimeStep != TimeStep.DAYS)) {
            TimeStep.DAYS
        } else {
            TimeStep.SIDEREAL_DAYS
        }
    val weekStep =
        if ((isSidereal && siderealSource == TimeStep.WEEKS) || (!isSidereal && activeTimeStep != TimeStep.WEEKS)) {
            TimeStep.WEEKS
        } else {
            TimeStep.SIDEREAL_DAYS
        }
    val monthStep =
        if ((isSidereal && siderealSource == TimeStep.MONTHS) || (!isSidereal && activeTimeStep != TimeStep.MONTHS)) {
            TimeStep.MONTHS
        } else {
            TimeStep.SIDEREAL_DAYS
        }

    // Chosen by isPlaying, so the description matches the icon the play/pause button currently
    // shows.
    val playPauseDescription =
        stringResource(if (isPlaying) R.string.time_control_pause_time else R.string.time_control_resume_time)
    val nowLabel = stringResource(R.string.Now)
    val confirmNowMessage = stringResource(R.string.TimeControlConfirmNowMessage)
    // Switches to the confirm string while the confirmation is pending, so assistive technology
    // describes the second activation differently from the first.
    val nowDescription =
        stringResource(
            if (readFlag(showNowConfirmation)) R.string.TimeControlConfirmGoToNow else R.string.TimeControlGoToNow,
        )

    // Each change of nowConfirmationResetKey clears a pending confirmation, which lets the caller
    // dismiss the prompt from outside. On first composition it just writes false.
    LaunchedEffect(nowConfirmationResetKey) {
        showNowConfirmation.value = false
    }
    // Keyed on the flag. Setting it true starts a 2000 ms timer that clears it. Clearing it
    // earlier changes the key and cancels the waiting coroutine. This gives a second tap two
    // seconds to confirm.
    LaunchedEffect(showNowConfirmation.value) {
        if (showNowConfirmation.value) {
            delay(2000L)
            showNowConfirmation.value = false
        }
    }
    // Drops a pending confirmation once it no longer applies: when playback resumes, when the time
    // reaches now, or when the panel becomes locked.
    LaunchedEffect(nowNeedsConfirmation, isLocked) {
        if (!nowNeedsConfirmation || isLocked) {
            resetFlag(showNowConfirmation)
        }
    }

    // State for the short centred icon that appears when playback toggles.
    val playbackIconVisible = remember { mutableStateOf(false) }
    val playbackIcon = remember { mutableStateOf<ImageVector>(Icons.Filled.PlayArrow) }
    // Null until the first run of the effect below, so the initial isPlaying value is recorded
    // without animating.
    val previousPlaying = remember { mutableStateOf<Boolean?>(null) }
    // On a change from paused to playing, the icon becomes PlayArrow, shows for 400 ms and hides;
    // from playing to paused, it shows Pause. A further change within those 400 ms restarts the
    // effect, cancelling the pending hide, and the new icon takes over.
    LaunchedEffect(isPlaying) {
        val wasPlaying = previousPlaying.value
        previousPlaying.value = isPlaying
        if (wasPlaying != null && wasPlaying != isPlaying) {
            playbackIcon.value = if (isPlaying) Icons.Filled.PlayArrow else Icons.Filled.Pause
            playbackIconVisible.value = true
            delay(400L)
            playbackIconVisible.value = false
        }
    }

    // Supplies the chosen palette to the private button composables, which read it from the local
    // instead of taking colours as parameters.
    CompositionLocalProvider(LocalTimeControlButtonPalette provides palette) {
        Box(modifier = modifier.alpha(contentAlpha)) {
            // Priority order: a pending confirmation gives the default text colour, then paused,
            // then at the current time, then advancing. So a panel paused at now uses
            // pausedNowColor, not atNowColor.
            val nowTint =
                when {
                    showNowConfirmation.value -> palette.defaultTextColor
                    !isPlaying -> palette.pausedNowColor
                    isAtCurrentTime -> palette.atNowColor
                    else -> palette.advancingNowColor
                }
            // The vertical layout stacks the plus controls from month down to minute, then Now and
            // play/pause, then the minus controls from minute down to month. The larger steps sit
            // at both ends.
            if (isVertical) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(palette.panelStartColor, palette.panelEndColor),
                                ),
                            ).padding(vertical = 4.dp),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TimeControlButton(
                        label = plusMonthLabel,
                        selected = monthHighlighted,
                        onClick = { adjustTime(TimeAdjustment.PlusMonth) },
                        onLongClick = {
                            selectTimeStep(monthStep, pickTimeStepForLock(isSidereal, monthStep, TimeStep.MONTHS))
                        },
                        contentDescription = stringResource(R.string.TimeControlForwardMonth),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    TimeControlButton(
                        label = plusWeekLabel,
                        selected = weekHighlighted,
                        onClick = { adjustTime(TimeAdjustment.PlusWeek) },
                        onLongClick = {
                            selectTimeStep(weekStep, pickTimeStepForLock(isSidereal, weekStep, TimeStep.WEEKS))
                        },
                        contentDescription = stringResource(R.string.TimeControlForwardWeek),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    TimeControlButton(
                        label = plusDayLabel,
                        selected = dayHighlighted,
                        onClick = { adjustTime(TimeAdjustment.PlusDay) },
                        onLongClick = {
                            selectTimeStep(dayStep, pickTimeStepForLock(isSidereal, dayStep, TimeStep.DAYS))
                        },
                        contentDescription = stringResource(R.string.TimeControlForwardDay),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    TimeControlButton(
                        label = stringResource(R.string.p1h),
                        selected = activeTimeStep == TimeStep.HOURS,
                        onClick = { adjustTime(TimeAdjustment.PlusHour) },
                        onLongClick = { selectTimeStep(TimeStep.HOURS, null) },
                        contentDescription = stringResource(R.string.TimeControlForwardHour),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    TimeControlButton(
                        label = stringResource(R.string.p1min),
                        selected = activeTimeStep == TimeStep.MINUTES,
                        onClick = { adjustTime(TimeAdjustment.PlusMinute) },
                        onLongClick = { selectTimeStep(TimeStep.MINUTES, null) },
                        contentDescription = stringResource(R.string.TimeControlForwardMinute),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // When locked, Now is replaced by a lock icon of the same 28 dp height and
                    // play/pause by a Spacer. This keeps twelve slots, so the other controls and
                    // the bubble offset stay in place.
                    if (isLocked) {
                        Box(
                            modifier = Modifier.fillMaxWidth().height(28.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Lock,
                                contentDescription = stringResource(R.string.TimeControlGoToNow),
                                modifier = Modifier.size(16.dp),
                                tint = palette.lockTint,
                            )
                        }
                    } else {
                        // A long press on Now toggles playback.
                        TimeControlButton(
                            label = nowLabel,
                            selected = readFlag(showNowConfirmation),
                            onClick = onNowTap,
                            onLongClick = togglePlayback,
                            contentDescription = nowDescription,
                            modifier = Modifier.fillMaxWidth(),
                            tint = nowTint,
                        )
                    }
                    if (isLocked) {
                        Spacer(modifier = Modifier.fillMaxWidth().height(28.dp))
                    } else {
                        TimeControlIconButton(
                            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            onClick = togglePlayback,
                            contentDescription = playPauseDescription,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    TimeControlButton(
                        label = stringResource(R.string.m1min),
                        selected = activeTimeStep == TimeStep.MINUTES,
                        onClick = { adjustTime(TimeAdjustment.MinusMinute) },
                        onLongClick = { selectTimeStep(TimeStep.MINUTES, null) },
                        contentDescription = stringResource(R.string.TimeControlBackMinute),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    TimeControlButton(
                        label = stringResource(R.string.m1h),
                        selected = activeTimeStep == TimeStep.HOURS,
                        onClick = { adjustTime(TimeAdjustment.MinusHour) },
                        onLongClick = { selectTimeStep(TimeStep.HOURS, null) },
                        contentDescription = stringResource(R.string.TimeControlBackHour),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    TimeControlButton(
                        label = minusDayLabel,
                        selected = dayHighlighted,
                        onClick = { adjustTime(TimeAdjustment.MinusDay) },
                        onLongClick = {
                            selectTimeStep(dayStep, pickTimeStepForLock(isSidereal, dayStep, TimeStep.DAYS))
                        },
                        contentDescription = stringResource(R.string.TimeControlBackDay),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    TimeControlButton(
                        label = minusWeekLabel,
                        selected = weekHighlighted,
                        onClick = { adjustTime(TimeAdjustment.MinusWeek) },
                        onLongClick = {
                            selectTimeStep(weekStep, pickTimeStepForLock(isSidereal, weekStep, TimeStep.WEEKS))
                        },
                        contentDescription = stringResource(R.string.TimeControlBackWeek),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    TimeControlButton(
                        label = minusMonthLabel,
                        selected = monthHighlighted,
                        onClick = { adjustTime(TimeAdjustment.MinusMonth) },
                        onLongClick = {
                            selectTimeStep(monthStep, pickTimeStepForLock(isSidereal, monthStep, TimeStep.MONTHS))
                        },
                        contentDescription = stringResource(R.string.TimeControlBackMonth),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            } else {
                // The horizontal layout runs minus month to minus minute, Now, play/pause, then
                // plus minute to plus month, and weight(1f) on each of the twelve children gives
                // equal widths. The optional navigation-bar padding comes before the background,
                // so the gradient does not paint the inset area.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .then(if (applyWindowInsetsPadding) Modifier.navigationBarsPadding() else Modifier)
                            .background(
                                Brush.horizontalGradient(
                                    colors = listOf(palette.panelStartColor, palette.panelEndColor),
                                ),
                            ),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TimeControlButton(
                        label = minusMonthLabel,
                        selected = monthHighlighted,
                        onClick = { adjustTime(TimeAdjustment.MinusMonth) },
                        onLongClick = {
                            selectTimeStep(monthStep, pickTimeStepForLock(isSidereal, monthStep, TimeStep.MONTHS))
                        },
                        contentDescription = stringResource(R.string.TimeControlBackMonth),
                        modifier = Modifier.weight(1f),
                    )
                    TimeControlButton(
                        label = minusWeekLabel,
                        selected = weekHighlighted,
                        onClick = { adjustTime(TimeAdjustment.MinusWeek) },
                        onLongClick = {
                            selectTimeStep(weekStep, pickTimeStepForLock(isSidereal, weekStep, TimeStep.WEEKS))
                        },
                        contentDescription = stringResource(R.string.TimeControlBackWeek),
                        modifier = Modifier.weight(1f),
                    )
                    TimeControlButton(
                        label = minusDayLabel,
                        selected = dayHighlighted,
                        onClick = { adjustTime(TimeAdjustment.MinusDay) },
                        onLongClick = {
                            selectTimeStep(dayStep, pickTimeStepForLock(isSidereal, dayStep, TimeStep.DAYS))
                        },
                        contentDescription = stringResource(R.string.TimeControlBackDay),
                        modifier = Modifier.weight(1f),
                    )
                    TimeControlButton(
                        label = stringResource(R.string.m1h),
                        selected = activeTimeStep == TimeStep.HOURS,
                        onClick = { adjustTime(TimeAdjustment.MinusHour) },
                        onLongClick = { selectTimeStep(TimeStep.HOURS, null) },
                        contentDescription = stringResource(R.string.TimeControlBackHour),
                        modifier = Modifier.weight(1f),
                    )
                    TimeControlButton(
                        label = stringResource(R.string.m1min),
                        selected = activeTimeStep == TimeStep.MINUTES,
                        onClick = { adjustTime(TimeAdjustment.MinusMinute) },
                        onLongClick = { selectTimeStep(TimeStep.MINUTES, null) },
                        contentDescription = stringResource(R.string.TimeControlBackMinute),
                        modifier = Modifier.weight(1f),
                    )
                    // Same locked substitution as in the vertical layout, using weight so the slot
                    // keeps its twelfth of the width.
                    if (isLocked) {
                        Box(
                            modifier = Modifier.weight(1f).height(28.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Lock,
                                contentDescription = stringResource(R.string.TimeControlGoToNow),
                                modifier = Modifier.size(16.dp),
                                tint = palette.lockTint,
                            )
                        }
                    } else {
                        // A long press on Now toggles playback.
                        TimeControlButton(
                            label = nowLabel,
                            selected = readFlag(showNowConfirmation),
                            onClick = onNowTap,
                            onLongClick = togglePlayback,
                            contentDescription = nowDescription,
                            modifier = Modifier.weight(1f),
                            tint = nowTint,
                        )
                    }
                    if (isLocked) {
                        Spacer(modifier = Modifier.weight(1f).height(28.dp))
                    } else {
                        TimeControlIconButton(
                            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            onClick = togglePlayback,
                            contentDescription = playPauseDescription,
                            modifier = Modifier.weight(1f),
                        )
                    }
                    TimeControlButton(
                        label = stringResource(R.string.p1min),
                        selected = activeTimeStep == TimeStep.MINUTES,
                        onClick = { adjustTime(TimeAdjustment.PlusMinute) },
                        onLongClick = { selectTimeStep(TimeStep.MINUTES, null) },
                        contentDescription = stringResource(R.string.TimeControlForwardMinute),
                        modifier = Modifier.weight(1f),
                    )
                    TimeControlButton(
                        label = stringResource(R.string.p1h),
                        selected = activeTimeStep == TimeStep.HOURS,
                        onClick = { adjustTime(TimeAdjustment.PlusHour) },
                        onLongClick = { selectTimeStep(TimeStep.HOURS, null) },
                        contentDescription = stringResource(R.string.TimeControlForwardHour),
                        modifier = Modifier.weight(1f),
                    )
                    TimeControlButton(
                        label = plusDayLabel,
                        selected = dayHighlighted,
                        onClick = { adjustTime(TimeAdjustment.PlusDay) },
                        onLongClick = {
                            selectTimeStep(dayStep, pickTimeStepForLock(isSidereal, dayStep, TimeStep.DAYS))
                        },
                        contentDescription = stringResource(R.string.TimeControlForwardDay),
                        modifier = Modifier.weight(1f),
                    )
                    TimeControlButton(
                        label = plusWeekLabel,
                        selected = weekHighlighted,
                        onClick = { adjustTime(TimeAdjustment.PlusWeek) },
                        onLongClick = {
                            selectTimeStep(weekStep, pickTimeStepForLock(isSidereal, weekStep, TimeStep.WEEKS))
                        },
                        contentDescription = stringResource(R.string.TimeControlForwardWeek),
                        modifier = Modifier.weight(1f),
                    )
                    TimeControlButton(
                        label = plusMonthLabel,
                        selected = monthHighlighted,
                        onClick = { adjustTime(TimeAdjustment.PlusMonth) },
                        onLongClick = {
                            selectTimeStep(monthStep, pickTimeStepForLock(isSidereal, monthStep, TimeStep.MONTHS))
                        },
                        contentDescription = stringResource(R.string.TimeControlForwardMonth),
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            // Overlay sized to the panel after the panel is measured, so it adds no size of its
            // own. Its maxWidth and maxHeight are the panel's dimensions, used to place the
            // bubble.
            BoxWithConstraints(modifier = Modifier.matchParentSize()) {
                // 11/24 is the centre of the Now button, the sixth of twelve evenly spaced controls.
                val promptModifier =
                    if (isVertical) {
                        // The bubble sits 176 dp left of the panel, outside its bounds, with its
                        // top 17 dp above the Now centre. For a 720 dp tall panel, y = 720 × 11/24
                        // − 17 = 313 dp.
                        Modifier
                            .align(Alignment.TopStart)
                            .offset(x = (-176).dp, y = maxHeight * 0.45833334f - 17.dp)
                    } else {
                        // The bubble sits 42 dp above the panel, with its left edge 102 dp left of
                        // the Now centre. For a 480 dp wide panel, x = 480 × 11/24 − 102 = 118 dp.
                        Modifier
                            .align(Alignment.TopStart)
                            .offset(x = maxWidth * 0.45833334f - 102.dp, y = (-42).dp)
                    }
                NowConfirmationPrompt(readFlag(showNowConfirmation), confirmNowMessage, isVertical, promptModifier)
            }
            // Second overlay, centred over the panel, for the playback animation. Its icon has no
            // content description because the play/pause button already carries one.
            Box(
                modifier = Modifier.matchParentSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The icon enters scaling up from half size and exits growing to double size, each
                // with a 400 ms fade. The exit starts after the effect has kept it visible for 400
                // ms.
                AnimatedVisibility(
                    visible = playbackIconVisible.value,
                    enter = scaleIn(animationSpec = tween(durationMillis = 400), initialScale = 0.5f) +
                        fadeIn(animationSpec = tween(durationMillis = 400)),
                    exit = scaleOut(animationSpec = tween(durationMillis = 400), targetScale = 2.0f) +
                        fadeOut(animationSpec = tween(durationMillis = 400)),
                ) {
                    Icon(
                        imageVector = playbackIcon.value,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = palette.animationTint,
                    )
                }
            }
        }
    }
}

/**
 * Icon-only counterpart of TimeControlButton, used for play/pause. It shows the pressed background
 * but has no selected state and no long-press action.
 */
@Composable
private fun TimeControlIconButton(
    imageVector: ImageVector,
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    var pressed by remember { mutableStateOf(false) }
    val palette = LocalTimeControlButtonPalette.current
    val background = if (pressed) palette.pressedBackgroundColor else Color.Transparent

    Surface(
        modifier =
            modifier
                .padding(1.dp)
                .pointerInput(onClick) {
                    // Keyed on onClick alone, since that is the only callback this detector calls.
                    detectTapGestures(
                        onPress = {
                            pressed = true
                            tryAwaitRelease()
                            pressed = false
                        },
                        onTap = {
                            onClick()
                        },
                    )
                }.semantics(mergeDescendants = false) {
                    this.contentDescription = contentDescription
                },
        shape = MaterialTheme.shapes.small,
        color = background,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().height(28.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                tint = palette.defaultTextColor,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

/**
 * With the red filter on, maps every palette slot onto the current MaterialTheme colour scheme,
 * building a new palette on each call. Otherwise it returns defaultPalette.
 */
@Composable
private fun rememberTimeControlButtonPalette(): TimeControlButtonPalette =
    if (LocalRedFilterState.current.enabled) {
        TimeControlButtonPalette(
            panelStartColor = MaterialTheme.colorScheme.primary,
            panelEndColor = MaterialTheme.colorScheme.secondary,
            lockTint = MaterialTheme.colorScheme.tertiary,
            pausedNowColor = MaterialTheme.colorScheme.tertiary,
            atNowColor = MaterialTheme.colorScheme.tertiary,
            advancingNowColor = MaterialTheme.colorScheme.surface,
            animationTint = MaterialTheme.colorScheme.tertiary,
            defaultTextColor = MaterialTheme.colorScheme.tertiary,
            pressedBackgroundColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.9f),
            highlightedBackgroundColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.96f),
            confirmationBubbleContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.98f),
            confirmationBubbleTextColor = MaterialTheme.colorScheme.tertiary,
        )
    } else {
        defaultPalette
    }

/**
 * Paused at the current time with minutes selected, so Now takes the paused colour and needs no
 * confirmation.
 */
@Preview
@Composable
private fun TimeControlButtonsAtNowPreview() {
    MOTheme {
        TimeControlButtons(
            isAtCurrentTime = true,
            activeTimeStep = TimeStep.MINUTES,
            onTimeAdjust = {},
            onTimeStepSelected = { _, _ -> },
            onNowClick = {},
            isPlaying = false,
        )
    }
}

/**
 * Paused away from now with days selected: the case where Now needs a confirming second tap.
 */
@Preview
@Composable
private fun TimeControlButtonsPausedPreview() {
    MOTheme {
        TimeControlButtons(
            isAtCurrentTime = false,
            activeTimeStep = TimeStep.DAYS,
            onTimeAdjust = {},
            onTimeStepSelected = { _, _ -> },
            onNowClick = {},
            isPlaying = false,
        )
    }
}

/**
 * Default arguments: playing at now, horizontal layout, unlocked.
 */
@Preview
@Composable
private fun TimeControlButtonsPreview() {
    MOTheme {
        TimeControlButtons(
            isAtCurrentTime = true,
            activeTimeStep = TimeStep.MINUTES,
            onTimeAdjust = {},
            onTimeStepSelected = { _, _ -> },
            onNowClick = {},
        )
    }
}

/**
 * Chooses the siderealSource to report with a long-press step change. It returns the given source
 * when the panel is already sidereal or the new step is sidereal, and null otherwise. Example:
 * from active DAYS, the day press sends SIDEREAL_DAYS with source DAYS. From SIDEREAL_DAYS via
 * DAYS, it sends DAYS and still source DAYS, because isSidereal is true.
 */
fun pickTimeStepForLock(
    isSidereal: Boolean,
    step: TimeStep,
    siderealSource: TimeStep?,
): TimeStep? = if (isSidereal || step == TimeStep.SIDEREAL_DAYS) siderealSource else null

/**
 * Returns the flag's current value; when called during composition, the caller is subscribed to
 * its changes.
 */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing false when the flag is already false leaves the state unchanged, because mutableStateOf
 * compares with structural equality by default.
 */
fun resetFlag(state: MutableState<Boolean>) {
    state.value = false
}
