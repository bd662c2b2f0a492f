/*
 * Turns vertical pre-scroll deltas into a running drag offset and flips an expanded flag once that
 * offset goes past a threshold, without taking any of the scroll from the child.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ListNestedScrollConnection(
    private val dragOffset: MutableFloatState,
    private val threshold: Float,
    private val expanded: MutableState<Boolean>,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Subtracting y means a negative delta grows the offset: an offset of 10 with y = -5
        // becomes 15, and y = 15 gives -5.
        val newOffset = dragOffset.floatValue - available.y
        // Clamps at zero, so the -5 case above is stored as 0 and the offset is never negative.
        dragOffset.floatValue = if (newOffset < 0f) 0f else newOffset
        // Only ever sets expanded to true; this class never sets it back to false.
        if (dragOffset.floatValue > threshold) {
            expanded.value = true
        }
        // Returning Offset.Zero consumes nothing, so the nested list still gets the full scroll.
        return Offset.Zero
    }
}
