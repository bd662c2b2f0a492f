/*
 * The horizontal part is always reported unconsumed, so it still reaches the parent. Leftover
 * vertical scroll is claimed only for drags, while leftover vertical fling velocity is always
 * claimed.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

// Consumes the leftover vertical scroll and fling so they never reach the parent.
private class StopParentScrollConnection : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Example: leftover (5, 12) from a drag returns (0, 12); from any other source it returns
        // zero.
        return if (source == NestedScrollSource.Drag) Offset(0f, available.y) else Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return Velocity(0f, available.y)
    }
}
