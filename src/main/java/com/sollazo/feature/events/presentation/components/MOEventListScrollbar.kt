/*
 * Draws a draggable scrollbar for a LazyColumn, built from metrics estimated from the visible
 * items' average size. The scrollbar is hidden when there are no metrics or the thumb would fill
 * the track. The composable draws the track and thumb in a Canvas. Drags on that Canvas go to
 * scrollToTouchPosition, which turns the touch position into an item index and pixel offset using
 * the same thumb-size rule as drawing. Each touch event launches a scrollToItem call in the
 * composable's coroutine scope.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.nightAwareNeutral
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Width, in dp, of the touch area; the drawn track and thumb are narrower and sit at its end edge.
 */
private const val ScrollbarWidth = 36f
/**
 * Used as the thumb's drawn width in dp.
 */
private const val ThumbMinHeight = 5f
/**
 * Used as the track's drawn width in dp.
 */
private const val ThumbInset = 3f
private const val TrackInset = 3f
private const val TrackPaddingTop = 6f
/**
 * Minimum thumb height in dp, used both in drawing and in the drag math.
 */
private const val ScrollbarExtent = 48f

@Composable
fun BoxScope.MOEventListScrollbar(
    state: LazyListState,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Keyed on state and density; derivedStateOf recomputes only when the layout values read
    // inside scrollbarMetrics change.
    val metrics by remember(state, density) {
        derivedStateOf { scrollbarMetrics(state) }
    }
    val resolvedMetrics = metrics ?: return
    val thumbSizeRatio = resolvedMetrics.thumbSizeRatio
    // The ratio is clamped to at most 1, so this hides the bar exactly when the viewport covers
    // the whole estimated content.
    if (thumbSizeRatio >= 1f) return

    val coroutineScope = rememberCoroutineScope()
    // Must match the minimum used in the draw block, or drag targets would drift from where the
    // thumb is drawn.
    val minThumbPx = with(density) { ScrollbarExtent.dp.toPx() }
    val trackColor = Color.Black.copy(alpha = 0.18f).nightAwareNeutral(true)
    val thumbColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f).nightAwareNeutral(true)

    Canvas(
        modifier = modifier
            .align(Alignment.CenterEnd)
            .fillMaxHeight()
            .width(width = ScrollbarWidth.dp)
            .padding(vertical = TrackPaddingTop.dp)
            .pointerInput(resolvedMetrics.totalItemsCount, thumbSizeRatio, minThumbPx) {
                // Drag start jumps to the touched spot and each move re-targets; the detector
                // restarts when item count, thumb ratio or minimum size change.
                detectDragGestures(
                    onDragStart = { offset ->
                        scrollToTouchPosition(
                            metrics = resolvedMetrics,
                            minThumbPx = minThumbPx,
                            coroutineScope = coroutineScope,
                            state = state,
                            touchY = offset.y,
                        )
                    },
                    onDrag = { change, _ ->
                        scrollToTouchPosition(
                            metrics = resolvedMetrics,
                            minThumbPx = minThumbPx,
                            coroutineScope = coroutineScope,
                            state = state,
                            touchY = change.position.y,
                        )
                    },
                )
            },
    ) {
        // Track and thumb are end-aligned with the same inset; the thumb is at least the minimum
        // height but never taller than the track, and travels over the free track length.
        val height = size.height
        val trackWidth = ThumbInset.dp.toPx()
        val thumbWidth = ThumbMinHeight.dp.toPx()
        val edgeInset = TrackInset.dp.toPx()
        // Example: ratio 0.1, track height 600px, density 2 gives 60px, raised to the 96px minimum
        // and capped at 600.
        val thumbHeight = (resolvedMetrics.thumbSizeRatio * height).coerceAtLeast(ScrollbarExtent.dp.toPx()).coerceAtMost(height)
        // The thumb only moves over the free length; with 600 and 96, scroll 0.5 puts its top at
        // 252px.
        val thumbTop = (height - thumbHeight) * resolvedMetrics.scrollPercentage
        val radius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
        drawRoundRect(trackColor, Offset(size.width - edgeInset - trackWidth, 0f), Size(trackWidth, height), radius)
        drawRoundRect(thumbColor, Offset(size.width - edgeInset - thumbWidth, thumbTop), Size(thumbWidth, thumbHeight), radius)
    }
}

/**
 * The touch is read as the thumb's centre along the free track. Example: track 600, thumb 96,
 * travel 504, touchY 300 gives (300-48)/504 = 0.5; maxScrollPx 2000 gives offset 1000; item height
 * 80 gives index 12 and pixel offset 40.
 */
private fun PointerInputScope.scrollToTouchPosition(
    metrics: EventListScrollbarMetrics,
    minThumbPx: Float,
    coroutineScope: CoroutineScope,
    state: LazyListState,
    touchY: Float,
) {
    // This is the padded inner size, the same area the Canvas draws in.
    val trackHeight = size.height.toFloat()
    // No scrolling before the area has been measured.
    if (trackHeight <= 0f) return

    val thumbSizePx = (trackHeight * metrics.thumbSizeRatio)
        .coerceAtLeast(minThumbPx)
        .coerceAtMost(trackHeight)
    // Floored at 1 so a thumb that fills the track cannot cause division by zero.
    val travelPx = (trackHeight - thumbSizePx).coerceAtLeast(1f)
    val targetProgress = ((touchY - thumbSizePx / 2f) / travelPx)
        .coerceIn(0f, 1f)
    val targetOffset = targetProgress * metrics.maxScrollPx
    val targetIndex = (targetOffset / metrics.estimatedItemHeightPx)
        .toInt()
        .coerceIn(0, metrics.totalItemsCount - 1)
    val targetPixelOffset = (targetOffset - targetIndex * metrics.estimatedItemHeightPx)
        .roundToInt()
        .coerceAtLeast(0)

    coroutineScope.launch {
        state.scrollToItem(targetIndex, targetPixelOffset)
    }
}

/**
 * Estimates the scrollbar from the visible items only, treating every item as their average size;
 * null when there is nothing to show (no items, none visible, or the list cannot scroll).
 */
private fun scrollbarMetrics(state: LazyListState): EventListScrollbarMetrics? {
    val layoutInfo = state.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    val totalItems = layoutInfo.totalItemsCount
    if (totalItems <= 0 || visibleItems.isEmpty() || !(state.canScrollForward || state.canScrollBackward)) return null
    // At least 1 so the ratios below never divide by zero.
    val viewportSize = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset).coerceAtLeast(1).toFloat()
    // Example: 100 items averaging 80px in an 800px viewport give content 8000, scroll distance
    // 7200 and thumb ratio 0.1. Index 10 with offset 30 gives offset 830, so scroll is about
    // 0.115.
    val average = visibleItems.map { it.size }.average()
    // Falls back to the viewport height when every visible item has zero size.
    val averageItemSize = if (average.isFinite() && average > 0.0) average.toFloat() else viewportSize
    // Content is never shorter than the viewport, so the thumb ratio stays at most 1.
    val contentHeight = (totalItems * averageItemSize).coerceAtLeast(viewportSize)
    val scrollOffset = state.firstVisibleItemIndex * averageItemSize + state.firstVisibleItemScrollOffset
    val scrollDistance = (contentHeight - viewportSize).coerceAtLeast(1f)
    // The thumb ratio is floored at 0.08 so long lists still get a usable thumb.
    return EventListScrollbarMetrics(
        totalItems,
        (scrollOffset / scrollDistance).coerceIn(0f, 1f),
        (viewportSize / contentHeight).coerceIn(0.08f, 1f),
        averageItemSize,
        scrollDistance,
    )
}
