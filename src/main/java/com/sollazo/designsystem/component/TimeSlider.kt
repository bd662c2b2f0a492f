package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.domain.model.TimeStep
import kotlin.math.roundToInt

/**
 * Jog slider of the time bar. The thumb rests in the middle; dragging it reports
 * [onChange] (value, -1, 1), where value is the thumb's displacement in -1..1 of half the track,
 * and releasing it springs back to 0 with a last report of 0. A drag into the future is stopped
 * at the middle when [futureTimeButtons] disallows the future for [step]. Tapping the two ends of
 * the track calls [onLessClick] and [onMoreClick]. The track shows [currentTimeDescription], and
 * [currentTimeFuture] while [isTimelapseActive].
 */
@Composable
fun TimeSlider(
    step: TimeStep,
    currentTimeDescription: String,
    onMoreClick: () -> Unit,
    onChange: (Float, Float, Float) -> Unit,
    onLessClick: () -> Unit,
    modifier: Modifier = Modifier,
    futureTimeButtons: Map<TimeStep, Boolean> = emptyMap(),
    isVertical: Boolean = false,
    isTimelapseActive: Boolean = false,
    onMultiplierChange: (Float) -> Unit = {},
    isTimePresent: Boolean = false,
    timelapseMultiplier: Float = 1f,
    timelapseSpeed: Int = 0,
    timelapseDirection: Int = 1,
    currentTimeFuture: String = "",
) {
    val futureAllowed = futureTimeButtons[step] ?: true
    var value by remember { mutableFloatStateOf(0f) }
    val textColor = Color.White.nightAwareNeutral(true)
    val density = LocalDensity.current
    BoxWithConstraints(
        modifier = modifier
            .padding(4.dp)
            .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.Center,
    ) {
        val halfTrackPx = with(density) { (if (isVertical) maxHeight else maxWidth).toPx() } / 2f
        val dragState = rememberDraggableState { delta ->
            // Vertical tracks run upwards into the future.
            val step01 = (if (isVertical) -delta else delta) / halfTrackPx.coerceAtLeast(1f)
            val upper = if (futureAllowed) 1f else 0f
            value = (value + step01).coerceIn(-1f, upper)
            onChange(value, -1f, 1f)
            if (isTimelapseActive) onMultiplierChange(1f + kotlin.math.abs(value) * 9f)
        }
        Box(
            Modifier
                .fillMaxSize()
                .draggable(
                    state = dragState,
                    orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal,
                    onDragStopped = {
                        value = 0f
                        onChange(0f, -1f, 1f)
                    },
                ),
        )
        val label = if (isTimelapseActive && currentTimeFuture.isNotEmpty()) currentTimeFuture else currentTimeDescription
        Text(
            text = label,
            color = if (isTimePresent) MaterialTheme.colorScheme.primary else textColor,
            fontSize = 12.sp,
            maxLines = if (isVertical) 3 else 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 24.dp),
        )
        val thumbOffsetPx = (value * halfTrackPx * 0.9f).roundToInt()
        Box(
            Modifier
                .offset { if (isVertical) IntOffset(0, -thumbOffsetPx) else IntOffset(thumbOffsetPx, 0) }
                .size(14.dp)
                .background(textColor.copy(alpha = 0.6f), CircleShape),
        )
        val endModifier = Modifier.size(36.dp)
        Box(
            endModifier
                .align(if (isVertical) Alignment.BottomCenter else Alignment.CenterStart)
                .clickableNoRipple(onLessClick),
        )
        Box(
            endModifier
                .align(if (isVertical) Alignment.TopCenter else Alignment.CenterEnd)
                .clickableNoRipple { if (futureAllowed) onMoreClick() },
        )
    }
}

private fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier =
    this.then(
        Modifier.pointerInputTap(onClick),
    )

private fun Modifier.pointerInputTap(onClick: () -> Unit): Modifier =
    this.then(
        Modifier.pointerInput(onClick) {
            detectTapGestures(onTap = { onClick() })
        },
    )
