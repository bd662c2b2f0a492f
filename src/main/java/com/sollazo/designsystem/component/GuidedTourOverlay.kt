/*
 * Draws a full-screen guided-tour layer that dims everything, cuts an animated rounded hole around
 * the current step's target and places a tooltip card with the step text and navigation buttons
 * above or below that hole. The caller owns the step index and visibility through GuidedTourState
 * and moves them with the onNext, onPrevious and onDismiss callbacks, which this code only
 * invokes. Target bounds are treated as root coordinates and shifted by the overlay's own root
 * bounds, measured on layout, before being animated. The tooltip's measured height feeds back into
 * the next placement pass, starting from a 220dp guess for each step.
 */
package com.sollazo.designsystem.component

import androidx.compose.animation.core.animateRectAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.mobileobservatory.R
import java.util.Locale

/**
 * Renders nothing at all, and blocks no touches, unless the tour is visible and the current index
 * points at an existing step.
 */
@Composable
fun GuidedTourOverlay(
    state: GuidedTourState,
    steps: List<TourStep>,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (!state.isVisible || steps.isEmpty()) return

    // An out-of-range index, for example 5 with three steps, returns quietly instead of throwing.
    val currentStep = steps.getOrNull(state.currentStep) ?: return
    val spotlightBounds = currentStep.targetBounds
    // With a single step both flags are true, so Back is hidden and the main button reads Finish.
    val isLastStep = state.currentStep == steps.lastIndex
    val isFirstStep = state.currentStep == 0
    // When the red filter is on, the fixed dark palette below is replaced by theme colors.
    val isRedMode = LocalRedFilterState.current.enabled
    val density = androidx.compose.ui.platform.LocalDensity.current
    val adaptiveInfo = LocalMOAdaptiveInfo.current

    val surfaceColor = if (isRedMode) MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.98f) else TourSurfaceColor
    val textColor = if (isRedMode) MaterialTheme.colorScheme.onSurface else TourContentColor
    val subtleTextColor = if (isRedMode) MaterialTheme.colorScheme.onSurfaceVariant else TourAccentColor
    val buttonColor = if (isRedMode) MaterialTheme.colorScheme.primaryContainer else TourContainerColor
    val buttonTextColor = if (isRedMode) MaterialTheme.colorScheme.onSurface else Color.White

    // These are only upper limits: the card still fills narrower windows, minus 16dp of horizontal
    // padding on each side.
    val tooltipWidthDp = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 560.dp
        MOWindowWidthClass.Medium -> 620.dp
        MOWindowWidthClass.Expanded -> 700.dp
    }

    // The spotlight padding enlarges the hole on every side, and the tooltip gap doubles as the
    // hole's corner radius.
    val spotlightPaddingPx = with(density) { SpotlightPadding.toPx() }
    val tooltipSpacingPx = with(density) { TooltipGap.toPx() }

    // A step without target bounds collapses to a zero rect, which later hides the tooltip and
    // leaves only the scrim.
    val emptyRect = Rect(Offset.Zero, Size.Zero)
    val rect = spotlightBounds ?: emptyRect

    // Bounds of the overlay itself, used to make the target bounds local to it
    val overlayBounds = remember { mutableStateOf<Rect?>(null) }

    // Keyed on visibility, step and requester so scrolling the target into view is retried for
    // every new step; a key change cancels a pending scroll.
    LaunchedEffect(state.isVisible, state.currentStep, currentStep.bringIntoViewRequester) {
        if (!state.isVisible) return@LaunchedEffect
        val requester = currentStep.bringIntoViewRequester ?: return@LaunchedEffect
        // Wait for the next frame so the target is laid out before scrolling to it
        withFrameNanos { }
        requester.bringIntoView()
    }

    // Converts root coordinates into overlay-local ones, e.g. a target whose top is 400px in root,
    // inside an overlay starting at 80px, gets a local top of 320px. Until the overlay has
    // reported its bounds, the root rect is used unchanged, so the first frame can be off by the
    // overlay's offset.
    val targetRect = remember(rect, overlayBounds.value) {
        val origin = overlayBounds.value
        if (origin != null && spotlightBounds != null) {
            Rect(
                left = rect.left - origin.left,
                top = rect.top - origin.top,
                right = rect.right - origin.left,
                bottom = rect.bottom - origin.top
            )
        } else if (spotlightBounds == null) {
            emptyRect
        } else {
            rect
        }
    }

    // Over 300ms the hole slides and resizes from the previous step's rect to the new one; the
    // tooltip position follows the animated value, not the target.
    val animatedRect by animateRectAsState(
        targetValue = targetRect,
        animationSpec = tween(300),
        label = "spotlightRect"
    )

    // Fullscreen overlay to intercept all interactions
    val overlayModifier = modifier
        .fillMaxSize()
        .onGloballyPositioned { layoutCoordinates ->
            overlayBounds.value = layoutCoordinates.boundsInRoot()
        }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {}
        )

    // BoxWithConstraints supplies the available height used to decide whether the tooltip fits
    // above or below the hole.
    BoxWithConstraints(modifier = overlayModifier) {
        val screenHeightPx = with(density) { maxHeight.toPx() }
        // Only a first guess; onSizeChanged on the card replaces it with the real height once
        // measured.
        val defaultTooltipHeightPx = with(density) { 220.dp.roundToPx() }
        val edgePaddingPx = with(density) { 12.dp.toPx() }

        // Measured height of the tooltip, reset for every step
        val tooltipHeight = remember(state.currentStep) { mutableIntStateOf(defaultTooltipHeightPx) }

        // Draw the scrim (dimmed background) and a hole for the rect
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        ) {
            drawRect(color = ScrimColor)
            // Clearing pixels works only because the canvas is composited offscreen; without that
            // layer BlendMode.Clear would punch through to black instead of revealing the content
            // beneath.
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(animatedRect.left - spotlightPaddingPx, animatedRect.top - spotlightPaddingPx),
                size = Size(
                    animatedRect.width + spotlightPaddingPx * 2,
                    animatedRect.height + spotlightPaddingPx * 2
                ),
                cornerRadius = CornerRadius(tooltipSpacingPx),
                blendMode = BlendMode.Clear
            )
        }

        // The tooltip appears only while the animated hole has positive size, so it can appear
        // partway through an animation that grows from zero.
        if (animatedRect.width > 0 && animatedRect.height > 0) {
            val tooltipHeightPx = tooltipHeight.intValue.toFloat()
            // preferredTop is the card's top when placed below the hole, preferredBottom its top
            // when placed above. Example at density 1: hole top 300, bottom 360, padding 8, edge
            // 12, card 220 gives spaceAbove 280, preferredBottom 60 (fits above) and preferredTop
            // 380; in a 560px box 380 + 220 exceeds 560, so it does not fit below.
            val preferredTop = animatedRect.bottom + spotlightPaddingPx + edgePaddingPx
            val spaceAbove = animatedRect.top - spotlightPaddingPx - edgePaddingPx
            val preferredBottom = spaceAbove - tooltipHeightPx
            val fitsAbove = preferredBottom >= 0f
            val fitsBelow = preferredTop + tooltipHeightPx <= screenHeightPx

            // Flooring at zero keeps the range valid when the card is taller than the box, since
            // coerceIn throws if its minimum exceeds its maximum.
            val maxTopY = (screenHeightPx - tooltipHeightPx).coerceAtLeast(0f)
            // Every placement tries its own side first, then the opposite side, and only when
            // neither fits clamps the card into the box, possibly over the hole.
            val computedY = when (currentStep.tooltipPlacement) {
                TourTooltipPlacement.Above -> {
                    if (fitsAbove) {
                        preferredBottom
                    } else if (fitsBelow) {
                        preferredTop
                    } else {
                        preferredBottom.coerceIn(0f, maxTopY)
                    }
                }

                TourTooltipPlacement.Below -> {
                    if (fitsBelow) {
                        preferredTop
                    } else if (fitsAbove) {
                        preferredBottom
                    } else {
                        preferredTop.coerceIn(0f, maxTopY)
                    }
                }

                // Auto prefers below; when neither side fits it picks the side with more room,
                // comparing the space above the hole with the distance from preferredTop to the
                // box bottom.
                TourTooltipPlacement.Auto -> {
                    if (fitsBelow) {
                        preferredTop
                    } else if (fitsAbove) {
                        preferredBottom
                    } else {
                        val distanceBelow = screenHeightPx - preferredTop
                        if (spaceAbove >= distanceBelow) {
                            preferredBottom.coerceIn(0f, maxTopY)
                        } else {
                            preferredTop.coerceIn(0f, maxTopY)
                        }
                    }
                }
            }
            // Truncated to whole pixels because the offset modifier takes an IntOffset.
            val tooltipY = computedY.toInt()

            // The measured height written in onSizeChanged is state, so a change recomposes this
            // block and recomputes computedY with the real size. The offset is applied during
            // placement and does not change the measured size.
            Surface(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .widthIn(max = tooltipWidthDp)
                    .padding(horizontal = 16.dp)
                    .onSizeChanged { size -> tooltipHeight.intValue = size.height }
                    .offset { IntOffset(x = 0, y = tooltipY) },
                shape = RoundedCornerShape(12.dp),
                color = surfaceColor,
                shadowElevation = 8.dp
            ) {
                // The counter shows a one-based step number against state.totalSteps, not the size
                // of steps, formatted with Locale.US so the digits do not follow the device
                // locale.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                ) {
                    // Progress indicator
                    Text(
                        text = String.format(
                            Locale.US,
                            stringResource(R.string.tour_step_indicator),
                            state.currentStep + 1,
                            state.totalSteps
                        ),
                        color = subtleTextColor,
                        fontSize = 12.sp
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Title
                    Text(
                        text = stringResource(currentStep.titleResId),
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // Description
                    Text(
                        text = stringResource(currentStep.descriptionResId),
                        color = subtleTextColor,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Buttons row
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Skip button
                        TextButton(onClick = onDismiss) {
                            // Skip is offered on every step and only calls onDismiss; hiding the
                            // overlay is left to the caller.
                            Text(
                                text = stringResource(R.string.tour_skip),
                                color = subtleTextColor,
                                fontSize = 14.sp
                            )
                        }

                        // Navigation buttons
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Back is left out of the row on the first step, so the main button
                            // shifts to the row's end.
                            if (!isFirstStep) {
                                TextButton(onClick = onPrevious) {
                                    Text(
                                        text = stringResource(R.string.tour_back),
                                        color = subtleTextColor,
                                        fontSize = 14.sp
                                    )
                                }
                            }

                            // The same callback runs for Next and Finish, so ending the tour on
                            // the last step is the caller's job.
                            Surface(
                                onClick = onNext,
                                shape = RoundedCornerShape(8.dp),
                                color = buttonColor
                            ) {
                                Text(
                                    text = if (isLastStep) {
                                        stringResource(R.string.tour_finish)
                                    } else {
                                        stringResource(R.string.tour_next)
                                    },
                                    color = buttonTextColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Uses a default state with an empty step list, so the overlay returns before drawing anything.
 */
@Preview
@Composable
private fun GuidedTourOverlayPreview() {
    MOTheme(darkTheme = false) {
        GuidedTourOverlay(
            state = GuidedTourState(),
            steps = emptyList(),
            onNext = {},
            onPrevious = {},
            onDismiss = {}
        )
    }
}

/**
 * A 70% black scrim; the spotlight hole is cleared out of it.
 */
private val ScrimColor = Color.Black.copy(alpha = 0.7f)
private val TourSurfaceColor = Color(0xFF1E2A3A)
private val TourContainerColor = Color(0xFF26A69A)
private val TourContentColor = Color(0xFFE6E6E6)
private val TourAccentColor = Color(0xFF9AA4AF)
/**
 * Added on every side of the target, so the hole is 16dp wider and taller than the target.
 */
private val SpotlightPadding = 8.dp
/**
 * Also used as the corner radius of the spotlight hole.
 */
private val TooltipGap = 8.dp
