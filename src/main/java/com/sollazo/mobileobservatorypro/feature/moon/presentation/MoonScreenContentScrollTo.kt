/*
 * Scrolls the staggered grid to targetIndex once that item exists, polling for it after layout. A
 * non-zero pendingIndex is consumed instead of scrolling.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

internal suspend fun moonScreenContentScrollTo(
    targetIndex: Int?,
    onIndexReset: (Int) -> Unit,
    animate: Boolean,
    pendingIndex: MutableIntState,
    gridState: LazyStaggeredGridState,
    scrollRequest: MutableState<Int?>
) {
    val idx = targetIndex ?: return
    // A non-zero pendingIndex is reset to 0 and reported through onIndexReset, and the call ends
    // without scrolling or clearing scrollRequest.
    if (pendingIndex.intValue != 0) {
        pendingIndex.intValue = 0
        onIndexReset(0)
        return
    }
    if (!animate) return
    // Wait two frames so the grid has been laid out
    coroutineContext.monotonicFrameClock.withFrameNanos { }
    coroutineContext.monotonicFrameClock.withFrameNanos { }
    // Up to 12 attempts, waiting 80 ms between them, until the target item exists
    var attempt = 0
    while (attempt < 12) {
        // The index must be below the item count; for example, 5 items allow idx 0 to 4.
        if (gridState.layoutInfo.totalItemsCount > idx) {
            gridState.animateScrollToItem(idx)
            // scrollRequest is cleared only after a scroll; if every attempt fails, it keeps its
            // value.
            scrollRequest.value = null
            return
        }
        // Skipping the last delay gives at most 12 checks and 11 waits, about 880 ms after the two
        // frames.
        if (attempt < 11) {
            delay(80)
        }
        attempt++
    }
}
