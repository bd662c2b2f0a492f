/*
 * Turns a touch on the scrollbar strip along the end edge into fast scrolling of a LazyListState.
 * Each gesture is first filtered by where it lands, then watched until the movement summed since
 * the down passes touch slop. A vertical drag is consumed, scrolls at once through scrollToTouch,
 * and then leads to a call to j with the pointer id and a TableScrollbarDrag built from the same
 * insets, metrics and list state. A horizontal drag or a lift ends the gesture without consuming
 * anything. The list scroll itself is launched on the given coroutineScope.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.j
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

internal class ScrollbarTouchHandler(
    private val endInset: Float,
    private val topInset: Float,
    private val bottomInset: Float,
    private val metrics: TableScrollbarMetrics,
    private val minThumbLength: Float,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // requireUnconsumed = false lets a down that another handler already consumed still
            // start a fast scroll.
            val downChange = awaitFirstDown(requireUnconsumed = false)
            // Only touches on the scrollbar strip along the end edge start a fast scroll.
            if (downChange.position.x < size.width - endInset) return@awaitEachGesture

            val touchY = downChange.position.y
            // Touches inside the top or bottom inset fall outside the track; with topInset 8, a
            // touch at y = 5 is ignored.
            if (touchY < topInset || touchY > size.height - bottomInset) return@awaitEachGesture

            val slopDragViewConfiguration = viewConfiguration
            // Movement is summed from the down, so slop is judged on total travel rather than on a
            // single event's delta.
            var totalDragX = 0f
            var totalDragY = 0f
            var dragIntent = FastScrollDragIntent.Undecided

            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val live = event.changes.firstOrNull { it.id == downChange.id }
                // A missing or lifted pointer ends the gesture, even before a direction is
                // decided.
                if (live == null || !live.pressed) return@awaitEachGesture

                val previousPosition = live.previousPosition
                val position = live.position
                totalDragX += position.x - previousPosition.x
                totalDragY += position.y - previousPosition.y
                val slop = slopDragViewConfiguration.touchSlop.coerceAtLeast(0f)
                dragIntent = when {
                    abs(totalDragX) <= slop && abs(totalDragY) <= slop -> FastScrollDragIntent.Undecided
                    // Ties go horizontal: with slop 8, a total drag of (10, 10) is Horizontal,
                    // while (3, 12) is Vertical.
                    abs(totalDragY) > abs(totalDragX) -> FastScrollDragIntent.Vertical
                    else -> FastScrollDragIntent.Horizontal
                }

                when (dragIntent) {
                    // While undecided, nothing is consumed, so other handlers still see these
                    // moves.
                    FastScrollDragIntent.Undecided -> Unit
                    FastScrollDragIntent.Vertical -> {
                        live.consume()
                        scrollToTouch(
                            scope = this@invoke,
                            trackStart = topInset,
                            trackEnd = bottomInset,
                            metrics = metrics,
                            minThumbLength = minThumbLength,
                            coroutineScope = coroutineScope,
                            listState = listState,
                            touchY = position.y,
                        )
                    }

                    // A horizontal drag returns without consuming, leaving the gesture to other
                    // handlers.
                    FastScrollDragIntent.Horizontal -> return@awaitEachGesture
                }
                // Horizontal has already returned, so only a vertical drag breaks out of the loop.
                if (dragIntent != FastScrollDragIntent.Undecided) break
            }

            // Once the drag is vertical, keep following this pointer until it is released.
            j(
                downChange.id,
                TableScrollbarDrag(
                    scope = this@invoke,
                    trackStart = topInset,
                    trackEnd = bottomInset,
                    metrics = metrics,
                    minThumbLength = minThumbLength,
                    coroutineScope = coroutineScope,
                    listState = listState,
                ),
            )
        }
    }

    companion object {
        /**
         * Maps a y position on the track to an item index and launches the list scroll on
         * coroutineScope, so the pointer handler never waits for it.
         */
        fun scrollToTouch(
            scope: PointerInputScope,
            trackStart: Float,
            trackEnd: Float,
            metrics: TableScrollbarMetrics,
            minThumbLength: Float,
            coroutineScope: CoroutineScope,
            listState: LazyListState,
            touchY: Float,
        ) {
            val trackHeight = scope.size.height - trackStart - trackEnd
            // There is no track to map onto when the insets fill the view, so nothing scrolls.
            if (trackHeight <= 0f) return
            val totalItems = metrics.totalItemsCount
            // With zero or one item there is no other item to reach.
            if (totalItems <= 1) return
            val pos = touchY - trackStart
            // Thumb length follows the size ratio but stays between minThumbLength and the whole
            // track.
            val thumbH = (metrics.thumbSizeRatio * trackHeight)
                .coerceAtLeast(minThumbLength)
                .coerceAtMost(trackHeight)
            // The floor of 1 avoids dividing by zero when the thumb fills the track; the fraction
            // then clamps to 0 or 1.
            val usable = (trackHeight - thumbH).coerceAtLeast(1f)
            // Position on the track, with the thumb centred under the finger, mapped to an item index.
            val fraction = ((pos - thumbH / 2f) / usable).coerceIn(0f, 1f)
            // With trackHeight 400, thumbH 100 and pos 200, usable is 300 and fraction is (200 -
            // 50) / 300 = 0.5, so 101 items give target 50.
            val target = (fraction * (totalItems - 1)).roundToInt()
                .coerceIn(0, totalItems - 1)
            coroutineScope.launch {
                listState.l(target, 0)
            }
        }
    }
}
